/*
 * Gives typed access to the views of the tl_chart_page_fragment layout, a date selector and a
 * container frame, plus one bindable view model slot. Every static inflate and bind overload ends
 * in ViewDataBinding, which either inflates the layout resource or attaches to an existing view
 * tree. The overloads without a component pass DataBindingUtil's default component. A concrete
 * subclass must implement setViewModel, while getViewModel only reads the field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.chart.page.ChartPageDateViewModel;
import com.valdavo.timelist.module.chart.widget.ChartDateSelectView;

public abstract class ChartPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ChartDateSelectView chartDateSelectView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Public, so callers can read or assign it directly. Only setViewModel reaches the subclass
   * implementation; assigning the field skips that call.
   */
  @Bindable
  public ChartPageDateViewModel viewModel;

  public ChartPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartDateSelectView chartDateSelectView, FrameLayout fragmentContainer) {
    // _localFieldCount sizes the base class's table of observed fields. The view references are
    // stored only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartDateSelectView = chartDateSelectView;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable ChartPageDateViewModel viewModel);

  @Nullable
  public ChartPageDateViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ChartPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) calls inflate(inflater, default component), which calls
    // inflateInternal with root null and attachToRoot false, so the returned tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChartPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same path as the four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_page_fragment, null, false, component);
  }

  public static ChartPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartPageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from tl_chart_page_fragment, because bind
    // picks the binding class by that layout id.
    return (ChartPageFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_chart_page_fragment);
  }
}
