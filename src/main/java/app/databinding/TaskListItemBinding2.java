/*
 * Gives typed access to the checkbox and task text view of the tl_task_list_widget_item_simple
 * layout, and holds the Task shown in that row. An inflate overload inflates the layout and bind
 * wraps an existing view, and both end in ViewDataBinding with that layout id.
 * TaskListItemBindingImpl implements setItem and turns the task's title and done state into view
 * updates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.widget.TaskTextView;
import com.valdavo.timelist.theme.TLCheckBox;

public abstract class TaskListItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TLCheckBox itemCheckBox;

  @NonNull
  public final TaskTextView itemTextView;

  /**
   * TaskListItemBindingImpl.setItem writes this field and also marks it dirty; assigning it
   * directly runs no other code, so nothing marks the binding dirty.
   */
  @Bindable
  public Task mItem;

  /**
   * Stores the two views exactly as passed; the implementation passes array slots 1 and 2.
   */
  public TaskListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TLCheckBox itemCheckBox, TaskTextView itemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCheckBox = itemCheckBox;
    this.itemTextView = itemTextView;
  }

  /**
   * In TaskListItemBindingImpl this stores the task, sets dirty bit 0x1, notifies property 2 and
   * requests a rebind.
   */
  public abstract void setItem(@Nullable Task item);

  @Nullable
  public Task getItem() {
    return mItem;
  }

  /**
   * Supplies the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static TaskListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the row's root parameters from XML apply only once the row is
   * added to a list container.
   */
  @NonNull
  public static TaskListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path reaches this call or the one below, with the same layout id.
    return ViewDataBinding.<TaskListItemBinding2>inflateInternal(inflater, R.layout.tl_task_list_widget_item_simple, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TaskListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskListItemBinding2>inflateInternal(inflater, R.layout.tl_task_list_widget_item_simple, root, attachToRoot, component);
  }

  /**
   * Wraps a row view that is already inflated, using the default component.
   */
  public static TaskListItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view to a binding class; the cast requires the
    // result to be of this type.
    return (TaskListItemBinding2)bind(component, view, R.layout.tl_task_list_widget_item_simple);
  }
}
