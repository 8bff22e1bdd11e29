/*
 * Holds typed references to the seven views of the date-pick dialog layout and offers static
 * factories to get an instance. The `bind` overloads attach to a view tree that already exists,
 * and the `inflate` overloads build the layout from scratch. Each overload without a component
 * argument fills in the default binding component from `DataBindingUtil` and forwards to the
 * overload that takes one. That overload passes `R.layout.tl_date_pick_dialog` to the base class,
 * which picks the concrete subclass to return. The cast to this type fails at runtime if the
 * resource maps to a binding of another type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DatePickDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout calendarAfterBtn;

    @NonNull
    public final FrameLayout calendarBeforeBtn;

    @NonNull
    public final TextView calendarTitle;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView sureBtn;

    @NonNull
    public final TextView timeText;

    /**
     * `localFieldCount` goes straight to the base class, which sizes its table of observed fields
     * from it. The view arguments come already resolved from the concrete subclass and are stored
     * as they are.
     */
    public DatePickDialogBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout calendarAfterBtn, FrameLayout calendarBeforeBtn, TextView calendarTitle, CalendarView calendarView, TextView cancelBtn, TextView sureBtn, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.calendarAfterBtn = calendarAfterBtn;
        this.calendarBeforeBtn = calendarBeforeBtn;
        this.calendarTitle = calendarTitle;
        this.calendarView = calendarView;
        this.cancelBtn = cancelBtn;
        this.sureBtn = sureBtn;
        this.timeText = timeText;
    }

    public static DatePickDialogBinding bind(@NonNull View view) {
        // Delegates with the process-wide default component, so a caller that never sets one gets
        // the same result as passing null-free defaults through the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DatePickDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource tells the base class which binding to build for the given view, so a
        // view from another layout will not produce this type.
        return (DatePickDialogBinding) bind(component, view, R.layout.tl_date_pick_dialog);
    }

    @NonNull
    public static DatePickDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DatePickDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With `attachToRoot` false, `root` is only used for layout parameters and the caller adds
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DatePickDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DatePickDialogBinding) inflateInternal(inflater, R.layout.tl_date_pick_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DatePickDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied and the root view is
        // not attached anywhere.
        return (DatePickDialogBinding) inflateInternal(inflater, R.layout.tl_date_pick_dialog, null, false, component);
    }
}
