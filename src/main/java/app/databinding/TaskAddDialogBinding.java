/*
 * Abstract data-binding holder for the tl_task_add_dialog layout, exposing only its bottom action
 * layout and its normal task view as final fields. It declares no bindable variable, so code using
 * it works with those two custom views directly. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The variants without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.add.views.TaskAddBottomActionLayout;
import com.valdavo.timelist.module.task.add.views.TaskAddNormalView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaskAddDialogBinding extends ViewDataBinding {
  @NonNull
  public final TaskAddBottomActionLayout bottomActionLayout;

  @NonNull
  public final TaskAddNormalView normalView;

  /**
   * Both views are stored as given; the constructor does no lookup of its own.
   */
  public TaskAddDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaskAddBottomActionLayout bottomActionLayout, TaskAddNormalView normalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionLayout = bottomActionLayout;
    this.normalView = normalView;
  }

  @NonNull
  public static TaskAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the dialog content unparented.
    return (TaskAddDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_add_dialog, null, false, component);
  }

  @NonNull
  public static TaskAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the content is added to root at once. With false, root only supplies
    // layout params.
    return (TaskAddDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_add_dialog, root, attachToRoot, component);
  }

  public static TaskAddDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskAddDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the tl_task_add_dialog layout id and casts it to this type.
    return (TaskAddDialogBinding) ViewDataBinding.bind(component, view, R.layout.tl_task_add_dialog);
  }
}
