/*
 * Concrete binding for the date-pick dialog layout. Its constructor looks up thirteen views with
 * ids, plus the root, through mapBindings. It casts each slot to the type the parent declares and
 * passes them on, then tags the root and schedules a first rebind. The layout has no variables or
 * observed fields, so the dirty flag is the only state: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.widget.TaskDatePickTitle;

public class TaskDatePickDialogBindingImpl extends TaskDatePickDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this map: taskDatePickTitle 1, start frame and label 2 and 3, end
        // frame and label 4 and 5, calendarView 6, the two toggle rows 7 to 10, and the three
        // buttons 11 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskDatePickTitle, 1);
        sViewsWithIds.put(R.id.calendarStartDateLayout, 2);
        sViewsWithIds.put(R.id.calendarBeginDate, 3);
        sViewsWithIds.put(R.id.calendarEndDateLayout, 4);
        sViewsWithIds.put(R.id.calendarEndDate, 5);
        sViewsWithIds.put(R.id.calendarView, 6);
        sViewsWithIds.put(R.id.endDateBtn, 7);
        sViewsWithIds.put(R.id.endDateToggle, 8);
        sViewsWithIds.put(R.id.includeTimeBtn, 9);
        sViewsWithIds.put(R.id.includeTimeToggle, 10);
        sViewsWithIds.put(R.id.clearDateBtn, 11);
        sViewsWithIds.put(R.id.cancelBtn, 12);
        sViewsWithIds.put(R.id.sureBtn, 13);
    }
    // views
    @NonNull
    private final FrameLayout mRoot;

    public TaskDatePickDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 for the root and slots 1 to 13 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TaskDatePickDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, so the slots come out of order. For
        // example, the first argument is slot 3 (calendarBeginDate) and the last is slot 1
        // (taskDatePickTitle). A cast throws ClassCastException if the view type at that id
        // changes in the layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (CalendarView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[13]
            , (TaskDatePickTitle) bindings[1]
            );
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings consumed, before setRootTag stores this binding on the
        // root.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Overwrites the field's all-ones start value with 0x1L and calls requestRebind.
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
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
