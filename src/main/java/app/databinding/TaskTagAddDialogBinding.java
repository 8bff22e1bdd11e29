/*
 * Abstract data-binding holder for the tl_task_tag_add_dialog layout: it exposes cancel and
 * confirm text views, a color selector and a tag-name edit field, and binds no variables. Callers
 * inflate it through a static inflate overload or wrap an existing view with bind, then wire the
 * buttons and read the edit text themselves. Both paths hand the layout id to ViewDataBinding and
 * cast the result. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaskTagAddDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ColorSelectorLayout colorSelectorLayout;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final EditText tagNameEdit;

  /**
   * cancelBtn and sureBtn share the TextView type, so only argument position decides which button
   * lands in which field.
   */
  public TaskTagAddDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, ColorSelectorLayout colorSelectorLayout, TextView sureBtn,
      EditText tagNameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.colorSelectorLayout = colorSelectorLayout;
    this.sureBtn = sureBtn;
    this.tagNameEdit = tagNameEdit;
  }

  @NonNull
  public static TaskTagAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskTagAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the dialog content unparented.
    return (TaskTagAddDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_tag_add_dialog, null, false, component);
  }

  @NonNull
  public static TaskTagAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and relies on the four-argument overload for inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskTagAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the content is added to root at once. With false, a non-null root
    // only supplies layout params.
    return (TaskTagAddDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_tag_add_dialog, root, attachToRoot, component);
  }

  public static TaskTagAddDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskTagAddDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the tl_task_tag_add_dialog layout id and casts it to this type.
    return (TaskTagAddDialogBinding) ViewDataBinding.bind(component, view, R.layout.tl_task_tag_add_dialog);
  }
}
