/*
 * Concrete binding for the theme detail screen. It finds the theme preview, the name and
 * description texts and the apply button by id and passes them to the parent binding. No variables
 * or expressions are bound, so the dirty word only goes from the start value or `invalidateAll`'s
 * 0x1 to zero in `executeBindings`, and a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.theme.detail.ThemePreviewView;
import com.valdavo.timelist.theme.TLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ThemeDetailBinding extends ThemeDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and slots 1 to 4 are the preview, name, description and apply
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.themePreviewView, 1);
        sViewsWithIds.put(R.id.themeName, 2);
        sViewsWithIds.put(R.id.themeDesc, 3);
        sViewsWithIds.put(R.id.applyBtn, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Every bit starts set, so the binding counts as pending before its first `executeBindings`.
     */
    private long mDirtyFlags = -1L;

    public ThemeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThemeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, from the apply button (4) down to
        // the preview (1).
        super(bindingComponent, root, 0
                , (TLTextView) bindings[4]
                , (TLTextView) bindings[3]
                , (TLTextView) bindings[2]
                , (ThemePreviewView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared, then `setRootTag` marks it as owned by this binding, so
        // binding the same root again finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending so the first frame runs `executeBindings`.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no setter records finer changes.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
