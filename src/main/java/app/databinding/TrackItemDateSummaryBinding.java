/*
 * Binding for the tl_track_item_date_summary layout. It exposes no view fields, only a bindable
 * DateItem. The concrete subclass implements setTrackItemModel, and getTrackItemModel returns the
 * stored field. The inflate overloads create a new tree and bind wraps an existing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import app.track.DateItem;

public abstract class TrackItemDateSummaryBinding extends ViewDataBinding {

    /**
     * Null until assigned; the getter returns it as stored.
     */
    @Bindable
    public DateItem mTrackItemModel;

    /**
     * No view references are passed, so callers reach this layout's views only through the root
     * view.
     */
    public TrackItemDateSummaryBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted, leaving the item with no date model.
     */
    public abstract void setTrackItemModel(@Nullable DateItem trackItemModel);

    @Nullable
    public DateItem getTrackItemModel() {
        return mTrackItemModel;
    }

    @NonNull
    public static TrackItemDateSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and creates a tree with no parent that is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrackItemDateSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params; with true, the tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackItemDateSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because tl_track_item_date_summary resolves to this binding type.
        return ((TrackItemDateSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_item_date_summary, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static TrackItemDateSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((TrackItemDateSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_item_date_summary, null, false, component));
    }

    public static TrackItemDateSummaryBinding bind(@NonNull View view) {
        // Wraps a view already inflated from tl_track_item_date_summary.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemDateSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        return (TrackItemDateSummaryBinding)ViewDataBinding.bind(component, view, R.layout.tl_track_item_date_summary);
    }
}
