/*
 * Declares the fifteen views of the tl_track_home_fragment layout and two bindable variables,
 * listener and mViewModel, both of type TrackHomeViewModel. The constructor stores the views
 * handed in by a concrete subclass, which also implements setViewModel and setListener. The static
 * bind and inflate overloads add the default binding component when none is given and end in
 * ViewDataBinding calls that name this layout. Only listener has a getter here; mViewModel is
 * protected, so it can be reached only from subclasses and this package.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.track.TrackHomeViewModel;
import com.valdavo.timelist.module.track.TrackTimerItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TrackHomeFragmentBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final ImageView focusIc;

  @androidx.annotation.NonNull
  public final TextView focusText;

  @androidx.annotation.NonNull
  public final FrameLayout headerLayout;

  @androidx.annotation.NonNull
  public final FrameLayout homeActionLayout;

  @androidx.annotation.NonNull
  public final LinearLayout seeAllBtn;

  @androidx.annotation.NonNull
  public final ConstraintLayout startTrackItemView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @androidx.annotation.NonNull
  public final LinearLayout trackDataLayout;

  @androidx.annotation.NonNull
  public final RecyclerView trackDataListView;

  @androidx.annotation.NonNull
  public final LinearLayout trackManualBtn;

  @androidx.annotation.NonNull
  public final ImageView trackManualIc;

  @androidx.annotation.NonNull
  public final TextView trackManualText;

  @androidx.annotation.NonNull
  public final LinearLayout trackTimerBtn;

  @androidx.annotation.NonNull
  public final TrackTimerItemView trackTimerItemView;

  /**
   * Public, so it can be assigned directly, but that bypasses setListener, the declared path for
   * giving the binding a new value.
   */
  @Bindable
  public TrackHomeViewModel listener;

  /** The view model the layout's expressions read (its items list). */
  @Bindable
  protected TrackHomeViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the view names. Several share a type (four
   * LinearLayouts and two each of ConstraintLayout, FrameLayout, ImageView and TextView), so
   * swapping two of the same type would still compile but store the wrong view in each field.
   */
  public TrackHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView focusIc, TextView focusText,
      FrameLayout headerLayout, FrameLayout homeActionLayout, LinearLayout seeAllBtn,
      ConstraintLayout startTrackItemView, SmartRefreshLayout swipeRefreshLayout,
      LinearLayout trackDataLayout, RecyclerView trackDataListView, LinearLayout trackManualBtn,
      ImageView trackManualIc, TextView trackManualText, LinearLayout trackTimerBtn,
      TrackTimerItemView trackTimerItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.focusIc = focusIc;
    this.focusText = focusText;
    this.headerLayout = headerLayout;
    this.homeActionLayout = homeActionLayout;
    this.seeAllBtn = seeAllBtn;
    this.startTrackItemView = startTrackItemView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trackDataLayout = trackDataLayout;
    this.trackDataListView = trackDataListView;
    this.trackManualBtn = trackManualBtn;
    this.trackManualIc = trackManualIc;
    this.trackManualText = trackManualText;
    this.trackTimerBtn = trackTimerBtn;
    this.trackTimerItemView = trackTimerItemView;
  }

  public static TrackHomeFragmentBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an inflated view with the default component; the view should be the root of
    // tl_track_home_fragment.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackHomeFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes that the binding the library builds for this layout extends this class.
    return (TrackHomeFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_track_home_fragment);
  }

  @androidx.annotation.NonNull
  public static TrackHomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TrackHomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TrackHomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is not
    // added to it.
    return (TrackHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_home_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TrackHomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is given, so the root has no parent layout params and stays detached.
    return (TrackHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_home_fragment, null, false, component);
  }

  /**
   * Abstract here; the concrete binding decides how a new view model reaches the layout.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable TrackHomeViewModel viewModel);

  /**
   * Takes the same type as setViewModel, so one object can be passed to both setters.
   */
  public abstract void setListener(@androidx.annotation.Nullable TrackHomeViewModel listener);

  @androidx.annotation.Nullable
  public TrackHomeViewModel getListener() {
    // Returns the stored field, which is null until a listener is set.
    return listener;
  }
}
