/*
 * Binds a Cover to an item layout whose only id'd view is a Fresco SimpleDraweeView. coverImg is
 * set once at construction. The Cover is held in mCover, which getCover reads and which the
 * abstract setCover leaves to a subclass to fill. The static inflate overloads inflate
 * tl_task_cover_group_item, and bind wraps a view inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.querymap.Cover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaskCoverGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImg;

  /**
   * Null until a value is stored; getCover returns whatever is held here.
   */
  @Bindable
  public Cover mCover;

  public TaskCoverGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
  }

  public abstract void setCover(@Nullable Cover cover);

  @Nullable
  public Cover getCover() {
    return mCover;
  }

  @NonNull
  public static TaskCoverGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskCoverGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskCoverGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends either here or in the overload below, and both pass the same
    // layout id to inflateInternal.
    return ViewDataBinding.<TaskCoverGroupItemBinding>inflateInternal(inflater, R.layout.tl_task_cover_group_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskCoverGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskCoverGroupItemBinding>inflateInternal(inflater, R.layout.tl_task_cover_group_item, null, false, component);
  }

  public static TaskCoverGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCoverGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tl_task_cover_group_item layout.
    return (TaskCoverGroupItemBinding)bind(component, view, R.layout.tl_task_cover_group_item);
  }
}
