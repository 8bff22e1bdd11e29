/*
 * Binds a Project to a row layout made of a CheckBox and a TextView. The two views are fixed at
 * construction. The Project is held in mProject, which a concrete subclass's setProject fills and
 * getProject reads. Instances are created through the static inflate overloads, which inflate
 * tl_project_move_item_view_holder, or through bind, which wraps a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProjectMoveItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox projectCheckBox;

  @NonNull
  public final TextView projectName;

  /**
   * Starts null, so getProject returns null until a value has been stored here.
   */
  @Bindable
  public Project mProject;

  public ProjectMoveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox projectCheckBox, TextView projectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectCheckBox = projectCheckBox;
    this.projectName = projectName;
  }

  /**
   * Nullable, so a caller may pass null to clear the bound Project.
   */
  public abstract void setProject(@Nullable Project project);

  @Nullable
  public Project getProject() {
    return mProject;
  }

  @NonNull
  public static ProjectMoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProjectMoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both overloads share
    // one inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectMoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ProjectMoveItemBinding>inflateInternal(inflater, R.layout.tl_project_move_item_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProjectMoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProjectMoveItemBinding>inflateInternal(inflater, R.layout.tl_project_move_item_view_holder, null, false, component);
  }

  public static ProjectMoveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectMoveItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tl_project_move_item_view_holder layout.
    return (ProjectMoveItemBinding)bind(component, view, R.layout.tl_project_move_item_view_holder);
  }
}
