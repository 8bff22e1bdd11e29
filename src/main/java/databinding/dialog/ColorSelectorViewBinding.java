/*
 * Abstract base binding for the color selector view layout, exposing the selector as a public
 * final field. The static bind and inflate helpers ask the data binding library for the binding
 * tied to AppResources.LayoutIds.color_selector_view_layout and cast the result to this type.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). Subclasses pass the
 * mapped selector view into the constructor.
 */
package databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.AppResources;
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorView;

public abstract class ColorSelectorViewBinding extends ViewDataBinding {

    @NonNull
    public final ColorSelectorView colorSelector;

    /**
     * fieldCount is the number of observable fields the library tracks; the shown subclass passes
     * 0.
     */
    public ColorSelectorViewBinding(Object component, View view, int fieldCount
          , ColorSelectorView colorSelector) {
        super(component, view, fieldCount);
        this.colorSelector = colorSelector;
    }

    public static ColorSelectorViewBinding bind(@NonNull View view) {
        // Uses the default component, then the library resolves the binding for the layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ColorSelectorViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ColorSelectorViewBinding)ViewDataBinding.bind(component
                , view, AppResources.LayoutIds.color_selector_view_layout);
    }

    @NonNull
    public static ColorSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with a null parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ColorSelectorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's root and attachToRoot are passed through unchanged, with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ColorSelectorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ColorSelectorViewBinding)ViewDataBinding.inflateInternal(inflater
                , AppResources.LayoutIds.color_selector_view_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ColorSelectorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ColorSelectorViewBinding)ViewDataBinding.inflateInternal(inflater
                , AppResources.LayoutIds.color_selector_view_layout, null, false, component);
    }

}
