/*
 * Abstract data-binding holder for the tl_task_list_item2 row layout: it keeps final references to
 * the row's thirteen views and a bindable Task. The Task goes in through the abstract setTask,
 * which a concrete subclass implements, and comes back out through getTask. Instances come from
 * the static inflate overloads, which create the row, or from bind, which wraps an existing row
 * view. Each path ends in ViewDataBinding with the layout id, using
 * DataBindingUtil.getDefaultComponent() unless a component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.list2.TaskDateView;
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayoutNotClick;
import com.valdavo.timelist.module.task.widget.TaskConstraintLayout;
import com.valdavo.timelist.module.task.widget.TaskTextView;
import com.valdavo.timelist.theme.TLCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaskListItemBinding3 extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView itemBg;

  @NonNull
  public final TLCheckBox itemCheckBox;

  @NonNull
  public final TextView itemTextSpace;

  @NonNull
  public final TaskTextView itemTextView;

  @NonNull
  public final LinearLayout line1Layout;

  @NonNull
  public final LinearLayout line2Layout;

  @NonNull
  public final ImageView projectCover;

  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final TextView subTaskCountText;

  @NonNull
  public final ImageView subTaskIc;

  @NonNull
  public final TagFlexBoxLayoutNotClick tagFlexLayout;

  @NonNull
  public final TaskConstraintLayout taskConstraintLayout;

  @NonNull
  public final TaskDateView taskDateView;

  @Bindable
  public Task task;

  /**
   * The thirteen view parameters are positional and several share a declared type: three
   * LinearLayout, two ImageView and two TextView. A swapped argument would compile yet point a
   * field at the wrong view.
   */
  public TaskListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView itemBg, TLCheckBox itemCheckBox, TextView itemTextSpace,
      TaskTextView itemTextView, LinearLayout line1Layout, LinearLayout line2Layout,
      ImageView projectCover, LinearLayout projectLayout, TextView subTaskCountText,
      ImageView subTaskIc, TagFlexBoxLayoutNotClick tagFlexLayout,
      TaskConstraintLayout taskConstraintLayout, TaskDateView taskDateView) {
    // _localFieldCount tells the superclass how many observable fields this binding tracks; the
    // value is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemCheckBox = itemCheckBox;
    this.itemTextSpace = itemTextSpace;
    this.itemTextView = itemTextView;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.projectCover = projectCover;
    this.projectLayout = projectLayout;
    this.subTaskCountText = subTaskCountText;
    this.subTaskIc = subTaskIc;
    this.tagFlexLayout = tagFlexLayout;
    this.taskConstraintLayout = taskConstraintLayout;
    this.taskDateView = taskDateView;
  }

  /**
   * Abstract, so the concrete binding decides how the task is stored and the row refreshed. The
   * annotation permits null.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    // Returns whatever was last stored in task, or null if nothing has been set.
    return task;
  }

  @NonNull
  public static TaskListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves inflation to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the row unparented, with no parent-derived
    // layout params.
    return (TaskListItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_item2, null, false, component);
  }

  @NonNull
  public static TaskListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and relies on the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root immediately. With false, root only resolves
    // layout params.
    return (TaskListItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_item2, root, attachToRoot, component);
  }

  public static TaskListItemBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the tl_task_list_item2 layout id and casts it to this type.
    return (TaskListItemBinding3) ViewDataBinding.bind(component, view, R.layout.tl_task_list_item2);
  }
}
