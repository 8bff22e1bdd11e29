/*
 * Exposes the views of the tl_login_phone_captcha_activity layout as final fields: the captcha
 * input, its count-down and tip text, the login and change-password controls, and the toolbar.
 * Static inflate and bind methods return an instance for that layout. The constructor sets each
 * field once from the views a concrete binding finds, so the references never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;

public abstract class TlLoginPhoneCaptchaActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView captchaCountDown;

  @NonNull
  public final EditText captchaEdit;

  @NonNull
  public final TextView captchaTip;

  @NonNull
  public final TextView changePasswordLogin;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TLToolBarLayout toolbar;

  /**
   * The view arguments come in the same order as the fields and are stored as given, with no
   * checks. A subclass must pass them in exactly this order, or two TextViews could end up in each
   * other's fields without any error.
   */
  public TlLoginPhoneCaptchaActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captchaCountDown, EditText captchaEdit, TextView captchaTip,
      TextView changePasswordLogin, TextView loginBtn, TLToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaCountDown = captchaCountDown;
    this.captchaEdit = captchaEdit;
    this.captchaTip = captchaTip;
    this.changePasswordLogin = changePasswordLogin;
    this.loginBtn = loginBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TlLoginPhoneCaptchaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent, and the result left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TlLoginPhoneCaptchaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_login_phone_captcha_activity, null, false, component);
  }

  @NonNull
  public static TlLoginPhoneCaptchaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands root and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TlLoginPhoneCaptchaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params, and attachToRoot decides whether the inflated
    // view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_login_phone_captcha_activity, root, attachToRoot, component);
  }

  public static TlLoginPhoneCaptchaActivityBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TlLoginPhoneCaptchaActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from tl_login_phone_captcha_activity.
    return (TlLoginPhoneCaptchaActivityBinding)bind(component, view, R.layout.tl_login_phone_captcha_activity);
  }
}
