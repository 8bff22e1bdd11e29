/*
 * Holds the CheckBox, ImageView and TextView of one tag row from tl_task_tag_add_item, plus a
 * bindable Tag. The static inflate and bind methods produce instances through ViewDataBinding.
 * setTag is abstract, so a concrete binding class implements how the Tag is applied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Tag;

public abstract class TaskTagAddItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox tagCheckBox;

  @NonNull
  public final ImageView tagOp;

  @NonNull
  public final TextView tagText;

  /**
   * getTag returns this field. Assign it only through setTag so the implementation sees the
   * change.
   */
  @Bindable
  public Tag tag;

  /**
   * Stores the three views unchanged. The first three arguments go to ViewDataBinding.
   */
  public TaskTagAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox tagCheckBox, ImageView tagOp, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagCheckBox = tagCheckBox;
    this.tagOp = tagOp;
    this.tagText = tagText;
  }

  public abstract void setTag(@Nullable Tag tag);

  @Nullable
  public Tag getTag() {
    return tag;
  }

  @NonNull
  public static TaskTagAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated overload with a null root, so the returned row is not attached to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskTagAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters. With attachToRoot true, the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskTagAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_tag_add_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskTagAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_tag_add_item, null, false, component);
  }

  public static TaskTagAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskTagAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of tl_task_tag_add_item for the cast to succeed.
    return (TaskTagAddItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_tag_add_item);
  }
}
