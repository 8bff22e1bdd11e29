/*
 * Abstract binding for the color selector dialog, exposing cancel and confirm texts, a hint text
 * and a ColorSelectorFlexBox. Its static inflate and bind overloads all reach ViewDataBinding with
 * the color_selector_dialog layout id and cast the result to this type. Overloads without a
 * component use DataBindingUtil's default component. The concrete instance is whatever binding the
 * library maps to that layout id, so the cast fails with ClassCastException if that mapping yields
 * another type.
 */
package databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.AppResources;
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorFlexBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ColorSelectorDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ColorSelectorFlexBox colorSelector;

    @NonNull
    public final TextView hintText;

    /**
     * Parameter order differs from field order: colorSelector comes third and hintText fourth, so
     * a subclass must pass the views in this sequence.
     */
    public ColorSelectorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelText, TextView confirmText, ColorSelectorFlexBox colorSelector,
        TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.colorSelector = colorSelector;
        this.hintText = hintText;
    }

    @NonNull
    public static ColorSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; the returned binding still
        // wraps the layout's own root view.
        return (ColorSelectorDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.color_selector_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ColorSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ColorSelectorDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.color_selector_dialog, null, false, component);
    }

    public static ColorSelectorDialogBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ColorSelectorDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ColorSelectorDialogBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.color_selector_dialog);
    }
}
