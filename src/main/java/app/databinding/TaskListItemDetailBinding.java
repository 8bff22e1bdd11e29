/*
 * Binds tl_task_list_item_detail, whose single exposed view is a TaskListDetailItem, and carries
 * two bindable variables: a Task and a TaskListDetailItem.Listener. Each variable has an abstract
 * setter for the concrete subclass and a getter that returns its backing field. The static inflate
 * and bind overloads build or wrap the layout, with the shorter ones supplying DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.list.widget.TaskListDetailItem;

public abstract class TaskListItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final TaskListDetailItem taskListDetailItem;

  /**
   * Both this and mListener start null, and their getters return them as they stand, so callers
   * must handle null.
   */
  @Bindable
  public Task mTask;

  @Bindable
  public TaskListDetailItem.Listener mListener;

  /**
   * Receives only the item view; neither the task nor the listener is passed in here.
   */
  public TaskListItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaskListDetailItem taskListDetailItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskListDetailItem = taskListDetailItem;
  }

  /**
   * Abstract; the concrete binding supplies how a new task is stored and applied.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * Abstract like setTask, and set separately from it.
   */
  public abstract void setListener(@Nullable TaskListDetailItem.Listener listener);

  @Nullable
  public TaskListDetailItem.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static TaskListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller remains responsible
    // for adding the view.
    return ViewDataBinding.<TaskListItemDetailBinding>inflateInternal(inflater, R.layout.tl_task_list_item_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskListItemDetailBinding>inflateInternal(inflater, R.layout.tl_task_list_item_detail, null, false, component);
  }

  public static TaskListItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of tl_task_list_item_detail for the cast to succeed.
    return (TaskListItemDetailBinding)bind(component, view, R.layout.tl_task_list_item_detail);
  }
}
