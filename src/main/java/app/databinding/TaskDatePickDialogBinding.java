/*
 * Declares non-null references to the thirteen views with ids in the tl_task_date_pick_dialog
 * layout. These are the start and end date labels with their frames, a com.haibin CalendarView,
 * end-date and include-time rows with toggle images, and clear, cancel and confirm buttons under a
 * TaskDatePickTitle. The constructor fills these final fields once, so they stay fixed for the
 * life of the binding. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, using
 * DataBindingUtil's default component unless one is passed. No bindable variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.widget.TaskDatePickTitle;

public abstract class TaskDatePickDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView calendarBeginDate;

  @NonNull
  public final TextView calendarEndDate;

  @NonNull
  public final FrameLayout calendarEndDateLayout;

  @NonNull
  public final FrameLayout calendarStartDateLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView clearDateBtn;

  @NonNull
  public final LinearLayout endDateBtn;

  @NonNull
  public final ImageView endDateToggle;

  @NonNull
  public final LinearLayout includeTimeBtn;

  @NonNull
  public final ImageView includeTimeToggle;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TaskDatePickTitle taskDatePickTitle;

  /**
   * A subclass must pass its views in exactly this parameter order. Neighbours of the same type,
   * such as calendarBeginDate and calendarEndDate, or the two FrameLayouts, would swap silently if
   * passed in the wrong order.
   */
  public TaskDatePickDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calendarBeginDate, TextView calendarEndDate, FrameLayout calendarEndDateLayout,
      FrameLayout calendarStartDateLayout, CalendarView calendarView, TextView cancelBtn,
      TextView clearDateBtn, LinearLayout endDateBtn, ImageView endDateToggle,
      LinearLayout includeTimeBtn, ImageView includeTimeToggle, TextView sureBtn,
      TaskDatePickTitle taskDatePickTitle) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarBeginDate = calendarBeginDate;
    this.calendarEndDate = calendarEndDate;
    this.calendarEndDateLayout = calendarEndDateLayout;
    this.calendarStartDateLayout = calendarStartDateLayout;
    this.calendarView = calendarView;
    this.cancelBtn = cancelBtn;
    this.clearDateBtn = clearDateBtn;
    this.endDateBtn = endDateBtn;
    this.endDateToggle = endDateToggle;
    this.includeTimeBtn = includeTimeBtn;
    this.includeTimeToggle = includeTimeToggle;
    this.sureBtn = sureBtn;
    this.taskDatePickTitle = taskDatePickTitle;
  }

  @NonNull
  public static TaskDatePickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument form with the default component. That form calls
    // inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskDatePickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_date_pick_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TaskDatePickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskDatePickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_date_pick_dialog, null, false, component);
  }

  public static TaskDatePickDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskDatePickDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from tl_task_date_pick_dialog, since bind resolves
    // the binding class by layout id.
    return (TaskDatePickDialogBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_date_pick_dialog);
  }
}
