/*
 * Abstract binding for the two_text_dialog layout, exposing a title and a message TextView. Static
 * inflate and bind overloads all reach ViewDataBinding with that layout id and cast the result to
 * this type. The default component is filled in when none is passed.
 */
package databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TwoTextDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Takes the two views already resolved by the subclass, title first, then message.
     */
    public TwoTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static TwoTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoTextDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoTextDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout id maps to another binding type.
        return (TwoTextDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.two_text_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TwoTextDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (TwoTextDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.two_text_dialog, null, false, component);
    }

    public static TwoTextDialogBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (TwoTextDialogBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.two_text_dialog);
    }
}
