/*
 * Binds the track time record detail layout. It exposes twelve views as final fields and one
 * @Bindable TrackTimeRecordDetailViewModel. The constructor copies each view argument into the
 * field of the same name after the base constructor returns. The model setter is abstract, so a
 * concrete subclass decides how a new model reaches the views, while the getter only returns the
 * stored field. The static bindView and inflateView overloads bind an existing view or inflate the
 * layout, and any overload without a component passes DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.track.detail.TrackTimeRecordDetailViewModel;
import com.valdavo.timelist.theme.TLEditText;
import com.valdavo.timelist.theme.TLImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TrackTimeRecordDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final LinearLayout durationLayout;

    @NonNull
    public final TLImageView folderImg;

    @NonNull
    public final LinearLayout pageLayout;

    @NonNull
    public final TextView pageName;

    @NonNull
    public final TextView totalDurationText;

    @NonNull
    public final LinearLayout totalLayout;

    @NonNull
    public final TextView trackDate;

    @NonNull
    public final TextView trackDuration;

    @NonNull
    public final TextView trackId;

    @NonNull
    public final TLEditText trackTitle;

    /**
     * Model last stored by setTrackDetail. As a Java field it starts as null.
     */
    @Bindable
    public TrackTimeRecordDetailViewModel mTrackDetail;

    /**
     * Many parameters share a type: five TextViews besides the edit text, and four LinearLayouts.
     * Swapping two of the same type still compiles but wires the wrong views, so callers must keep
     * this exact order.
     */
    public TrackTimeRecordDetailFragmentBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, LinearLayout dateLayout, TextView deleteBtn,
                                                   LinearLayout durationLayout, TLImageView folderImg,
                                                   LinearLayout pageLayout, TextView pageName,
                                                   TextView totalDurationText, LinearLayout totalLayout,
                                                   TextView trackDate, TextView trackDuration,
                                                   TextView trackId, TLEditText trackTitle) {
        // The fields are assigned only after this call returns, so they are null during base
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLayout = dateLayout;
        this.deleteBtn = deleteBtn;
        this.durationLayout = durationLayout;
        this.folderImg = folderImg;
        this.pageLayout = pageLayout;
        this.pageName = pageName;
        this.totalDurationText = totalDurationText;
        this.totalLayout = totalLayout;
        this.trackDate = trackDate;
        this.trackDuration = trackDuration;
        this.trackId = trackId;
        this.trackTitle = trackTitle;
    }

    /**
     * Subclass implementation stores the model in mTrackDetail. Null is allowed and leaves no
     * model bound.
     */
    public abstract void setTrackDetail(@Nullable TrackTimeRecordDetailViewModel trackDetail);

    @Nullable
    public TrackTimeRecordDetailViewModel getTrackDetail() {
        // Returns the stored model without triggering any binding work.
        return mTrackDetail;
    }

    public static TrackTimeRecordDetailFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackTimeRecordDetailFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from tl_track_time_record_detail_fragment and
        // casts the binding to this type.
        return (TrackTimeRecordDetailFragmentBinding)bind(component, view, R.layout.tl_track_time_record_detail_fragment);
    }

    @NonNull
    public static TrackTimeRecordDetailFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrackTimeRecordDetailFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrackTimeRecordDetailFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for this layout id. The parent and attachToRoot
        // decide whether the root is added to the parent.
        return (TrackTimeRecordDetailFragmentBinding) inflateInternal(inflater, R.layout.tl_track_time_record_detail_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TrackTimeRecordDetailFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout_ attributes are ignored and the view is returned
        // detached.
        return (TrackTimeRecordDetailFragmentBinding)inflateInternal(inflater, R.layout.tl_track_time_record_detail_fragment, null, false, component);
    }
}
