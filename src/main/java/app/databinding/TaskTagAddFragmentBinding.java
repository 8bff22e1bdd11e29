/*
 * Declares the binding for tl_task_tag_add_fragment, which holds four views and one bindable
 * TagViewModel slot. The views are a create-tag TextView, a TagFlexBoxLayout, a tag RecyclerView
 * and a query EditText. The inflate overloads create the tree; the bind overloads attach to an
 * existing view. Each path funnels into ViewDataBinding with the shared layout id and the default
 * component unless another is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.tag.TagViewModel;
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout;

public abstract class TaskTagAddFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTagBtn;

  @NonNull
  public final TagFlexBoxLayout tabFlexBoxLayout;

  @NonNull
  public final RecyclerView tagListView;

  @NonNull
  public final EditText tagQueryText;

  /**
   * Null until assigned. The getter below returns it without change.
   */
  @Bindable
  public TagViewModel mTagViewModel;

  /**
   * Stores the four views in declaration order after the base constructor has run; each final
   * field is set only here.
   */
  public TaskTagAddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTagBtn, TagFlexBoxLayout tabFlexBoxLayout, RecyclerView tagListView,
      EditText tagQueryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTagBtn = createTagBtn;
    this.tabFlexBoxLayout = tabFlexBoxLayout;
    this.tagListView = tagListView;
    this.tagQueryText = tagQueryText;
  }

  /**
   * The concrete binding decides how the model reaches the query text, the list and the flex
   * layout.
   */
  public abstract void setTagViewModel(@Nullable TagViewModel tagViewModel);

  @Nullable
  public TagViewModel getTagViewModel() {
    return mTagViewModel;
  }

  @NonNull
  public static TaskTagAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskTagAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root immediately; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskTagAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_tag_add_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskTagAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_tag_add_fragment, null, false, component);
  }

  /**
   * Use this when the view already exists, so no second tree is inflated.
   */
  public static TaskTagAddFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskTagAddFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskTagAddFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_tag_add_fragment);
  }
}
