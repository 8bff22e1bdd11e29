/*
 * Drives a task detail screen from a TaskDetailViewModel by watching six observables on it: the
 * track duration text, subtask list, selected project, task, tag list and the date-visibility
 * flag. Each observable is held under a local field id from 0 to 5. When one reports a change,
 * onFieldChange routes it to a handler that sets that field's bit in dirtyFlags; setViewModel sets
 * 0x40 and invalidateAll sets 0x80. executeBindings snapshots and clears dirtyFlags under the
 * lock, rereads only the groups whose mask matches, re-registers each observable it fetches and
 * then pushes the values into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskDetailBinding extends TaskDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views listed here have no binding tag and are found by id. Each id is given the slot
        // index, here 11 to 20, in the bindings array that the constructor passes to the
        // superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 11);
        viewsWithIds.put(R.id.nestedScrollView, 12);
        viewsWithIds.put(R.id.taskCoverView, 13);
        viewsWithIds.put(R.id.taskTitleLayout, 14);
        viewsWithIds.put(R.id.titleBottomLayout, 15);
        viewsWithIds.put(R.id.projectSelectBtn, 16);
        viewsWithIds.put(R.id.dateLayout, 17);
        viewsWithIds.put(R.id.addSubTaskEmptyView, 18);
        viewsWithIds.put(R.id.taskWordCount, 19);
        viewsWithIds.put(R.id.taskDetailInputBottomView, 20);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView dateText;

    public TaskDetailBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots: 0 is the root, 1 to 10 are the tagged views this class
        // updates, and 11 to 20 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private TaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 sizes the base class's table of observable local fields, one per case in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (com.valdavo.timelist.module.task.subtask.SubTaskListView) bindings[9]
            , (com.valdavo.timelist.module.task.widget.TagFlexBoxLayout) bindings[5]
            , (com.valdavo.timelist.module.task.detail.TaskDetailCoverView) bindings[13]
            , (com.valdavo.timelist.module.task.list2.TaskDateView) bindings[7]
            , (com.valdavo.timelist.module.task.detail.TaskDetailBottomInputView) bindings[20]
            , (com.valdavo.timelist.module.task.detail.TaskDetailTrackItemView) bindings[6]
            , (com.valdavo.timelist.theme.TLCheckBox) bindings[1]
            , (com.valdavo.timelist.theme.TLEditText) bindings[10]
            , (com.valdavo.timelist.module.task.detail.TaskPriorityLayout) bindings[4]
            , (com.valdavo.timelist.module.task.detail.TaskDetailEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (com.valdavo.timelist.common.ui.TLToolBarLayout) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are cleared so they no longer carry the markers mapBindings
        // matched.
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[8];
        this.dateText.setTag(null);
        this.projectName.setTag(null);
        this.subTaskListView.setTag(null);
        this.tabFlexBoxLayout.setTag(null);
        this.taskDateView.setTag(null);
        this.taskDetailTrackItemView.setTag(null);
        this.taskDoneCheckBox.setTag(null);
        this.taskNotes.setTag(null);
        this.taskPriorityLayout.setTag(null);
        this.taskTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x80 set, a bit present in every mask, so all views get
        // their initial values.
        invalidateAll();
    }
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit, including the 0x80 full-refresh bit, is still set;
        // executeBindings is what clears it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping pending bits, since 0x80 alone already
                // selects every group in executeBindings.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts. Other ids return false, and a value that
        // is not a TaskDetailViewModel fails in the cast.
        if (6 == variableId) {
            setViewModel((com.valdavo.timelist.module.task.detail.TaskDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // duration field, 1 subtasks, 2 project, 3 task, 4 tags and 5 the date flag. Returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubTask((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.SubTask>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedProject((androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Project>) object, fieldId);
            case 3 :
                return onChangeViewModelTask((androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Task>) object, fieldId);
            case 4 :
                return onChangeViewModelTags((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Tag>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowTaskDate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskDuration, int fieldId) {
        // fieldId 0 is the id that both ObservableField and ObservableArrayList changes arrive
        // with here. Any other id is declined and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTask(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.SubTask> ViewModelSubTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedProject(androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Project> ViewModelSelectedProject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTask(androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Task> ViewModelTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTags(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Tag> ViewModelTags, int fieldId) {
        // Tag list changes set 0x10, which only masks 0xd0 and 0xff test, so only the tag layout
        // is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTaskDate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowTaskDate, int fieldId) {
        // The date-flag handler sets 0x20, which only 0xe0 and 0xff test, so only the two date
        // views' visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.valdavo.timelist.module.task.detail.TaskDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every group mask, so a new view model makes executeBindings refetch all
            // six observables and move its registrations off the old ones.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change flagged while views are being
            // updated lands in dirtyFlags for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All results start at null, false or 0. A group skipped by its mask leaves these
        // defaults, and the matching view setters below are gated by the same mask, so they never
        // apply them.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDateViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDateViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSelectedProjectName = null;
        java.lang.String viewModelTaskTitle = null;
        boolean viewModelTaskDone = false;
        boolean taskTitleDone = false;
        java.lang.Boolean viewModelIsShowTaskDate = null;
        java.lang.String viewModelTaskNote = null;
        java.lang.String viewModelTaskDuration = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDate = false;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.SubTask> viewModelSubTask = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Tag> viewModelTags = null;
        com.valdavo.timelist.db.entry.Project viewModelSelectedProject = null;
        androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Task> viewModelTask = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskDurationViewModelTask = null;
        androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Project> viewModelSelectedProjectViewModelIsShowTaskDate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowTaskDateViewModel = null;
        com.valdavo.timelist.db.entry.Task viewModelTaskValue = null;
        // The view model is read once into a local, so every group in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        com.valdavo.timelist.module.task.detail.TaskDetailViewModel viewModel = this.mViewModel;

        // 0xff covers the six field bits plus 0x40 and 0x80, so any pending change enters value
        // gathering.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and the duration bit 0x1, so a full refresh, a new view model or
            // a duration change all reread it.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.taskDuration
                        viewModelTaskDurationViewModelTask = viewModel.getTrackDuration();
                    }
                    // Registering under slot 0 moves the change listener to whatever observable
                    // was just fetched. With a null view model the null clears the slot, so later
                    // changes from the old field no longer reach this binding.
                    updateRegistration(0, viewModelTaskDurationViewModelTask);


                    if (viewModelTaskDurationViewModelTask != null) {
                        // read ViewModel.taskDuration.get()
                        viewModelTaskDuration = viewModelTaskDurationViewModelTask.get();
                    }
            }
            // Subtasks use 0xc2. The list itself is handed to bindSubTaskView, and changes inside
            // the list also arrive through slot 1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.subTask
                        viewModelSubTask = viewModel.getSubTasks();
                    }
                    updateRegistration(1, viewModelSubTask);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectedProject
                        viewModelSelectedProjectViewModelIsShowTaskDate = viewModel.getProject();
                    }
                    updateRegistration(2, viewModelSelectedProjectViewModelIsShowTaskDate);


                    // Each step tolerates null, so a missing view model, an empty project field or
                    // a null project leaves the name null and clears projectName.
                    if (viewModelSelectedProjectViewModelIsShowTaskDate != null) {
                        // read ViewModel.selectedProject.get()
                        viewModelSelectedProject = viewModelSelectedProjectViewModelIsShowTaskDate.get();
                    }


                    if (viewModelSelectedProject != null) {
                        // read ViewModel.selectedProject.getName()
                        viewModelSelectedProjectName = viewModelSelectedProject.getName();
                    }
            }
            // 0xc8 gates the task group. One Task read feeds the title, done state, note, date
            // view and priority, so any change to the task field refreshes all of them.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.task
                        viewModelTask = viewModel.getTask();
                    }
                    updateRegistration(3, viewModelTask);


                    if (viewModelTask != null) {
                        // read ViewModel.task.get()
                        viewModelTaskValue = viewModelTask.get();
                    }


                    // Title, done state and note are read only when the field holds a task.
                    // Otherwise the title and notes are cleared and the checkbox is unchecked.
                    if (viewModelTaskValue != null) {
                        // read ViewModel.task.getTitle()
                        viewModelTaskTitle = viewModelTaskValue.getTitle();
                        // read ViewModel.task.isDone()
                        viewModelTaskDone = viewModelTaskValue.isDone();
                        // read ViewModel.task.isDone()
                        taskTitleDone = viewModelTaskValue.isDone();
                        // read ViewModel.task.getNote()
                        viewModelTaskNote = viewModelTaskValue.getNote();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tags
                        viewModelTags = viewModel.getTags();
                    }
                    updateRegistration(4, viewModelTags);
            }
            // 0xe0 covers 0x20, 0x40 and 0x80 for the date flag.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowTaskDate
                        viewModelIsShowTaskDateViewModel = viewModel.getDateTextShow();
                    }
                    updateRegistration(5, viewModelIsShowTaskDateViewModel);


                    // safeUnbox below turns a null Boolean, whether from a null field or an unset
                    // value, into false.
                    if (viewModelIsShowTaskDateViewModel != null) {
                        // read ViewModel.isShowTaskDate.get()
                        viewModelIsShowTaskDate = viewModelIsShowTaskDateViewModel.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isShowTaskDate.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDate = ViewDataBinding.safeUnbox(viewModelIsShowTaskDate);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDate) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isShowTaskDate.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isShowTaskDate.get()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDateViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The two views swap. With the flag true, taskDateView is VISIBLE and dateText GONE;
            // with false or null, dateText shows and taskDateView is GONE.
            this.dateText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDateViewGONEViewVISIBLE);
            this.taskDateView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowTaskDateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.projectName, viewModelSelectedProjectName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // A null list reaches bindSubTaskView when the view model or its subtasks field is
                // null.
                com.valdavo.timelist.module.task.detail.TaskDetailBindings.bindSubTaskView(this.subTaskListView, viewModelSubTask);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                com.valdavo.timelist.module.task.detail.TaskDetailBindings.bindTaskTags(this.tabFlexBoxLayout, viewModelTags);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // bindTaskDate and bindTaskPriority take the whole Task, which is null when the
                // task field is empty, while the checkbox falls back to unchecked.
                com.valdavo.timelist.module.task.list.TaskBindingAdapters.bindTaskDate(this.taskDateView, viewModelTaskValue);
            CompoundButtonBindingAdapter.setChecked(this.taskDoneCheckBox, viewModelTaskDone);
            TextViewBindingAdapter.setText(this.taskNotes, viewModelTaskNote);
                com.valdavo.timelist.module.task.detail.TaskDetailBindings.bindTaskPriority(this.taskPriorityLayout, viewModelTaskValue);
                com.valdavo.timelist.module.task.detail.TaskDetailBindings.bindTaskDetailEditTextDone(this.taskTitle, taskTitleDone);
            TextViewBindingAdapter.setText(this.taskTitle, viewModelTaskTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // The duration text comes from the getTrackDuration field read under slot 0. For
                // example, with only 0x1 set, 0x1 & 0xc1 is nonzero here while every other mask
                // above is zero, so only this item view is touched.
                com.valdavo.timelist.module.task.detail.TaskDetailBindings.bindTaskDurationText(this.taskDetailTrackItemView, viewModelTaskDuration);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.taskDuration
        flag 1 (0x2L): viewModel.subTask
        flag 2 (0x4L): viewModel.selectedProject
        flag 3 (0x8L): viewModel.task
        flag 4 (0x10L): viewModel.tags
        flag 5 (0x20L): viewModel.isShowTaskDate
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTaskDate.get()) is false
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTaskDate.get()) is true
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTaskDate.get()) is false
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTaskDate.get()) is true
    flag mapping end*/
}
