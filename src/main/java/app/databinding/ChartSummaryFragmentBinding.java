/*
 * Holds direct references to the four views of the chart summary layout and a bindable summary
 * view model, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory without a component argument forwards to one that uses
 * DataBindingUtil's default component, so every path ends in ViewDataBinding.inflateInternal or
 * bind with the same layout id. The concrete subclass supplies setSummary, which has to store into
 * mSummary because getSummary reads that field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.chart.summary.ChartSummaryFragmentViewModel;
import com.valdavo.timelist.module.chart.summary.ChartSummaryItemView;
import com.valdavo.timelist.module.chart.widget.ChartTimeBarView;
import com.valdavo.timelist.module.chart.widget.ChartTimePieView;

public abstract class ChartSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ChartSummaryItemView summaryItem;

  @NonNull
  public final ChartTimeBarView timeBar;

  @NonNull
  public final ChartTimePieView timePie;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public ChartSummaryFragmentViewModel mSummary;

  /**
   * The view arguments go unchanged into the public final fields; localFieldCount is the number of
   * observed fields the subclass tracks and is handed straight to the base class.
   */
  public ChartSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChartSummaryItemView chartSummaryItemView, ChartTimeBarView chartTimeBarView,
      ChartTimePieView chartTimePieView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryItem = chartSummaryItemView;
    this.timeBar = chartTimeBarView;
    this.timePie = chartTimePieView;
    this.swipeRefresh = swipeRefreshLayout;
  }

  /**
   * Implemented by the concrete binding; getSummary returns whatever it last stored in mSummary,
   * so it is null until a model is set.
   */
  public abstract void setSummary(@Nullable ChartSummaryFragmentViewModel summary);

  @Nullable
  public ChartSummaryFragmentViewModel getSummary() {
    return mSummary;
  }

  @NonNull
  public static ChartSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflated root comes back unattached and the caller must add
    // it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChartSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_summary_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ChartSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_summary_fragment, null, false, bindingComponent);
  }

  public static ChartSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only when the view was inflated from the chart summary layout, because the
    // base bind picks the binding class from that layout id.
    return (ChartSummaryFragmentBinding)bind(bindingComponent, view, R.layout.tl_chart_summary_fragment);
  }
}
