/*
 * Supplies a concrete FocusFinishFragmentBinding over a ConstraintLayout root and six child views
 * found by id. mapBindings fills a seven-slot array from sViewsWithIds. The private constructor
 * keeps slot 0 as the root and passes the other six slots to the superclass. Because the layout
 * has nothing to bind, the dirty flag only records whether a pass is pending, and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

/**
 * Gives FocusFinishFragmentBinding's view fields a layout that has no bound variables or observed fields.
 */
public class FocusRestBinding extends FocusFinishFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array mapBindings returns; slot 0 is the root, so the ids start
        // at 1.
        sViewsWithIds.put(R.id.finishPrompt, 1);
        sViewsWithIds.put(R.id.focusDurationText, 2);
        sViewsWithIds.put(R.id.actionLayout, 3);
        sViewsWithIds.put(R.id.beginRestBtn, 4);
        sViewsWithIds.put(R.id.skipRestBtn, 5);
        sViewsWithIds.put(R.id.exitBtn, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FocusRestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
    }

    private FocusRestBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Views go in superclass parameter order, not slot order: slot 3 (actionLayout) comes
        // first and slot 1 (finishPrompt) fourth. Changing either order breaks these casts. The 0
        // means no observed fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flag are synchronized so they don't interleave with executeBindings
        // clearing it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
