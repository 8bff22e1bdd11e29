/*
 * Abstract binding for an archived page list item. It holds four views (a name prefix, a cover
 * image, a name and an unarchive button) and two bindable variables: the Project shown and the
 * OnUnArchiveClickListener for the row. Setting either variable is left to subclasses, and the
 * getters return whatever those setters leave in mProject and mProjectPresenter. Static inflate
 * and bind methods create or attach the binding for R.layout.tl_page_archive_manager_list_item.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;
import com.valdavo.timelist.module.project.ProjectArchiveManagerListAdapter.OnUnArchiveClickListener;

public abstract class PageArchiveListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView namePrefix;

  @NonNull
  public final SimpleDraweeView pageCover;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final ImageView unArchiveBtn;

  @Bindable
  public Project mProject;

  @Bindable
  public OnUnArchiveClickListener mProjectPresenter;

  public PageArchiveListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView namePrefix, SimpleDraweeView pageCover, TextView pageName,
      ImageView unArchiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.namePrefix = namePrefix;
    this.pageCover = pageCover;
    this.pageName = pageName;
    this.unArchiveBtn = unArchiveBtn;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and rebound; getProject sees it only
   * once mProject is written.
   */
  public abstract void setProject(@Nullable Project Project);

  @Nullable
  public Project getProject() {
    return mProject;
  }

  public abstract void setProjectPresenter(
      @Nullable OnUnArchiveClickListener ProjectPresenter);

  /**
   * Null until setProjectPresenter has stored a listener in mProjectPresenter.
   */
  @Nullable
  public OnUnArchiveClickListener getProjectPresenter() {
    return mProjectPresenter;
  }

  @NonNull
  public static PageArchiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageArchiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageArchiveListItemBinding>inflateInternal(inflater, R.layout.tl_page_archive_manager_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PageArchiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageArchiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageArchiveListItemBinding>inflateInternal(inflater, R.layout.tl_page_archive_manager_list_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from R.layout.tl_page_archive_manager_list_item rather
   * than inflating a new one.
   */
  public static PageArchiveListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageArchiveListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding returned for this layout id to this type.
    return (PageArchiveListItemBinding)bind(component, view, R.layout.tl_page_archive_manager_list_item);
  }
}
