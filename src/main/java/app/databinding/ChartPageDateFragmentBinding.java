/*
 * Gives typed access to the views of the tl_chart_page_date_fragment layout and holds the
 * ChartPageDateViewModel shown on that page. An instance comes from an inflate overload, which
 * inflates the layout, or from bind, which wraps a view already inflated from it. Every overload
 * ends in ViewDataBinding with the same layout id. The six view fields are fixed at construction,
 * while the page model changes through the abstract setPageModel, which a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.chart.widget.ChartTimePieView;
import com.valdavo.timelist.module.chart.page.ChartPageDateViewModel;

public abstract class ChartPageDateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ChartTimePieView chartTimePieView;

  @NonNull
  public final FrameLayout dateLeftBtn;

  @NonNull
  public final FrameLayout dateRightBtn;

  @NonNull
  public final RecyclerView pageSummaryListView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Public so a subclass can assign it; writing it directly instead of through setPageModel runs
   * no other code, so nothing marks the binding dirty.
   */
  @Bindable
  public ChartPageDateViewModel mPageModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the six views are stored exactly as
   * passed in, with no null checks.
   */
  public ChartPageDateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartTimePieView chartTimePieView, FrameLayout dateLeftBtn, FrameLayout dateRightBtn,
      RecyclerView pageSummaryListView, NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartTimePieView = chartTimePieView;
    this.dateLeftBtn = dateLeftBtn;
    this.dateRightBtn = dateRightBtn;
    this.pageSummaryListView = pageSummaryListView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setPageModel(@Nullable ChartPageDateViewModel pageModel);

  @Nullable
  public ChartPageDateViewModel getPageModel() {
    return mPageModel;
  }

  /**
   * Supplies the default binding component and forwards to the four-argument overload, so all
   * inflation reaches inflateInternal with the same layout id.
   */
  @NonNull
  public static ChartPageDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout's root parameters from XML take effect only when a
   * caller adds the view to a container.
   */
  @NonNull
  public static ChartPageDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless path above, but the caller chooses the binding component.
   */
  @Deprecated
  @NonNull
  public static ChartPageDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChartPageDateFragmentBinding>inflateInternal(inflater, R.layout.tl_chart_page_date_fragment, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root at once; when it is false, root
   * only supplies the layout parameters.
   */
  @Deprecated
  @NonNull
  public static ChartPageDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChartPageDateFragmentBinding>inflateInternal(inflater, R.layout.tl_chart_page_date_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ChartPageDateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartPageDateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding match the view to a binding class; the cast
    // requires the result to be of this type.
    return (ChartPageDateFragmentBinding)bind(component, view, R.layout.tl_chart_page_date_fragment);
  }
}
