/*
 * Binds a bottom-sheet date picker layout with no bound variables. The constructor resolves ten
 * child views by id and passes them, with the FrameLayout root, to
 * TlTaskDatePickBottomSheetDialogBinding: a calendar, confirm and cancel buttons, end-date and
 * include-time toggles, a clear button, a title and an indicator. A dirty-flag word set by
 * invalidateAll and cleared by executeBindings is the only state it keeps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdavo.timelist.R;

public class TaskDatePickBindingImpl extends TlTaskDatePickBottomSheetDialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    static {
        sIncludes = null;
        // Ids fill slots 1 to 10 in this order, and the root takes slot 0, so mapBindings gets an
        // array size of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelBtn, 1);
        sViewsWithIds.put(R.id.sureBtn, 2);
        sViewsWithIds.put(R.id.taskDatePickTitle, 3);
        sViewsWithIds.put(R.id.taskDatePickIndicator, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.endDateBtn, 6);
        sViewsWithIds.put(R.id.endDateSwitch, 7);
        sViewsWithIds.put(R.id.includeTimeBtn, 8);
        sViewsWithIds.put(R.id.includeTimeSwitch, 9);
        sViewsWithIds.put(R.id.clearDateBtn, 10);
    }

    public TaskDatePickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TaskDatePickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order by view name, so the slots read 5, 1,
        // 10, 6, 7, 8, 9, 2, 4, 3; a view of the wrong type in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (com.valdavo.timelist.widget.TLSwitchView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.valdavo.timelist.widget.TLSwitchView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.valdavo.timelist.module.task.widget.TaskDatePickIndicator) bindings[4]
            , (com.valdavo.timelist.module.task.widget.TaskDatePickTitle) bindings[3]
            );


        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Schedules the first pass, which exists only to clear the pending flag.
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
                // Sets the single bit 0x1 under the lock, so a concurrent reader never sees a
                // partial update.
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
        synchronized(this) {
            // No expressions are bound, so the pass touches no view.
            mDirtyFlags = 0;
        }
    }
}
