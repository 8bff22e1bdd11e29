/*
 * Declares the binding for tl_page_manager_fragment: a RecyclerView, a SwipeRefreshLayout and a
 * bindable ProjectListViewModel slot. The inflate overloads create the view tree; the bind
 * overloads attach to one that already exists. Every path passes the same layout id to
 * ViewDataBinding and uses the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;
import project.ProjectListViewModel;

public abstract class PageManagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pageListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until something stores a model. The getter returns this field unchanged.
   */
  @Bindable
  public ProjectListViewModel mPageManagerViewModel;

  /**
   * Only stores the two views after the base constructor runs; each final field is assigned once
   * here.
   */
  public PageManagerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView pageListView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageListView = pageListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Concrete implementations decide how the model reaches pageListView and swipeRefreshLayout.
   */
  public abstract void setPageManagerViewModel(@Nullable ProjectListViewModel pageManagerViewModel);

  @Nullable
  public ProjectListViewModel getPageManagerViewModel() {
    return mPageManagerViewModel;
  }

  @NonNull
  public static PageManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, so the result is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent with attachToRoot false to keep its layout params without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_manager_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PageManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_manager_fragment, null, false, component);
  }

  /**
   * The view must come from tl_page_manager_fragment, because the layout id below is fixed.
   */
  public static PageManagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageManagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PageManagerFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_page_manager_fragment);
  }
}
