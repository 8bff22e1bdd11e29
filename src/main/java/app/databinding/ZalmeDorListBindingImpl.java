/*
 * Wraps a layout whose only id-mapped view is zalmeDorListView, a RecyclerView handed to
 * ZalmeDorFragmentBinding. No variables are bound, so executeBindings just clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

public class ZalmeDorListBindingImpl extends ZalmeDorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 1 for the list plus slot 0 for the root gives the size 2 passed to mapBindings.
        viewIds.put(R.id.zalmeDorListView, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;

    public ZalmeDorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ZalmeDorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag, which then stores this binding on the
        // root for later lookup from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 from the field initializer with 1 and requests one pass, whose only
        // work is resetting it.
        invalidateAll();
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
                dirtyFlags = 0;
        }
    }
}
