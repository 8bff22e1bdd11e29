/*
 * Binds the tl_remove_account_dialog layout and exposes its cancelBtn, dialogTitle and sureBtn
 * text views as final fields. It has no bindable variables, so the calling code sets texts and
 * click listeners on them itself. Instances come from inflateInternal with that layout or from
 * binding an already inflated view. Overloads without a component argument use the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RemoveAccountDialogBinding extends ViewDataBinding {

	@NonNull
	public final TextView cancelBtn;
	@NonNull
	public final TextView dialogTitle;
	@NonNull
	public final TextView sureBtn;

	/**
	 * The three text views are bound once here, and the base class receives the root and the local
	 * field count that sizes its observable slots.
	 */
	public RemoveAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelBtn, TextView dialogTitle, TextView sureBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cancelBtn = cancelBtn;
		this.dialogTitle = dialogTitle;
		this.sureBtn = sureBtn;
	}

	@NonNull
	public static RemoveAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RemoveAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static RemoveAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return inflateInternal(inflater, R.layout.tl_remove_account_dialog, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static RemoveAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates without a parent, so the layout parameters of the layout's root are not
		// resolved against any container.
		return inflateInternal(inflater, R.layout.tl_remove_account_dialog, null, false, bindingComponent);
	}

	public static RemoveAccountDialogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static RemoveAccountDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Returns the binding that the base class finds for this layout, cast to this type.
		return (RemoveAccountDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tl_remove_account_dialog);
	}
}
