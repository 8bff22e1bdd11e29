/*
 * Wraps the tl_focus_setting_number_pick_dialog layout and exposes three of its views, cancelBtn,
 * numberPicker and sureBtn, as final typed fields. A caller either inflates the layout, which
 * builds the views and the binding together, or binds a root that was already inflated. The
 * shorter overloads each supply DataBindingUtil's default component and delegate, so the layout id
 * appears only in the two component-taking inflate methods and in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.widget.TextColorNumberPicker;

public abstract class FocusSettingNumberPickDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextColorNumberPicker numberPicker;

  @NonNull
  public final TextView sureBtn;

  /**
   * Stores views already resolved from the layout; each field is assigned once here and then keeps
   * pointing at the same view.
   */
  public FocusSettingNumberPickDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextColorNumberPicker numberPicker,
      TextView sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.numberPicker = numberPicker;
    this.sureBtn = sureBtn;
  }

  @NonNull
  public static FocusSettingNumberPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FocusSettingNumberPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusSettingNumberPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FocusSettingNumberPickDialogBinding>inflateInternal(inflater, R.layout.tl_focus_setting_number_pick_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FocusSettingNumberPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left unattached and its XML layout_ attributes are not
    // applied.
    return ViewDataBinding.<FocusSettingNumberPickDialogBinding>inflateInternal(inflater, R.layout.tl_focus_setting_number_pick_dialog, null, false, component);
  }

  public static FocusSettingNumberPickDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusSettingNumberPickDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires view to be a root of this layout; the result is cast to this binding type.
    return (FocusSettingNumberPickDialogBinding)bind(component, view, R.layout.tl_focus_setting_number_pick_dialog);
  }
}
