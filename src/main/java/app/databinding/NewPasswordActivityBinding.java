/*
 * Holds typed references to captchaTip, passwordEdit, sureBtn and toolbar from the
 * tl_login_phone_new_password_activity layout. It declares no bindable variables, so callers read
 * and write these views directly. The inflate and bind overloads without a component argument
 * delegate to the ones that take one, passing the default binding component. Those call
 * inflateInternal or the base bind with the fixed layout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NewPasswordActivityBinding extends ViewDataBinding {

	@NonNull
	public final TextView captchaTip;
	@NonNull
	public final EditText passwordEdit;
	@NonNull
	public final TextView sureBtn;
	@NonNull
	public final TLToolBarLayout toolbar;

	/**
	 * The four views are assigned once here and never reassigned, so a binding stays tied to the
	 * view tree it was built from.
	 */
	public NewPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView captchaTip, EditText passwordEdit, TextView sureBtn, TLToolBarLayout toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.captchaTip = captchaTip;
		this.passwordEdit = passwordEdit;
		this.sureBtn = sureBtn;
		this.toolbar = toolbar;
	}

	@NonNull
	public static NewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static NewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the inflated tree is added to root at once; with false, root only
		// supplies layout parameters for the inflated root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static NewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return inflateInternal(inflater, R.layout.tl_login_phone_new_password_activity, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static NewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With no parent, the layout_ attributes on the layout's root element are not resolved
		// against any container.
		return inflateInternal(inflater, R.layout.tl_login_phone_new_password_activity, null, false, bindingComponent);
	}

	public static NewPasswordActivityBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static NewPasswordActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast holds only for a view inflated from this layout, since the base bind resolves
		// the binding for that layout.
		return (NewPasswordActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tl_login_phone_new_password_activity);
	}
}
