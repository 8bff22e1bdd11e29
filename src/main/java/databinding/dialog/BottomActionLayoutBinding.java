/*
 * Abstract binding for the bottom action bar layout, holding its cancel and confirm text views.
 * Each static inflate or bind overload ends in one ViewDataBinding entry point with the
 * tl_base_dialog_bottom_action_layout id and casts the result to this type. Overloads without a
 * component fill in DataBindingUtil's default component. BottomActionLayoutBindingImpl supplies
 * the two views through the constructor.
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

public abstract class BottomActionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * Views arrive already looked up by the subclass; _localFieldCount tells the base class how
     * many observable fields it may track.
     */
    public BottomActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @NonNull
    public static BottomActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout id resolves to a binding of another
        // type.
        return (BottomActionLayoutBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.tl_base_dialog_bottom_action_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (BottomActionLayoutBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.tl_base_dialog_bottom_action_layout, null, false, component);
    }

    public static BottomActionLayoutBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomActionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomActionLayoutBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.tl_base_dialog_bottom_action_layout);
    }
}
