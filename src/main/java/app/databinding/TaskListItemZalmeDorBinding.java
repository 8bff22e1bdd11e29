/*
 * Binds one task list row of type ZalmeDor, inflated from tl_task_list_item_count_down_day, to its
 * TaskTextView. The row carries a bindable ZalmeDor and a ZalmeDorViewHolder.OnItemClickListener.
 * Both setters are abstract and are implemented by a concrete binding class, while the getters
 * just return the fields. Every inflate and bind overload ends in a ViewDataBinding call that
 * names that layout.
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
import com.valdavo.timelist.db.entry.ZalmeDor;
import com.valdavo.timelist.module.task.widget.TaskTextView;

import tasklist.holder.ZalmeDorViewHolder;

public abstract class TaskListItemZalmeDorBinding extends ViewDataBinding {
  @NonNull
  public final TaskTextView itemTextView;

  /**
   * Set through setZalmeDor; a direct assignment skips the subclass setter.
   */
  @Bindable
  public ZalmeDor zalmeDor;

  /**
   * Set through setZalmeDorListener for the same reason.
   */
  @Bindable
  public ZalmeDorViewHolder.OnItemClickListener zalmeDorListener;

  /**
   * Only itemTextView is stored here. The other arguments configure ViewDataBinding.
   */
  public TaskListItemZalmeDorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TaskTextView itemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTextView = itemTextView;
  }

  public abstract void setZalmeDor(@Nullable ZalmeDor zalmeDor);

  @Nullable
  public ZalmeDor getZalmeDor() {
    return zalmeDor;
  }

  public abstract void setZalmeDorListener(
      @Nullable ZalmeDorViewHolder.OnItemClickListener zalmeDorListener);

  @Nullable
  public ZalmeDorViewHolder.OnItemClickListener getZalmeDorListener() {
    return zalmeDorListener;
  }

  @NonNull
  public static TaskListItemZalmeDorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, which inflates with a null root and
    // attachToRoot false, so the row has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskListItemZalmeDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root. Otherwise root only supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListItemZalmeDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_item_count_down_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskListItemZalmeDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because null and false are passed here, the result never has a parent, whatever component is
    // given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_item_count_down_day, null, false, component);
  }

  public static TaskListItemZalmeDorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemZalmeDorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of tl_task_list_item_count_down_day.
    return (TaskListItemZalmeDorBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_list_item_count_down_day);
  }
}
