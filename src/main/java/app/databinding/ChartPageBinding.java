/*
 * Holds a chart page's date selector and fragment container and accepts a ChartPageDateViewModel
 * under variable id 6. The model is only stored: setViewModel sets no dirty bit and requests no
 * rebind, and executeBindings writes to no view, it just resets the flags to zero. The dirty flags
 * therefore only report pending work from construction or invalidateAll until the next bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.chart.page.ChartPageDateViewModel;
import com.valdavo.timelist.module.chart.widget.ChartDateSelectView;

public class ChartPageBinding extends ChartPageFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 2 is written by invalidateAll; hasPendingBindings reads the value and executeBindings
     * clears it, both under the lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mFragmentContainer;

    public ChartPageBinding(@Nullable
                            final DataBindingComponent bindingComponent, @NonNull
                            final View root) {
        // Three slots: 1 and 2 come from the id map in the static block, and slot 0 becomes this
        // class's container FrameLayout field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ChartPageBinding.sIncludes, ChartPageBinding.sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable
    final Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable; other ids return false and leave the binding unchanged.
        if (6 == variableId) {
            this.setViewModel((ChartPageDateViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable
                             final ChartPageDateViewModel viewModel) {
        // No notifyPropertyChanged or requestRebind follows, so a new model does not by itself
        // schedule a bind pass.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a bind pass does here; afterwards hasPendingBindings
            // reports false.
            final long l = 0L;
            this.mDirtyFlags = l;
        }
    }

    private ChartPageBinding(@Nullable
                             final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ChartDateSelectView)bindings[1], (FrameLayout)bindings[2]);
        // All bits dirty until invalidateAll replaces them with 2 and requests the first bind.
        this.mDirtyFlags = -1L;
        (this.mFragmentContainer = (FrameLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        // chartDateSelectView goes to slot 1 and fragmentContainer to slot 2, matching the casts
        // in the private constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.chartDateSelectView, 1);
        ChartPageBinding.sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
}
