/*
 * Concrete binding for a layout with a toolbar, a tip text, a password field and a confirm button,
 * built on NewPasswordActivityBinding. The public constructor collects the views by id through
 * mapBindings and passes them to the parent constructor in that constructor's parameter order. It
 * then tags the root with this binding and marks everything dirty. The class has no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;

public class PasswordLoginBindingImpl extends NewPasswordActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids
        // take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.captchaTip, 2);
        sViewsWithIds.put(R.id.passwordEdit, 3);
        sViewsWithIds.put(R.id.sureBtn, 4);
    }
    // views
    @NonNull
    private final FrameLayout mRoot;

    public PasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not index order: tip text (2), password edit
        // (3), button (4), then toolbar (1). Moving an index would store the wrong view or fail
        // the cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (TLToolBarLayout) bindings[1]
            );
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read, before setRootTag stores this
        // binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x1L and asks for a rebind.
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flags is the whole rebind; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
