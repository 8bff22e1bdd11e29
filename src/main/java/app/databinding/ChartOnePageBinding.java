/*
 * Gives typed access to the views of the tl_chart_one_page_fragment layout and holds the
 * ChartOnePageViewModel bound to it. Callers get an instance in one of two ways: the static
 * inflate overloads inflate the layout, or bind wraps a view that was already inflated. Both
 * routes pass the layout id to ViewDataBinding. The five view fields are fixed at construction,
 * while the view model is set later through the abstract setter and read back with getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.chart.onepage.ChartOnePageViewModel;
import com.valdavo.timelist.module.chart.onepage.views.ChartDateNavigateView;
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePagePieView;
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePageProjectListView;
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePageTrendView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChartOnePageBinding extends ViewDataBinding {
  @NonNull
  public final ChartDateNavigateView dateNavigateView;

  @NonNull
  public final ChartOnePageProjectListView projectListView;

  @NonNull
  public final ChartOnePagePieView pieView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ChartOnePageTrendView trendView;

  /**
   * Read by getViewModel; this class never writes it, so a subclass's setViewModel must store the
   * model here.
   */
  @Bindable
  public ChartOnePageViewModel mViewModel;

  /**
   * The views arrive already found in the layout; the onePageProjectListView argument fills the
   * projectListView field.
   */
  public ChartOnePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartDateNavigateView dateNavigateView, ChartOnePageProjectListView onePageProjectListView,
      ChartOnePagePieView pieView, SwipeRefreshLayout swipeRefreshLayout,
      ChartOnePageTrendView trendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateNavigateView = dateNavigateView;
    this.projectListView = onePageProjectListView;
    this.pieView = pieView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trendView = trendView;
  }

  /**
   * Abstract, so the concrete binding defines how a new model, possibly null, is stored and
   * applied to the views.
   */
  public abstract void setViewModel(@Nullable ChartOnePageViewModel viewModel);

  @Nullable
  public ChartOnePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChartOnePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChartOnePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartOnePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; the type argument fixes the
    // result type.
    return ViewDataBinding.<ChartOnePageBinding>inflateInternal(inflater, R.layout.tl_chart_one_page_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChartOnePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChartOnePageBinding>inflateInternal(inflater, R.layout.tl_chart_one_page_fragment, null, false, component);
  }

  public static ChartOnePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartOnePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tl_chart_one_page_fragment layout, so the binding
    // returned for it has this type.
    return (ChartOnePageBinding)bind(component, view, R.layout.tl_chart_one_page_fragment);
  }
}
