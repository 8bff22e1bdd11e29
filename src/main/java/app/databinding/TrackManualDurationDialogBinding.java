/*
 * Gives typed access to the views of the tl_track_manual_duration_dialog layout. These are the
 * title row and its text, the project name, a duration area with hour and minute
 * NumberPickerViews, and cancel and confirm text buttons. It has no bindable variables. Instances
 * come from the static inflate and bind methods, each ending in a ViewDataBinding call that names
 * that layout, and the constructor fixes the views once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valdavo.timelist.R;

public abstract class TrackManualDurationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout durationPickerLayout;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView trackTitle;

  @NonNull
  public final LinearLayout trackTitleLayout;

  /**
   * The eight view references arrive already resolved and are stored in the matching final fields.
   * Passing them in another order would swap fields of the same type, such as hourPicker and
   * minutePicker, with no compile error.
   */
  public TrackManualDurationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, FrameLayout durationPickerLayout,
      NumberPickerView hourPicker, NumberPickerView minutePicker, TextView projectName,
      TextView sureBtn, TextView trackTitle, LinearLayout trackTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.durationPickerLayout = durationPickerLayout;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.projectName = projectName;
    this.sureBtn = sureBtn;
    this.trackTitle = trackTitle;
    this.trackTitleLayout = trackTitleLayout;
  }

  @NonNull
  public static TrackManualDurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, so the dialog
    // view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackManualDurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is also added to root. With false, root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackManualDurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_manual_duration_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TrackManualDurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_manual_duration_dialog, null, false, component);
  }

  public static TrackManualDurationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackManualDurationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of tl_track_manual_duration_dialog.
    return (TrackManualDurationDialogBinding)ViewDataBinding.bind(component, view, R.layout.tl_track_manual_duration_dialog);
  }
}
