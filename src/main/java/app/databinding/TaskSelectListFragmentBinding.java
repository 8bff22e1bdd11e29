/*
 * Declares the single RecyclerView of the tl_task_select_list_fragment layout and offers static
 * bind and inflate entry points for it. The concrete TaskSelectListBinding supplies that
 * RecyclerView to the constructor. Each short overload adds the default binding component and ends
 * in a ViewDataBinding call that names this layout, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

public abstract class TaskSelectListFragmentBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView taskSelectListView;

  public TaskSelectListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView taskSelectListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskSelectListView = taskSelectListView;
  }

  public static TaskSelectListFragmentBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an inflated view with the default component; the view should be the root of
    // tl_task_select_list_fragment.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskSelectListFragmentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes that the binding the library builds for this layout extends this class.
    return (TaskSelectListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_select_list_fragment);
  }

  @androidx.annotation.NonNull
  public static TaskSelectListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TaskSelectListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TaskSelectListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is not
    // added to it.
    return (TaskSelectListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_select_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TaskSelectListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is given, so the root has no parent layout params and stays detached.
    return (TaskSelectListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_select_list_fragment, null, false, component);
  }
}
