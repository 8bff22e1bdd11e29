/*
 * Binding for the tl_task_select_list_item layout: a CheckBox, a title TextView and a bindable
 * Task. Concrete subclasses implement setTask, and getTask returns the stored field. The static
 * inflate and bind overloads create or wrap the view tree, filling in DataBindingUtil's default
 * component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;

public abstract class TaskSelectListItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox taskCheckBox;
    @NonNull
    public final TextView taskTitle;

    /**
     * Null until assigned; getTask applies no default.
     */
    @Bindable
    public Task mTask;

    /**
     * The first three arguments go to ViewDataBinding; the checkbox and title are stored in
     * parameter order.
     */
    public TaskSelectListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox taskCheckBox, TextView taskTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskCheckBox = taskCheckBox;
        this.taskTitle = taskTitle;
    }

    /**
     * Null is accepted, so an item may show no task.
     */
    public abstract void setTask(@Nullable Task task);

    @Nullable
    public Task getTask() {
        return mTask;
    }

    @NonNull
    public static TaskSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and creates a tree with no parent that is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params; with true, the item is added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on tl_task_select_list_item resolving to this binding type.
        return ((TaskSelectListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_select_list_item, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static TaskSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((TaskSelectListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_select_list_item, null, false, component));
    }

    public static TaskSelectListItemBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from tl_task_select_list_item instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskSelectListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TaskSelectListItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_select_list_item);
    }
}
