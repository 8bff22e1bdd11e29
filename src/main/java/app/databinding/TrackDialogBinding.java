/*
 * Declares the typed binding for tl_track_dialog, with twenty views as final public fields and one
 * bindable TrackRecordViewModel. The views include separate NumberPickerView fields for hours and
 * minutes, buttons for date, mode, task and start actions, and a title edit with its
 * recommendation view. A concrete subclass supplies the views to the constructor and implements
 * setViewModel. The static inflate and bind factories build or wrap this layout and cast the
 * result. Each overload uses DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valdavo.timelist.R;
import com.valdavo.timelist.recommend.TrackTitleRecommendView;
import com.valdavo.timelist.theme.TLEditText;
import com.valdavo.timelist.theme.TLImageView;
import com.valdavo.timelist.theme.TLTextView;
import app.track2.TrackRecordViewModel;

public abstract class TrackDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final FrameLayout dateBtn;

    @NonNull
    public final TLTextView dayText;

    @NonNull
    public final FrameLayout durationPickerLayout;

    /**
     * Hours and minutes use separate pickers, so reading a duration means combining the values of
     * both fields.
     */
    @NonNull
    public final NumberPickerView hourPicker;

    @NonNull
    public final TextView manualBtn;

    @NonNull
    public final ImageView manualIc;

    @NonNull
    public final NumberPickerView minutePicker;

    @NonNull
    public final TextView pageName;

    @NonNull
    public final LinearLayout pageSelector;

    @NonNull
    public final TLTextView recordTimeText;

    @NonNull
    public final TLImageView startTrackBtn;

    @NonNull
    public final TLImageView taskMenuBtn;

    @NonNull
    public final ImageView taskSelectBtn;

    @NonNull
    public final TLImageView timeModeBtn;

    @NonNull
    public final LinearLayout trackDurationModeLayout;

    @NonNull
    public final LinearLayout trackManualBtn;

    @NonNull
    public final TLEditText trackTitleEdit;

    @NonNull
    public final TrackTitleRecommendView trackTitleRecommendView;

    /**
     * Returned by getViewModel; writing the field directly sends no notification from this class.
     */
    @Bindable
    public TrackRecordViewModel mViewModel;

    /**
     * Parameters follow the field names alphabetically, and a subclass must pass views in this
     * exact order. Same-typed neighbours such as the TLImageViews startTrackBtn, taskMenuBtn and
     * timeModeBtn still compile if swapped but end up wired to the wrong views.
     */
    public TrackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout actionLayout, TextView cancelBtn, FrameLayout dateBtn, TLTextView dayText,
        FrameLayout durationPickerLayout, NumberPickerView hourPicker, TextView manualBtn,
        ImageView manualIc, NumberPickerView minutePicker, TextView pageName,
        LinearLayout pageSelector, TLTextView recordTimeText, TLImageView startTrackBtn,
        TLImageView taskMenuBtn, ImageView taskSelectBtn, TLImageView timeModeBtn,
        LinearLayout trackDurationModeLayout, LinearLayout trackManualBtn, TLEditText trackTitleEdit,
        TrackTitleRecommendView trackTitleRecommendView) {
        // Base state (component, root, observed-field count) is set before the twenty final view
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.cancelBtn = cancelBtn;
        this.dateBtn = dateBtn;
        this.dayText = dayText;
        this.durationPickerLayout = durationPickerLayout;
        this.hourPicker = hourPicker;
        this.manualBtn = manualBtn;
        this.manualIc = manualIc;
        this.minutePicker = minutePicker;
        this.pageName = pageName;
        this.pageSelector = pageSelector;
        this.recordTimeText = recordTimeText;
        this.startTrackBtn = startTrackBtn;
        this.taskMenuBtn = taskMenuBtn;
        this.taskSelectBtn = taskSelectBtn;
        this.timeModeBtn = timeModeBtn;
        this.trackDurationModeLayout = trackDurationModeLayout;
        this.trackManualBtn = trackManualBtn;
        this.trackTitleEdit = trackTitleEdit;
        this.trackTitleRecommendView = trackTitleRecommendView;
    }

    /**
     * Abstract; only a subclass's implementation decides how the model is stored and when views
     * refresh.
     */
    public abstract void setViewModel(@Nullable TrackRecordViewModel viewModel);

    @Nullable
    public TrackRecordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TrackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrackDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when tl_track_dialog yields this binding type; root and
        // attachToRoot pass through unchanged.
        return (TrackDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TrackDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root and false attach mean the dialog's root view is not added to any parent here.
        return (TrackDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_dialog, null, false, component);
    }

    public static TrackDialogBinding bind(@NonNull View view) {
        // Falls through to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view, which must belong to tl_track_dialog for the cast to
        // succeed.
        return (TrackDialogBinding)bind(component, view, R.layout.tl_track_dialog);
    }
}
