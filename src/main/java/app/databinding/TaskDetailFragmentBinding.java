/*
 * Declares the typed binding for tl_task_detail_fragment: nineteen views as final public fields
 * and one bindable TaskDetailViewModel. A concrete subclass finds the views, passes them into the
 * constructor in its fixed parameter order, and implements setViewModel to store the model.
 * Callers get a binding through the static inflate overloads, which inflate the layout, or through
 * bind, which wraps a view that is already inflated. Every overload ends in inflateInternal or
 * bind with this layout id. The default component from DataBindingUtil fills in when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;
import com.valdavo.timelist.module.task.detail.TaskDetailBottomInputView;
import com.valdavo.timelist.module.task.detail.TaskDetailCoverView;
import com.valdavo.timelist.module.task.detail.TaskDetailEditText;
import com.valdavo.timelist.module.task.detail.TaskDetailTrackItemView;
import com.valdavo.timelist.module.task.detail.TaskDetailViewModel;
import com.valdavo.timelist.module.task.detail.TaskPriorityLayout;
import com.valdavo.timelist.module.task.list2.TaskDateView;
import com.valdavo.timelist.module.task.subtask.SubTaskListView;
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout;
import com.valdavo.timelist.theme.TLCheckBox;
import com.valdavo.timelist.theme.TLEditText;

public abstract class TaskDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addSubTaskEmptyView;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView projectName;

    @NonNull
    public final LinearLayout projectSelectBtn;

    @NonNull
    public final SubTaskListView subTaskListView;

    @NonNull
    public final TagFlexBoxLayout tabFlexBoxLayout;

    @NonNull
    public final TaskDetailCoverView taskCoverView;

    @NonNull
    public final TaskDateView taskDateView;

    @NonNull
    public final TaskDetailBottomInputView taskDetailInputBottomView;

    @NonNull
    public final TaskDetailTrackItemView taskDetailTrackItemView;

    @NonNull
    public final TLCheckBox taskDoneCheckBox;

    @NonNull
    public final TLEditText taskNotes;

    @NonNull
    public final TaskPriorityLayout taskPriorityLayout;

    @NonNull
    public final TaskDetailEditText taskTitle;

    @NonNull
    public final LinearLayout taskTitleLayout;

    @NonNull
    public final TextView taskWordCount;

    @NonNull
    public final LinearLayout titleBottomLayout;

    @NonNull
    public final TLToolBarLayout toolbar;

    /**
     * Read by getViewModel. Assigning it directly rather than through setViewModel stores the
     * model without any notification from this class.
     */
    @Bindable
    public TaskDetailViewModel mViewModel;

    /**
     * Parameters follow the field names in alphabetical order, and a subclass must pass its views
     * in that same order. Swapping two views of the same type, such as the LinearLayouts
     * dateLayout and projectSelectBtn, still compiles but wires each field to the wrong view.
     * Every view field is final, so this is the only place they are set.
     */
    public TaskDetailFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        LinearLayout addSubTaskEmptyView,
        LinearLayout dateLayout,
        NestedScrollView nestedScrollView,
        TextView projectName,
        LinearLayout projectSelectBtn,
        SubTaskListView subTaskListView,
        TagFlexBoxLayout tabFlexBoxLayout,
        TaskDetailCoverView taskCoverView,
        TaskDateView taskDateView,
        TaskDetailBottomInputView taskDetailInputBottomView,
        TaskDetailTrackItemView taskDetailTrackItemView,
        TLCheckBox taskDoneCheckBox,
        TLEditText taskNotes,
        TaskPriorityLayout taskPriorityLayout,
        TaskDetailEditText taskTitle,
        LinearLayout taskTitleLayout,
        TextView taskWordCount,
        LinearLayout titleBottomLayout,
        TLToolBarLayout toolbar) {
        // The superclass receives the binding component, root and observed-field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addSubTaskEmptyView = addSubTaskEmptyView;
        this.dateLayout = dateLayout;
        this.nestedScrollView = nestedScrollView;
        this.projectName = projectName;
        this.projectSelectBtn = projectSelectBtn;
        this.subTaskListView = subTaskListView;
        this.tabFlexBoxLayout = tabFlexBoxLayout;
        this.taskCoverView = taskCoverView;
        this.taskDateView = taskDateView;
        this.taskDetailInputBottomView = taskDetailInputBottomView;
        this.taskDetailTrackItemView = taskDetailTrackItemView;
        this.taskDoneCheckBox = taskDoneCheckBox;
        this.taskNotes = taskNotes;
        this.taskPriorityLayout = taskPriorityLayout;
        this.taskTitle = taskTitle;
        this.taskTitleLayout = taskTitleLayout;
        this.taskWordCount = taskWordCount;
        this.titleBottomLayout = titleBottomLayout;
        this.toolbar = toolbar;
    }

    /**
     * Abstract; the getter below returns only what a subclass's implementation stored in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable TaskDetailViewModel viewModel);

    @Nullable
    public TaskDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when tl_task_detail_fragment yields this binding type.
        return (TaskDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attach mean the caller must place the returned root view itself.
        return (TaskDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_detail_fragment, null, false, component);
    }

    public static TaskDetailFragmentBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from tl_task_detail_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated rather than inflating a new one, so the view must
        // belong to this layout for the cast to hold.
        return (TaskDetailFragmentBinding)bind(component, view, R.layout.tl_task_detail_fragment);
    }
}
