/*
 * Binds a layout whose only bound view is its FrameLayout root, with no id table, no includes and
 * no variables. The constructor tags the root and requests a first pass, and that pass only resets
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SingleFrameBindingImpl extends TlExploreFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    static {
        sIncludes = null;
        // With no id table, mapBindings finds only the tagged root, so the array has a single
        // slot.
        sViewsWithIds = null;
    }

    public SingleFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TlExploreFragmentBinding takes no child views, only the component, the root and a local
        // field count of 0.
        super(bindingComponent, root, 0
        );


        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag so the root keeps no binding marker.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the only work; nothing on the screen changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
