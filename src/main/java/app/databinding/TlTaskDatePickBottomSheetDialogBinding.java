/*
 * Gives typed access to the tl_task_date_pick_bottom_sheet_dialog layout through ten final view
 * fields. These cover a calendar, a title and an indicator; cancel and confirm TextViews; three
 * FrameLayouts (clear date, end date, include time); and two switch views. Static inflate and bind
 * methods produce an instance for that layout. A concrete binding finds the views and passes them
 * to the constructor, which sets each field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.widget.TaskDatePickIndicator;
import com.valdavo.timelist.module.task.widget.TaskDatePickTitle;
import com.valdavo.timelist.widget.TLSwitchView;

public abstract class TlTaskDatePickBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout clearDateBtn;

  @NonNull
  public final FrameLayout endDateBtn;

  @NonNull
  public final TLSwitchView endDateSwitch;

  @NonNull
  public final FrameLayout includeTimeBtn;

  @NonNull
  public final TLSwitchView includeTimeSwitch;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TaskDatePickIndicator taskDatePickIndicator;

  @NonNull
  public final TaskDatePickTitle taskDatePickTitle;

  /**
   * The arguments arrive in field order, and several share a type: three FrameLayouts, two
   * TLSwitchViews and two TextViews. A subclass that swaps two of them compiles and runs, but then
   * wires endDateBtn and includeTimeBtn, for example, to each other's views. Values are stored as
   * given, without null checks.
   */
  public TlTaskDatePickBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView, TextView cancelBtn,
      FrameLayout clearDateBtn, FrameLayout endDateBtn, TLSwitchView endDateSwitch,
      FrameLayout includeTimeBtn, TLSwitchView includeTimeSwitch, TextView sureBtn,
      TaskDatePickIndicator taskDatePickIndicator, TaskDatePickTitle taskDatePickTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.cancelBtn = cancelBtn;
    this.clearDateBtn = clearDateBtn;
    this.endDateBtn = endDateBtn;
    this.endDateSwitch = endDateSwitch;
    this.includeTimeBtn = includeTimeBtn;
    this.includeTimeSwitch = includeTimeSwitch;
    this.sureBtn = sureBtn;
    this.taskDatePickIndicator = taskDatePickIndicator;
    this.taskDatePickTitle = taskDatePickTitle;
  }

  @NonNull
  public static TlTaskDatePickBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attaching, so the caller must
    // add the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TlTaskDatePickBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_date_pick_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static TlTaskDatePickBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TlTaskDatePickBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_date_pick_bottom_sheet_dialog, root, attachToRoot, component);
  }

  public static TlTaskDatePickBottomSheetDialogBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TlTaskDatePickBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from tl_task_date_pick_bottom_sheet_dialog.
    return (TlTaskDatePickBottomSheetDialogBinding)bind(component, view, R.layout.tl_task_date_pick_bottom_sheet_dialog);
  }
}
