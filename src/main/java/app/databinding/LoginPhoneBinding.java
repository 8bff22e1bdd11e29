/*
 * Exposes the five id'd views of the tl_login_phone_activity layout as final fields: toolbar, the
 * phoneEdit EditText, the sendCaptchaBtn and changePasswordLogin TextViews, and a PrivacyLayout.
 * No bound variables are declared, so it only serves as a typed view holder. Instances come from
 * the static inflate overloads, which inflate the layout, or from bind, which wraps an existing
 * view. Each route passes the layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;
import com.valdavo.timelist.module.privacy.PrivacyLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePasswordLogin;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final PrivacyLayout privacyLayout;

  @NonNull
  public final TextView sendCaptchaBtn;

  @NonNull
  public final TLToolBarLayout toolbar;

  /**
   * The views are supplied already found, and the final fields keep them for the binding's
   * lifetime.
   */
  public LoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePasswordLogin, EditText phoneEdit, PrivacyLayout privacyLayout,
      TextView sendCaptchaBtn, TLToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordLogin = changePasswordLogin;
    this.phoneEdit = phoneEdit;
    this.privacyLayout = privacyLayout;
    this.sendCaptchaBtn = sendCaptchaBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LoginPhoneBinding>inflateInternal(inflater, R.layout.tl_login_phone_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, layout params on the inflated root are not resolved and the view is added
    // to no parent.
    return ViewDataBinding.<LoginPhoneBinding>inflateInternal(inflater, R.layout.tl_login_phone_activity, null, false, component);
  }

  public static LoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tl_login_phone_activity layout.
    return (LoginPhoneBinding)bind(component, view, R.layout.tl_login_phone_activity);
  }
}
