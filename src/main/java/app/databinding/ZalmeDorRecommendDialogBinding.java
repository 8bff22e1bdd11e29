/*
 * Binds tl_count_down_day_recommend_dialog, exposing zalmeDorRecommendListView as its one view
 * field and a ZalmeDorViewModel as its one bindable variable. setViewModel is abstract and
 * implemented by ZalmeDorRecommendDialogBindingImpl, which stores the model, marks it dirty and
 * schedules a rebind that feeds the model's recommend list to the RecyclerView; getViewModel
 * returns the stored field. Every inflate and bind path uses the same layout id, so a view
 * inflated here can later be passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

import zalmedor.ZalmeDorViewModel;

public abstract class ZalmeDorRecommendDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView zalmeDorRecommendListView;

  /**
   * Written by setViewModel in the concrete binding and read in its executeBindings; null makes
   * executeBindings pass null items to the adapter.
   */
  @Bindable
  public ZalmeDorViewModel mViewModel;

  /**
   * The view model is not a constructor argument; the field starts null until setViewModel runs.
   */
  public ZalmeDorRecommendDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView zalmeDorRecommendListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zalmeDorRecommendListView = zalmeDorRecommendListView;
  }

  public abstract void setViewModel(@Nullable ZalmeDorViewModel viewModel);

  @Nullable
  public ZalmeDorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZalmeDorRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZalmeDorRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZalmeDorRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZalmeDorRecommendDialogBinding>inflateInternal(inflater, R.layout.tl_count_down_day_recommend_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ZalmeDorRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the dialog root stays detached and its XML layout_ attributes are
    // ignored.
    return ViewDataBinding.<ZalmeDorRecommendDialogBinding>inflateInternal(inflater, R.layout.tl_count_down_day_recommend_dialog, null, false, component);
  }

  public static ZalmeDorRecommendDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalmeDorRecommendDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ZalmeDorRecommendDialogBinding)bind(component, view, R.layout.tl_count_down_day_recommend_dialog);
  }
}
