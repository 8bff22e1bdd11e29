/*
 * Backs the calendar dialog layout with a binding that has no variables. The public constructor
 * has mapBindings gather the root and seven id-tagged views into an eight-slot array, and the
 * private constructor passes slots 1 to 7 to the DatePickDialogBinding superclass and keeps slot 0
 * as the root. The only state is mDirtyFlags, guarded by the binding's own lock: invalidateAll()
 * sets it, executeBindings() clears it, and hasPendingBindings() reads it.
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

public class CalendarDialogBinding extends DatePickDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Field initializers run after the super call returns. The value -1 sets every bit, and invalidateAll()
     * then replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root, so
        // every slot number here must stay below the size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarBeforeBtn, 1);
        sViewsWithIds.put(R.id.calendarTitle, 2);
        sViewsWithIds.put(R.id.calendarAfterBtn, 3);
        sViewsWithIds.put(R.id.calendarView, 4);
        sViewsWithIds.put(R.id.timeText, 5);
        sViewsWithIds.put(R.id.cancelBtn, 6);
        sViewsWithIds.put(R.id.sureBtn, 7);
    }

    public CalendarDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarDialogBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The slots must follow the superclass constructor's parameter order, not slot order. Each
        // cast throws ClassCastException if the view under that id has another type. The 0
        // declares no observable fields to watch.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[1], (TextView) bindings[2], (CalendarView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write to the views, so clearing the flags is
            // the whole rebind.
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
