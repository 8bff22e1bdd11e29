/*
 * Binds tl_task_tag_add_quick_dialog, exposing cancelBtn, sureBtn, the TagFlexBoxLayout tagLayout
 * and the ImageView tagSettingBtn as final fields, and carries a TagViewModel as its one bindable
 * variable. The view model enters through the abstract setViewModel and is read back by
 * getViewModel from mViewModel. Instances come from inflate, which creates the dialog's views, or
 * bind, which wraps an already inflated root; each shorter overload adds DataBindingUtil's default
 * component.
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

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout;

import com.valdavo.timelist.module.task.tag.TagViewModel;

public abstract class TaskTagAddQuickDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TagFlexBoxLayout tagLayout;

  @NonNull
  public final ImageView tagSettingBtn;

  /**
   * Null until a view model is assigned; getViewModel returns it without any check.
   */
  @Bindable
  public TagViewModel mViewModel;

  /**
   * Views arrive in alphabetical field order; cancelBtn and sureBtn share the TextView type, so
   * swapping them would compile but bind each field to the other view.
   */
  public TaskTagAddQuickDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextView sureBtn, TagFlexBoxLayout tagLayout,
      ImageView tagSettingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
    this.tagLayout = tagLayout;
    this.tagSettingBtn = tagSettingBtn;
  }

  public abstract void setViewModel(@Nullable TagViewModel viewModel);

  @Nullable
  public TagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TaskTagAddQuickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskTagAddQuickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskTagAddQuickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskTagAddQuickDialogBinding>inflateInternal(inflater, R.layout.tl_task_tag_add_quick_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskTagAddQuickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached and its XML layout_ attributes are
    // ignored.
    return ViewDataBinding.<TaskTagAddQuickDialogBinding>inflateInternal(inflater, R.layout.tl_task_tag_add_quick_dialog, null, false, component);
  }

  public static TaskTagAddQuickDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskTagAddQuickDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for view under this layout id.
    return (TaskTagAddQuickDialogBinding)bind(component, view, R.layout.tl_task_tag_add_quick_dialog);
  }
}
