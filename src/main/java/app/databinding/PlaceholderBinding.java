/*
 * Binds a layout that is only a root FrameLayout to the CalFragmentBinding base, with no ids,
 * variables or observable fields. Its whole lifecycle is the constructor calling invalidateAll,
 * which sets one dirty bit, and executeBindings clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaceholderBinding extends CalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1 so hasPendingBindings reports true until the first binding pass sets it to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public PlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size is 1, holding only the root at index 0. Both lookup tables are null
        // because no other view is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private PlaceholderBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base receives no views and 0 observable slots, since the layout has nothing to bind.
        super(bindingComponent, root, 0
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Schedules the single binding pass; it must follow the root tag setup above.
        invalidateAll();
    }

}
