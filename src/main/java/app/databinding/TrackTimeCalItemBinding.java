/*
 * Binds one calendar row of tracked time. It keeps typed references to the duration text, the
 * row's ConstraintLayout, the title text and a Fresco SimpleDraweeView for the cover image, and it
 * exposes a single bindable TrackTimeRecordDetail. setRecord is abstract, so a subclass stores the
 * record and schedules a rebind that feeds the layout's expressions. getRecord returns the stored
 * value. Views are obtained by inflate or bind on tl_track_time_cal_item and passed to the
 * constructor in a fixed order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail;

public abstract class TrackTimeCalItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView durationText;

    @androidx.annotation.NonNull
    public final ConstraintLayout itemContent;

    @androidx.annotation.NonNull
    public final TextView itemTitleText;

    /**
     * SimpleDraweeView loads its image asynchronously through Fresco, so the cover may appear
     * after the rest of the row.
     */
    @androidx.annotation.NonNull
    public final SimpleDraweeView pageCover;

    /**
     * The row's current record, null until setRecord is called. The layout's expressions read it
     * during the binding pass.
     */
    @Bindable
    public TrackTimeRecordDetail record;

    /**
     * A subclass passes the views in this order: duration, content, title, cover. The record
     * starts as null.
     */
    public TrackTimeCalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView durationText, ConstraintLayout itemContent,
                                      TextView itemTitleText, SimpleDraweeView pageCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
        this.itemContent = itemContent;
        this.itemTitleText = itemTitleText;
        this.pageCover = pageCover;
    }

    /**
     * The subclass stores the record and requests a rebind. The views change only when the pass
     * runs, so reading them right after this call can still show the old record.
     */
    public abstract void setRecord(@androidx.annotation.Nullable TrackTimeRecordDetail record);

    @androidx.annotation.Nullable
    public TrackTimeRecordDetail getRecord() {
        return record;
    }

    @androidx.annotation.NonNull
    public static TrackTimeCalItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TrackTimeCalItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TrackTimeCalItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                  @androidx.annotation.Nullable Object bindingComponent) {
        // The cast relies on tl_track_time_cal_item always resolving to this binding type.
        return (TrackTimeCalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_time_cal_item, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TrackTimeCalItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Detached inflation. For list rows, the form that takes the parent with attachToRoot
        // false keeps the parent's layout params.
        return (TrackTimeCalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_time_cal_item, null, false, bindingComponent);
    }

    public static TrackTimeCalItemBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an already inflated row with the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackTimeCalItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The library rejects views that were not inflated from tl_track_time_cal_item.
        return (TrackTimeCalItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_track_time_cal_item);
    }
}
