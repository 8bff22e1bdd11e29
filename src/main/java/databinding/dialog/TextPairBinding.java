/*
 * Abstract binding for the text_pair layout, exposing a title and a message TextView. Every static
 * inflate and bind overload reaches ViewDataBinding with the text_pair layout id and casts the
 * result. When no component is given, DataBindingUtil's default component is used.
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

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Receives the two views already resolved by the subclass, title first, then message.
     */
    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout id maps to another binding type.
        return (TextPairBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.text_pair, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (TextPairBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.text_pair, null, false, component);
    }

    public static TextPairBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding bind(@NonNull View view, @Nullable Object component) {
        return (TextPairBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.text_pair);
    }
}
