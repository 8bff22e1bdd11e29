/*
 * Concrete binding for the chart date-picker dialog layout. It finds the layout's seven views in
 * one pass, hands them to the parent binding as typed fields, and keeps a dirty-flag word for the
 * rebind cycle. The layout has no binding expressions. The flag is therefore only set by the field
 * initializer and `invalidateAll`, then cleared by `executeBindings`, and a rebind writes nothing
 * to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DateSelectDialogBinding extends ChartDatePickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that `mapBindings` fills. Slot 0 is the root,
        // so the eight slots are the root plus these seven views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayBtn, 1);
        sViewsWithIds.put(R.id.weekBtn, 2);
        sViewsWithIds.put(R.id.monthBtn, 3);
        sViewsWithIds.put(R.id.yearBtn, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.cancelBtn, 6);
        sViewsWithIds.put(R.id.sureBtn, 7);
    }
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1 (every bit set), so `hasPendingBindings` reports true even before the
     * constructor calls `invalidateAll`.
     */
    private long mDirtyFlags = -1L;

    public DateSelectDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree once and returns an array of size 8, indexed by the
        // slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DateSelectDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor's parameter order. For example, slot
        // 5 (`calendarView`) goes first and slot 1 (`dayBtn`) goes third.
        super(bindingComponent, root, 0
                , (CalendarView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared, then `setRootTag` marks the root as owned by this binding, so
        // a later bind on the same view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so the first frame after construction runs `executeBindings`.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
