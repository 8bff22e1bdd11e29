/*
 * Binds tl_track_time_cal_fragment and exposes eleven of its views as final typed fields. They are
 * an ImageView, three TextViews, a calendar built from CalendarLayout and CalendarView, a
 * SwipeRefreshLayout, a floating action button, a line chart and two custom track-time views. It
 * also carries one bindable TrackTimeCalViewModel, set through the abstract setViewModel and
 * returned by getViewModel. The static inflate and bind overloads build or wrap the layout, the
 * shorter ones adding DataBindingUtil's default component and forwarding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.module.track.TrackTimeBottomFloatView;
import com.valdavo.timelist.module.track.cal.TrackTimeCalViewModel;
import com.valdavo.timelist.module.track.cal.TrackTimeCalendarListView;
import com.valdavo.timelist.module.track.cal.view.TrackLineChartView;

public abstract class TrackTimeCalFragmentBinding extends ViewDataBinding {
  /**
   * backToday is an ImageView while backTodayBtn is a separate TextView; they are two distinct
   * views despite the similar names.
   */
  @NonNull
  public final ImageView backToday;

  @NonNull
  public final TextView backTodayBtn;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView todayTrackTime;

  /**
   * This FloatingActionButton is the com.github.clans.fab class, not the Material Components one,
   * so its API differs.
   */
  @NonNull
  public final FloatingActionButton trackBtn;

  @NonNull
  public final TrackLineChartView trackLineChartView;

  @NonNull
  public final TrackTimeBottomFloatView trackTimeBottomFloatView;

  @NonNull
  public final TrackTimeCalendarListView trackTimeCalendarListView;

  @Bindable
  public TrackTimeCalViewModel mViewModel;

  /**
   * Parameters follow the fields' alphabetical order; backTodayBtn, dateText and todayTrackTime
   * are all TextView, so passing them out of order still compiles but swaps which view each field
   * names.
   */
  public TrackTimeCalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backToday, TextView backTodayBtn, CalendarLayout calendarLayout,
      CalendarView calendarView, TextView dateText, SwipeRefreshLayout swipeRefreshLayout,
      TextView todayTrackTime, FloatingActionButton trackBtn, TrackLineChartView trackLineChartView,
      TrackTimeBottomFloatView trackTimeBottomFloatView,
      TrackTimeCalendarListView trackTimeCalendarListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToday = backToday;
    this.backTodayBtn = backTodayBtn;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.dateText = dateText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.todayTrackTime = todayTrackTime;
    this.trackBtn = trackBtn;
    this.trackLineChartView = trackLineChartView;
    this.trackTimeBottomFloatView = trackTimeBottomFloatView;
    this.trackTimeCalendarListView = trackTimeCalendarListView;
  }

  /**
   * Abstract; the concrete binding supplies how the new model is stored and pushed to the views.
   */
  public abstract void setViewModel(@Nullable TrackTimeCalViewModel viewModel);

  /**
   * Returns the field as it stands, null until a view model is assigned.
   */
  @Nullable
  public TrackTimeCalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TrackTimeCalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackTimeCalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackTimeCalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackTimeCalFragmentBinding>inflateInternal(inflater, R.layout.tl_track_time_cal_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TrackTimeCalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is not attached and its XML layout_ attributes are not
    // applied.
    return ViewDataBinding.<TrackTimeCalFragmentBinding>inflateInternal(inflater, R.layout.tl_track_time_cal_fragment, null, false, component);
  }

  public static TrackTimeCalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackTimeCalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of tl_track_time_cal_fragment for the lookup and cast to yield this
    // type.
    return (TrackTimeCalFragmentBinding)bind(component, view, R.layout.tl_track_time_cal_fragment);
  }
}
