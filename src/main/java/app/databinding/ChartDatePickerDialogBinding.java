/*
 * Holds typed references to the views of the tl_chart_date_picker_dialog layout, a CalendarView
 * plus six text buttons, so dialog code can reach them without looking each one up by id. Callers
 * get an instance from inflate, which builds a new view tree from that layout, or from bind, which
 * wraps a tree already inflated from it. In both cases a subclass chosen by the data binding
 * library fills the final fields through the constructor. The class declares no bindable
 * variables, so it only carries view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.valdavo.timelist.R;

public abstract class ChartDatePickerDialogBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CalendarView calendarView;

    @androidx.annotation.NonNull
    public final TextView cancelBtn;

    @androidx.annotation.NonNull
    public final TextView dayBtn;

    @androidx.annotation.NonNull
    public final TextView monthBtn;

    @androidx.annotation.NonNull
    public final TextView sureBtn;

    @androidx.annotation.NonNull
    public final TextView weekBtn;

    @androidx.annotation.NonNull
    public final TextView yearBtn;

    /**
     * A subclass passes the views it mapped from the layout in exactly this parameter order. The
     * fields are final, so they stay fixed for the life of the binding.
     */
    public ChartDatePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CalendarView calendarView, TextView cancelBtn, TextView dayBtn,
                                           TextView monthBtn, TextView sureBtn, TextView weekBtn,
                                           TextView yearBtn) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it is
        // forwarded unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.cancelBtn = cancelBtn;
        this.dayBtn = dayBtn;
        this.monthBtn = monthBtn;
        this.sureBtn = sureBtn;
        this.weekBtn = weekBtn;
        this.yearBtn = yearBtn;
    }

    @androidx.annotation.NonNull
    public static ChartDatePickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which stays null unless one was
        // installed with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ChartDatePickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is never attached and gets no parent layout params.
        // The caller must attach getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ChartDatePickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                       @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only while this layout id resolves to a ChartDatePickerDialogBinding
        // subtype.
        return (ChartDatePickerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_date_picker_dialog, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ChartDatePickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ChartDatePickerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_date_picker_dialog, null, false, bindingComponent);
    }

    public static ChartDatePickerDialogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartDatePickerDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view must come from a tree inflated from tl_chart_date_picker_dialog. The library
        // rejects a view from any other layout.
        return (ChartDatePickerDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_chart_date_picker_dialog);
    }
}
