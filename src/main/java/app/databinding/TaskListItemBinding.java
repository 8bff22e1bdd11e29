/*
 * Declares the binding for tl_task_list_item, which wraps one TaskListSimpleItem view and one
 * bindable Task slot. The inflate overloads build the layout and the bind overloads reuse an
 * existing view. Both resolve through ViewDataBinding with the default component when none is
 * supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.list.widget.TaskListSimpleItem;

public abstract class TaskListItemBinding extends ViewDataBinding {
  @NonNull
  public final TaskListSimpleItem taskListSimpleItem;

  /**
   * Null until a task is stored. getTask returns this field as is.
   */
  @Bindable
  public Task mTask;

  /**
   * Keeps the single child view; the base constructor receives the root and local field count.
   */
  public TaskListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaskListSimpleItem taskListSimpleItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskListSimpleItem = taskListSimpleItem;
  }

  /**
   * Implemented by the concrete binding, which handles pushing the task into taskListSimpleItem.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view (null parent, attachToRoot false) through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_item, null, false, component);
  }

  /**
   * Requires a view built from tl_task_list_item, since that layout id is hard-wired.
   */
  public static TaskListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskListItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_list_item);
  }
}
