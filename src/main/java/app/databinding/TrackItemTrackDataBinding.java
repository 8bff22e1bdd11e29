/*
 * Abstract data-binding holder for the tl_track_item_track_data row: a right-hand frame, a project
 * view and a title text, plus a bindable TrackTimeRecordDetail. The record enters through the
 * abstract setTrackRecord and is read back with getTrackRecord. The inflate overloads create the
 * layout and the bind overloads wrap an already inflated view. All of them delegate to
 * ViewDataBinding with the layout id, using the default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail;
import com.valdavo.timelist.widget.project.ProjectView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TrackItemTrackDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemRight;

  @NonNull
  public final ProjectView projectView;

  @NonNull
  public final TextView trackTitle;

  @Bindable
  public TrackTimeRecordDetail trackRecord;

  /**
   * Only stores the three views and passes _localFieldCount to the superclass, which sizes its
   * observer slots from it.
   */
  public TrackItemTrackDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemRight, ProjectView projectView, TextView trackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRight = itemRight;
    this.projectView = projectView;
    this.trackTitle = trackTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the record reaches the views. The annotation
   * allows null.
   */
  public abstract void setTrackRecord(@Nullable TrackTimeRecordDetail trackRecord);

  @Nullable
  public TrackTimeRecordDetail getTrackRecord() {
    // Returns whatever was last stored in trackRecord, or null if nothing has been set.
    return trackRecord;
  }

  @NonNull
  public static TrackItemTrackDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackItemTrackDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the row unparented, with no parent-derived
    // layout params.
    return (TrackItemTrackDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_item_track_data, null, false, component);
  }

  @NonNull
  public static TrackItemTrackDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and relies on the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackItemTrackDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root immediately. With false, root only resolves
    // layout params.
    return (TrackItemTrackDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_item_track_data, root, attachToRoot, component);
  }

  public static TrackItemTrackDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackItemTrackDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the tl_track_item_track_data layout id and casts it to this type.
    return (TrackItemTrackDataBinding) ViewDataBinding.bind(component, view, R.layout.tl_track_item_track_data);
  }
}
