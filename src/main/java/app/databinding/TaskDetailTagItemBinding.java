/*
 * Declares the four views and the Tag variable used by bindings of the tl_task_detail_tag_item
 * layout, and offers static bind and inflate entry points for it. The constructor only stores the
 * views passed in by a concrete subclass such as TagItemBinding. That subclass implements setItem,
 * which stores item and schedules a rebind, while getItem returns the stored field. The short bind
 * and inflate overloads add the default binding component and end in ViewDataBinding calls that
 * name this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Tag;
import com.valdavo.timelist.module.task.widget.TagItemView;

public abstract class TaskDetailTagItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView categoryName;

  @androidx.annotation.NonNull
  public final LinearLayout categoryNameSelectedBg;

  @androidx.annotation.NonNull
  public final ImageView tagDeleteBtn;

  @androidx.annotation.NonNull
  public final TagItemView tagLayout;

  /**
   * The field is public, so it can be assigned directly, but that sets no dirty bit and schedules
   * no rebind, unlike setItem in TagItemBinding.
   */
  @Bindable
  public Tag item;

  /**
   * Each view comes from the subclass's mapBindings array. The fields are final, so the views stay
   * fixed for the life of the binding.
   */
  public TaskDetailTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, LinearLayout categoryNameSelectedBg, ImageView tagDeleteBtn,
      TagItemView tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.categoryNameSelectedBg = categoryNameSelectedBg;
    this.tagDeleteBtn = tagDeleteBtn;
    this.tagLayout = tagLayout;
  }

  public static TaskDetailTagItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskDetailTagItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes that the binding the library builds for tl_task_detail_tag_item extends
    // this class.
    return (TaskDetailTagItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_detail_tag_item);
  }

  @androidx.annotation.NonNull
  public static TaskDetailTagItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TaskDetailTagItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TaskDetailTagItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is not
    // added to it.
    return (TaskDetailTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_detail_tag_item, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TaskDetailTagItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is given, so the root has no parent layout params and stays detached.
    return (TaskDetailTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_detail_tag_item, null, false, component);
  }

  /**
   * The concrete binding stores the tag and marks the views that depend on it for the next rebind.
   */
  public abstract void setItem(@androidx.annotation.Nullable Tag item);

  @androidx.annotation.Nullable
  public Tag getItem() {
    // Returns the last value stored, which is null until a tag is set.
    return item;
  }
}
