/*
 * Binds tl_task_archive_fragment, exposing its archiveTaskListView RecyclerView and its
 * SmartRefreshLayout as final fields, and carries one bindable variable, a TaskArchiveViewModel.
 * The view model goes in through the abstract setViewModel, which a concrete subclass implements,
 * and comes back out of getViewModel. Callers obtain the binding from inflate or bind; the shorter
 * overloads add DataBindingUtil's default component and forward.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.task.viewmodel.TaskArchiveViewModel;

public abstract class TaskArchiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView archiveTaskListView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Backing field read by getViewModel; null until a view model is assigned.
   */
  @Bindable
  public TaskArchiveViewModel mViewModel;

  /**
   * Takes only the two views; the view model is not a constructor argument and starts null.
   */
  public TaskArchiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView archiveTaskListView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveTaskListView = archiveTaskListView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Left abstract so the concrete binding supplies how the new model is stored and reflected in
   * the views.
   */
  public abstract void setViewModel(@Nullable TaskArchiveViewModel viewModel);

  @Nullable
  public TaskArchiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TaskArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskArchiveFragmentBinding>inflateInternal(inflater, R.layout.tl_task_archive_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskArchiveFragmentBinding>inflateInternal(inflater, R.layout.tl_task_archive_fragment, null, false, component);
  }

  public static TaskArchiveFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskArchiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of tl_task_archive_fragment for the lookup and cast to match this type.
    return (TaskArchiveFragmentBinding)bind(component, view, R.layout.tl_task_archive_fragment);
  }
}
