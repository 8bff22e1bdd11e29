/*
 * Abstract base binding for the number picker dialog layout, exposing the title text and the
 * picker as public final fields. The static bind and inflate helpers have the data binding library
 * build the binding for AppResources.LayoutIds.number_picker_dialog_layout and cast it to this
 * type. Overloads without a component use DataBindingUtil.getDefaultComponent(). Concrete
 * subclasses map the views and pass them to the constructor.
 */
package databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valdavo.timelist.common.AppResources;

public abstract class NumberPickerDialogBinding extends ViewDataBinding {
    @NonNull
    public final NumberPickerView numberPicker;
    @NonNull
    public final TextView titleView;

    /**
     * The title comes before the picker, matching how NumberPickerActionDialogBinding passes slot
     * 3 then slot 4; fieldCount is the count of observable fields watched.
     */
    public NumberPickerDialogBinding(Object component, View view, int fieldCount
            , TextView titleView, NumberPickerView numberPicker) {
        super(component, view, fieldCount);

        this.titleView = titleView;
        this.numberPicker = numberPicker;
    }

    public static NumberPickerDialogBinding bind(@NonNull View view) {
        // Fills in the default component before binding the existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NumberPickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (NumberPickerDialogBinding) ViewDataBinding.bind(component
                , view, AppResources.LayoutIds.number_picker_dialog_layout);
    }

    @NonNull
    public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates detached with a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Passes the caller's parent and attach flag through with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return (NumberPickerDialogBinding) ViewDataBinding.inflateInternal(inflater
                , AppResources.LayoutIds.number_picker_dialog_layout, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the returned view has no parent, and its root layout_
        // attributes are not resolved.
        return (NumberPickerDialogBinding) ViewDataBinding.inflateInternal(inflater
                , AppResources.LayoutIds.number_picker_dialog_layout, null, false, component);
    }
}
