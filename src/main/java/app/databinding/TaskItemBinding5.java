/*
 * Binds one task list row to a Task. A checkbox and the title text reflect whether the task is
 * done, and optional rows for dates, sub-task state, project name and tags are shown or removed
 * according to flags the Task computes. setTask or setVariable stores the task, marks bit 0 dirty
 * and requests a rebind. executeBindings then snapshots and clears the flags, reads every value
 * from the task once and pushes them to the views, while invalidateAll uses bit 1 to force the
 * same full pass without a new task. Every method that touches mDirtyFlags holds the binding's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public class TaskItemBinding5 extends TaskListItemBinding3  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 14 are views without expressions, found by id. Slots 1 to 10 are absent here
        // because mapBindings finds them by their binding tags.
        sViewsWithIds.put(R.id.itemBg, 11);
        sViewsWithIds.put(R.id.itemTextSpace, 12);
        sViewsWithIds.put(R.id.subTaskIc, 13);
        sViewsWithIds.put(R.id.projectCover, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final TextView projectNameText;
    @androidx.annotation.NonNull
    private final LinearLayout subTaskStateLayout;

    public TaskItemBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 slots: the root at 0, bound views at 1 to 10 and id-only views at 11 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TaskItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical id order, so the root TaskConstraintLayout from slot 0 is
        // the twelfth argument; each cast must match its slot.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.valdavo.timelist.theme.TLCheckBox) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.valdavo.timelist.module.task.widget.TaskTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (com.valdavo.timelist.module.task.widget.TagFlexBoxLayoutNotClick) bindings[7]
            , (com.valdavo.timelist.module.task.widget.TaskConstraintLayout) bindings[0]
            , (com.valdavo.timelist.module.task.list2.TaskDateView) bindings[4]
            );
        // Each view that mapBindings found through its tag has that tag cleared after mapping.
        this.itemCheckBox.setTag(null);
        this.itemTextView.setTag(null);
        this.line1Layout.setTag(null);
        this.line2Layout.setTag(null);
        // Slots 10 and 5 are bound views the superclass constructor does not take, so this class
        // keeps its own fields for them.
        this.projectNameText = (android.widget.TextView) bindings[10];
        this.projectNameText.setTag(null);
        this.subTaskStateLayout = (android.widget.LinearLayout) bindings[5];
        this.subTaskStateLayout.setTag(null);
        this.projectLayout.setTag(null);
        this.subTaskCountText.setTag(null);
        this.tagFlexLayout.setTag(null);
        this.taskConstraintLayout.setTag(null);
        this.taskDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTask(@androidx.annotation.Nullable com.valdavo.timelist.db.entry.Task Item) {
        this.task = Item;
        synchronized(this) {
            // The flag is set before requestRebind so the pass it schedules sees bit 0 and rereads
            // the task.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same variable id setVariable accepts for the task.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is flag 1, which executeBindings treats like a task change because both bits
            // pass the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and a value of another type throws ClassCastException. Any other
        // id returns false without storing anything.
        if (2 == variableId) {
            setTask((com.valdavo.timelist.db.entry.Task) variable);        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setTask arriving mid-pass
            // sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showPName = false;
        java.lang.String pName = null;
        boolean line2Show = false;
        boolean taskDone = false;
        boolean line1Show = false;
        java.lang.String title = null;
        java.lang.String subTaskStateText = null;
        boolean subTaskStateTextShow = false;
        boolean dateTextShow = false;
        boolean taskTagShow = false;
        // Reading the field once into a local keeps every value in this pass from the same Task,
        // even if setTask runs meanwhile.
        com.valdavo.timelist.db.entry.Task task = this.task;

        // Mask 0x3 is true for a new task (bit 0) or a full invalidate (bit 1); with neither, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null task every boolean stays false and every string null. The checkbox
                // is then unchecked, the texts are cleared and every optional layout becomes GONE.
                if (task != null) {
                    // read task.showPName
                    showPName = task.isShowPName();
                    // read task.pName
                    pName = task.getPName();
                    // read task.title
                    title = task.getTitle();
                    // read task.line2Show()
                    line2Show = task.line2Show();
                    // read task.done
                    taskDone = task.isDone();
                    // read task.line1Show()
                    line1Show = task.line1Show();
                    // read task.subTaskStateText
                    subTaskStateText = task.getSubTaskStateText();
                    // read task.subTaskStateTextShow
                    subTaskStateTextShow = task.isSubTaskStateTextShow();
                    // read task.DateTextShow
                    dateTextShow = task.isDateTextShow();
                    // read task.taskTagShow
                    taskTagShow = task.isTaskTagShow();
                }
            // Each pair of bits records which side of a visibility choice was taken; for example,
            // showPName true sets 0x80 (flag 7) and false sets 0x40 (flag 6). These bits live only
            // in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(showPName) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(line2Show) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(line1Show) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(subTaskStateTextShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dateTextShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(taskTagShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a done task with line1Show false and a non-null title checks the box,
            // passes true to both done adapters and sets line1Layout to GONE, which frees its
            // space, unlike INVISIBLE.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemCheckBox, taskDone);
            com.valdavo.timelist.module.task.list.TaskBindingAdapters.bindTaskItemTextDone(this.itemTextView, taskDone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTextView, title);
            this.line1Layout.setVisibility(((line1Show) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.line2Layout.setVisibility(((line2Show) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameText, pName);
            this.subTaskStateLayout.setVisibility(((subTaskStateTextShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // projectLayout visibility follows showPName while projectNameText receives pName
            // independently, so the name is written even when its row is gone.
            this.projectLayout.setVisibility(((showPName) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTaskCountText, subTaskStateText);
            this.tagFlexLayout.setVisibility(((taskTagShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            com.valdavo.timelist.module.task.list.TaskBindingAdapters.bindTaskItemDone(this.taskConstraintLayout, taskDone);
            this.taskDateView.setVisibility(((dateTextShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
        flag 2 (0x4L): task.line2Show() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): task.line2Show() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): task.line1Show() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): task.line1Show() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): task.showPName ? View.VISIBLE : View.GONE
        flag 7 (0x80L): task.showPName ? View.VISIBLE : View.GONE
        flag 8 (0x100L): task.taskTagShow ? View.VISIBLE : View.GONE
        flag 9 (0x200L): task.taskTagShow ? View.VISIBLE : View.GONE
        flag 10 (0x400L): task.subTaskStateTextShow ? View.VISIBLE : View.GONE
        flag 11 (0x800L): task.subTaskStateTextShow ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): task.DateTextShow ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): task.DateTextShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
