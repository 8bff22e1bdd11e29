/*
 * Base binding for the task detail tag add item layout. It holds the category name TextView and
 * the tag LinearLayout, plus two bindable variables: the Tag being shown and the
 * TagFlexBoxLayout.TagItemListener that is told about clicks. Overloads without a component supply
 * DataBindingUtil's default one, and every overload reaches inflateInternal or bind with this
 * layout id. The subclass implements both setters and must write mTag and mListener, which the
 * getters return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Tag;
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout;

public abstract class TagAddItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout tagLayout;

  @Bindable
  public Tag mTag;

  @Bindable
  public TagFlexBoxLayout.TagItemListener mListener;

  /**
   * Both view references stay fixed for the life of the binding.
   */
  public TagAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.tagLayout = tagLayout;
  }

  /**
   * Takes a Tag model, not a View tag; getTag returns that model, or null if none has been set.
   */
  public abstract void setTag(@Nullable Tag tag);

  @Nullable
  public Tag getTag() {
    return mTag;
  }

  public abstract void setListener(@Nullable TagFlexBoxLayout.TagItemListener listener);

  @Nullable
  public TagFlexBoxLayout.TagItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static TagAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated item is added to root; the binding is returned either
    // way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_detail_tag_add_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TagAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_detail_tag_add_item, null, false, bindingComponent);
  }

  public static TagAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagAddItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from the tag add item layout.
    return (TagAddItemBinding)bind(bindingComponent, view, R.layout.tl_task_detail_tag_add_item);
  }
}
