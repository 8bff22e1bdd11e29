/*
 * Typed holder for a page manager list row inflated from tl_page_manager_list_item. The row has a
 * cover image, two text views, three FrameLayout buttons and a bindable Project. Each static
 * inflate and bind method resolves to ViewDataBinding with that layout. setProject is abstract, so
 * a concrete binding class implements how the project is applied to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;

public abstract class PageManagerListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout deleteBtn;

  @NonNull
  public final FrameLayout editBtn;

  @NonNull
  public final TextView namePrefix;

  @NonNull
  public final SimpleDraweeView pageCover;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final FrameLayout sortBtn;

  /**
   * getProject reads this field. Assigning it directly bypasses setProject and its implementation.
   */
  @Bindable
  public Project project;

  /**
   * Stores each view argument unchanged in its final field. The first three arguments go to
   * ViewDataBinding.
   */
  public PageManagerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout deleteBtn, FrameLayout editBtn, TextView namePrefix,
      SimpleDraweeView pageCover, TextView pageName, FrameLayout sortBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.namePrefix = namePrefix;
    this.pageCover = pageCover;
    this.pageName = pageName;
    this.sortBtn = sortBtn;
  }

  public abstract void setProject(@Nullable Project project);

  @Nullable
  public Project getProject() {
    return project;
  }

  @NonNull
  public static PageManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the deprecated overload, which returns a root that is not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. With attachToRoot true, the row is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_manager_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PageManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_manager_list_item, null, false, component);
  }

  public static PageManagerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageManagerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a tl_page_manager_list_item layout.
    return (PageManagerListItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_page_manager_list_item);
  }
}
