/*
 * Abstract binding for a dialog shell with a title, a subtitle, a content FrameLayout and an
 * included bottom action bar. The bar is exposed as a nested BottomActionLayoutBinding rather than
 * as raw views, so its cancel and confirm texts are reached through bottomAction. Static inflate
 * and bind overloads route through ViewDataBinding with the dialog_with_bottom_action layout id
 * and cast the result to this type. Overloads without a component fill in DataBindingUtil's
 * default component.
 */
package databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogWithBottomActionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * Child binding for the included bar; the subclass registers it so rebinds and lifecycle
     * changes reach it.
     */
    @NonNull
    public final BottomActionLayoutBinding bottomAction;

    @NonNull
    public final TextView subtitleText;

    /**
     * Argument order (container, bottomAction, titleText, subtitleText) differs from field
     * declaration order, so subclasses must follow this signature, not the fields.
     */
    public DialogWithBottomActionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout container, BottomActionLayoutBinding bottomAction,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bottomAction = bottomAction;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static DialogWithBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithBottomActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithBottomActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the library's result; a mismatched binding type for this layout id throws
        // ClassCastException.
        return (DialogWithBottomActionBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dialog_with_bottom_action, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogWithBottomActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogWithBottomActionBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dialog_with_bottom_action, null, false, component);
    }

    public static DialogWithBottomActionBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithBottomActionBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DialogWithBottomActionBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.dialog_with_bottom_action);
    }
}
