/*
 * Binds a Task to the tl_task_list_widget_item_detail layout and holds references to its eight
 * id'd views: a SimpleDraweeView, a TLCheckBox, two TaskTextViews, three LinearLayouts and a
 * TaskPreviewSubTaskView. The views are fixed at construction, while the Task lives in mTask, set
 * through the abstract setTask and read by getTask. Instances come from the inflate overloads,
 * which inflate the layout, or from bind, which wraps an already inflated view. Both routes hand
 * the layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.widget.TaskPreviewSubTaskView;
import com.valdavo.timelist.module.task.widget.TaskTextView;
import com.valdavo.timelist.theme.TLCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaskListWidgetItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView itemBg;

  @NonNull
  public final TLCheckBox itemCheckBox;

  @NonNull
  public final TaskTextView itemDetailTextView;

  @NonNull
  public final TaskTextView itemTextView;

  @NonNull
  public final LinearLayout priorityLayout;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final LinearLayout subTaskCount;

  @NonNull
  public final TaskPreviewSubTaskView taskSubTaskView;

  /**
   * Null until set; getTask reads this field directly.
   */
  @Bindable
  public Task mTask;

  /**
   * Arguments must arrive in this order. priorityLayout, remindLayout and subTaskCount all have
   * the LinearLayout type, so swapping them would still compile but would wire the wrong views.
   */
  public TaskListWidgetItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView itemBg, TLCheckBox itemCheckBox,
      TaskTextView itemDetailTextView, TaskTextView itemTextView, LinearLayout priorityLayout,
      LinearLayout remindLayout, LinearLayout subTaskCount, TaskPreviewSubTaskView taskSubTaskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemCheckBox = itemCheckBox;
    this.itemDetailTextView = itemDetailTextView;
    this.itemTextView = itemTextView;
    this.priorityLayout = priorityLayout;
    this.remindLayout = remindLayout;
    this.subTaskCount = subTaskCount;
    this.taskSubTaskView = taskSubTaskView;
  }

  /**
   * Nullable, so an implementation must handle a null Task.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static TaskListWidgetItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskListWidgetItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskListWidgetItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TaskListWidgetItemDetailBinding>inflateInternal(inflater, R.layout.tl_task_list_widget_item_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskListWidgetItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot mean the returned root view has no parent.
    return ViewDataBinding.<TaskListWidgetItemDetailBinding>inflateInternal(inflater, R.layout.tl_task_list_widget_item_detail, null, false, component);
  }

  public static TaskListWidgetItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListWidgetItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tl_task_list_widget_item_detail layout.
    return (TaskListWidgetItemDetailBinding)bind(component, view, R.layout.tl_task_list_widget_item_detail);
  }
}
