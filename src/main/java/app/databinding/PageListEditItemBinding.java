/*
 * Abstract data-binding holder for the tl_page_list_edit_item layout that only exposes views: an
 * action row with three tappable frames, the item root, a cover image, a name label and an emoji
 * label. It declares no bindable variable, so callers fill these views themselves after inflate or
 * bind. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PageListEditItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout archiveBtn;

  @NonNull
  public final FrameLayout deleteBtn;

  @NonNull
  public final FrameLayout editBtn;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView pageCover;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final EmojiAppCompatTextView projectEmoji;

  /**
   * Parameters are positional and several share a type, such as the three FrameLayout buttons and
   * the two LinearLayout containers. A swapped argument would still compile but would point a
   * field at the wrong view.
   */
  public PageListEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, FrameLayout archiveBtn, FrameLayout deleteBtn,
      FrameLayout editBtn, LinearLayout itemRoot, ImageView pageCover, TextView pageName,
      EmojiAppCompatTextView projectEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.archiveBtn = archiveBtn;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.itemRoot = itemRoot;
    this.pageCover = pageCover;
    this.pageName = pageName;
    this.projectEmoji = projectEmoji;
  }

  @NonNull
  public static PageListEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so this call produces the same result as the
    // deprecated overload given that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageListEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout params.
    return (PageListEditItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_list_edit_item, null, false, component);
  }

  @NonNull
  public static PageListEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and relies on the four-argument overload for the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageListEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root immediately. Passing false
    // with a non-null root only uses root to resolve layout params.
    return (PageListEditItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_list_edit_item, root, attachToRoot, component);
  }

  public static PageListEditItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageListEditItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by tl_page_list_edit_item, and its result is cast to this type.
    return (PageListEditItemBinding) ViewDataBinding.bind(component, view, R.layout.tl_page_list_edit_item);
  }
}
