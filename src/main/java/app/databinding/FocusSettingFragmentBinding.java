/*
 * Gives typed access to the views of the tl_focus_setting_fragment layout: two FrameLayout rows
 * with their TextViews, and two SwitchCompat toggles. Callers get an instance from one of the
 * static inflate or bind methods, and each of these ends in a ViewDataBinding call that names that
 * layout. The constructor hands the views in once, and they do not change after that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public abstract class FocusSettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout focusDurationLayout;

  @NonNull
  public final TextView focusDurationText;

  @NonNull
  public final FrameLayout focusRestDurationLayout;

  @NonNull
  public final TextView focusRestDurationText;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final SwitchCompat wakeSwitch;

  /**
   * Stores each resolved view reference in its final field. The first three arguments go to
   * ViewDataBinding unchanged.
   */
  public FocusSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout focusDurationLayout, TextView focusDurationText,
      FrameLayout focusRestDurationLayout, TextView focusRestDurationText,
      SwitchCompat soundSwitch, SwitchCompat wakeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusDurationLayout = focusDurationLayout;
    this.focusDurationText = focusDurationText;
    this.focusRestDurationLayout = focusRestDurationLayout;
    this.focusRestDurationText = focusRestDurationText;
    this.soundSwitch = soundSwitch;
    this.wakeSwitch = wakeSwitch;
  }

  @NonNull
  public static FocusSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root view with no parent, because this routes to the deprecated overload that
    // passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FocusSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters. attachToRoot decides whether the inflated view is also
    // added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FocusSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_setting_fragment, null, false, component);
  }

  public static FocusSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of a tl_focus_setting_fragment layout.
    return (FocusSettingFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_focus_setting_fragment);
  }
}
