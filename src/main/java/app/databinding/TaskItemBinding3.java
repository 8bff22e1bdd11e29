/*
 * Binds a task row to a Task. It sets the done check box, the title and note texts, the subtask
 * count, the priority view and the visibility of the note, priority, reminder and subtask parts.
 * setTask records the task, sets dirty bit 0x1 and requests a rebind. executeBindings takes a
 * snapshot of the flags, reads every task property once into locals, and then writes all views
 * together whenever the task changed or the whole binding was invalidated. When the task is null,
 * the check box is cleared, the texts are emptied and every optional part is hidden.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.detail.TaskPriorityLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskItemBinding3 extends TaskListWidgetItemDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only itemBg and taskSubTaskView are looked up by id, into slots 10 and 11 of the
        // twelve-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.itemBg, 10);
        sViewsWithIds.put(R.id.taskSubTaskView, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final RelativeLayout noteLayout;

    @NonNull
    private final TextView subTaskCountView;

    @NonNull
    private final TaskPriorityLayout priorityLayout2;

    /**
     * Bit 0x1 means the task changed and bit 0x2 means a full invalidation. Starting at -1 makes
     * every bit look dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TaskItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setTask((Task) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TaskItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the superclass by slot: 10 is the drawee view, 1 the check
        // box, 3 and 2 the two task text views, 8, 5 and 6 the linear layouts, and 11 the subtask
        // preview. The views this binding writes to then have their tags cleared.
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[10], (com.valdavo.timelist.theme.TLCheckBox) bindings[1], (com.valdavo.timelist.module.task.widget.TaskTextView) bindings[3], (com.valdavo.timelist.module.task.widget.TaskTextView) bindings[2], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[6], (com.valdavo.timelist.module.task.widget.TaskPreviewSubTaskView) bindings[11]);
        itemCheckBox.setTag(null);
        itemDetailTextView.setTag(null);
        itemTextView.setTag(null);
        // Slots 0, 4, 7 and 9 are kept as private fields because only this class writes to them:
        // the root, the note layout, the subtask count text and the priority view.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        noteLayout = (RelativeLayout) bindings[4];
        noteLayout.setTag(null);
        subTaskCountView = (TextView) bindings[7];
        subTaskCountView.setTag(null);
        priorityLayout2 = (TaskPriorityLayout) bindings[9];
        priorityLayout2.setTag(null);
        priorityLayout.setTag(null);
        remindLayout.setTag(null);
        subTaskCount.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty with 0x2, so the first executeBindings writes every view
        // even before any task is set.
        invalidateAll();
    }


    @Override
    public void setTask(@Nullable Task task) {
        this.mTask = task;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses when it takes its
            // snapshot. A task set while a binding pass is running is therefore caught by the next
            // pass instead of being lost.
            mDirtyFlags |= 1L;
        }
        // Fires property id 2, the same id that setVariable routes to setTask.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps any change that arrives during
        // this pass for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskTitle = null;
        java.lang.String taskDetail = null;
        boolean isTaskDone = false;
        java.lang.String subTaskCount = null;
        boolean subTaskFlag = false;
        boolean noteShowFlag = false;
        boolean taskNoteFlag = false;
        com.valdavo.timelist.db.entry.Task task = this.mTask;
        boolean prioFlag = false;
        boolean remindShowFlag = false;

        // Either a new task (0x1) or a full invalidation (0x2) rebinds everything. With a null
        // task, all strings stay null and all flags stay false.
        if ((dirtyFlags & 0x3L) != 0) {

                                    if (task != null) {
                                        // read task.getTitle()
                                        taskTitle = task.getTitle();
                                        // read task.hasNote()
                                        taskNoteFlag = task.hasNote();
                                        // read task.isDone()
                                        isTaskDone = task.isDone();
                                        // read task.hasSubTask()
                                        subTaskFlag = task.hasSubTask();
                                        // read task.subTaskCountShow()
                                        subTaskCount = task.subTaskCountShow();
                                        // read task.isActionBarShow()
                                        noteShowFlag = task.isActionBarShow();
                                        // read task.hasPriority()
                                        prioFlag = task.hasPriority();
                                        // read task.getNote()
                                        taskDetail = task.getNote();
                                        // read task.isRemind()
                                        remindShowFlag = task.isRemind();
                                    }
                // Each boolean is also recorded in the local copy as one of a pair of bits: note
                // 0x20 or 0x10, subtasks 0x200 or 0x100, action bar 0x800 or 0x400, priority 0x80
                // or 0x40, and reminder 0x8 or 0x4.
                if((dirtyFlags & 0x3L) != 0) {
                    if(taskNoteFlag) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(subTaskFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(noteShowFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(prioFlag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(remindShowFlag) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }

        if ((dirtyFlags & 0x3L) != 0) {

                // The done state drives the check box and, through bindTaskItemTextDone, the
                // styling of both the detail text and the title text.
                CompoundButtonBindingAdapter.setChecked(this.itemCheckBox, isTaskDone);
                com.valdavo.timelist.module.task.list.TaskBindingAdapters.bindTaskItemTextDone(this.itemDetailTextView, isTaskDone);
            TextViewBindingAdapter.setText(this.itemDetailTextView, taskDetail);
                // Two separate flags apply here: the detail text shows the note and is visible
                // only when hasNote is true, while noteLayout follows isActionBarShow.
                this.itemDetailTextView.setVisibility(taskNoteFlag ? android.view.View.VISIBLE : android.view.View.GONE);
                com.valdavo.timelist.module.task.list.TaskBindingAdapters.bindTaskItemTextDone(this.itemTextView, isTaskDone);
            TextViewBindingAdapter.setText(this.itemTextView, taskTitle);
                this.noteLayout.setVisibility(noteShowFlag ? android.view.View.VISIBLE : android.view.View.GONE);
            TextViewBindingAdapter.setText(this.subTaskCountView, subTaskCount);
            // The priority view receives the whole task, which is null when no task has been set.
            com.valdavo.timelist.module.task.detail.TaskDetailBindings.bindTaskPriority(this.priorityLayout2, task);
                // For example, a task with no priority, a reminder and subtasks gets
                // priorityLayout GONE, remindLayout VISIBLE and subTaskCount VISIBLE, with the
                // count text taken from subTaskCountShow.
                this.priorityLayout.setVisibility(prioFlag ? android.view.View.VISIBLE : android.view.View.GONE);
                this.remindLayout.setVisibility(remindShowFlag ? android.view.View.VISIBLE : android.view.View.GONE);
                this.subTaskCount.setVisibility(subTaskFlag ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
