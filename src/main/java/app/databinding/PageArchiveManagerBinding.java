/*
 * Binds the archive manager page layout, exposing its page list RecyclerView and a bindable
 * ProjectArchiveViewModel. The static inflate and bind overloads mirror each other: versions
 * without a component fill in DataBindingUtil's default one, then inflate or bind against the
 * archive manager layout id. A concrete subclass implements setViewModel and must keep mViewModel
 * current so that getViewModel reports it.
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
import project.ProjectArchiveViewModel;

public abstract class PageArchiveManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pageList;

  @Bindable
  public ProjectArchiveViewModel mViewModel;

  /**
   * pageArchiveListView becomes the pageList field; no other view of the layout is kept here.
   */
  public PageArchiveManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pageArchiveListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageList = pageArchiveListView;
  }

  public abstract void setViewModel(@Nullable ProjectArchiveViewModel viewModel);

  @Nullable
  public ProjectArchiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageArchiveManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageArchiveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageArchiveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_archive_manager_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PageArchiveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller adds
    // the returned root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_archive_manager_fragment, null, false, bindingComponent);
  }

  public static PageArchiveManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageArchiveManagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Fails with a ClassCastException if the view's layout maps to a different binding type.
    return (PageArchiveManagerBinding)bind(bindingComponent, view, R.layout.tl_page_archive_manager_fragment);
  }
}
