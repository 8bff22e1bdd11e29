/*
 * Binding base class for the track duration picker dialog layout. It exposes the cancel and sure
 * TextViews, the enclosing FrameLayout, and two NumberPickerView instances for hours and minutes,
 * and it declares no bindable variables. Every inflate and bind overload ends in inflateInternal
 * or bind with the duration picker layout id, using DataBindingUtil's default component when the
 * caller passes none.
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

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valdavo.timelist.R;

public abstract class TrackDurationPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout durationPickerLayout;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  @NonNull
  public final TextView sureBtn;

  /**
   * The views are stored as final fields, so callers read them directly instead of looking them up
   * by id.
   */
  public TrackDurationPickerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, FrameLayout durationPickerLayout,
      NumberPickerView hourPicker, NumberPickerView minutePicker, TextView sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.durationPickerLayout = durationPickerLayout;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.sureBtn = sureBtn;
  }

  @NonNull
  public static TrackDurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root, which the caller must place itself, for example as a dialog's
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackDurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackDurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_duration_picker_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TrackDurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_duration_picker_dialog, null, false, bindingComponent);
  }

  public static TrackDurationPickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackDurationPickerDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from the duration picker layout.
    return (TrackDurationPickerDialogBinding)bind(bindingComponent, view, R.layout.tl_track_duration_picker_dialog);
  }
}
