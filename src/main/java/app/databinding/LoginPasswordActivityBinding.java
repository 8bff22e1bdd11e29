/*
 * Holds typed references to the login-with-password screen's views: the account and password
 * fields, the login button, the title, the switch-to-phone link, the privacy block and the
 * toolbar. The `bind` overloads wrap an existing view tree, and the `inflate` overloads create the
 * layout. Each overload without a component uses the default component from `DataBindingUtil` and
 * forwards to the overload that takes one. The base class then builds the concrete subclass for
 * `R.layout.tl_login_password_activity`, and the cast narrows it to this type.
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

public abstract class LoginPasswordActivityBinding extends ViewDataBinding {

    @NonNull
    public final EditText accountEdit;

    @NonNull
    public final TextView changePhoneLogin;

    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final PrivacyLayout privacyLayout;

    @NonNull
    public final TLToolBarLayout toolbar;

    /**
     * `localFieldCount` is forwarded so the base class can size its observed-field table. The
     * seven views come already resolved from the concrete subclass and are kept in final fields,
     * so they cannot be swapped after construction.
     */
    public LoginPasswordActivityBinding(Object bindingComponent, View root, int localFieldCount, EditText accountEdit, TextView changePhoneLogin, TextView loginBtn, TextView loginTitle, EditText passwordEdit, PrivacyLayout privacyLayout, TLToolBarLayout toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.accountEdit = accountEdit;
        this.changePhoneLogin = changePhoneLogin;
        this.loginBtn = loginBtn;
        this.loginTitle = loginTitle;
        this.passwordEdit = passwordEdit;
        this.privacyLayout = privacyLayout;
        this.toolbar = toolbar;
    }

    public static LoginPasswordActivityBinding bind(@NonNull View view) {
        // Uses the default component, which is the usual entry point when the view came from
        // `setContentView` or similar.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class matches the view against this layout resource. A view inflated from a
        // different layout cannot yield this binding type.
        return (LoginPasswordActivityBinding) bind(component, view, R.layout.tl_login_password_activity);
    }

    @NonNull
    public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // `root` supplies layout parameters, and `attachToRoot` decides whether the inflated view
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With `attachToRoot` true, the inflated root is added to `root`, and the returned binding
        // still refers to the inflated layout's own views.
        return (LoginPasswordActivityBinding) inflateInternal(inflater, R.layout.tl_login_password_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the caller must add the root view and no
        // parent layout parameters apply.
        return (LoginPasswordActivityBinding) inflateInternal(inflater, R.layout.tl_login_password_activity, null, false, component);
    }
}
