/*
 * Abstract binding for the focus-mode picker dialog that holds its eight views. Each of the
 * count-down and count-up options has a layout, an icon, a selected-mark icon and a text. The
 * constructor only stores the views it is handed. The static inflate and bind methods create or
 * attach a binding for R.layout.tl_focus_mode_picker_dialog, and the overloads without a component
 * delegate to those with one, passing DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public abstract class FocusModePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView countDownIc;

  @NonNull
  public final ConstraintLayout countDownLayout;

  @NonNull
  public final ImageView countDownSelectedIc;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView countUpIc;

  @NonNull
  public final ConstraintLayout countUpLayout;

  @NonNull
  public final ImageView countUpSelectedIc;

  @NonNull
  public final TextView countUpText;

  /**
   * The caller supplies each view already found in the layout; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  public FocusModePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countDownIc, ConstraintLayout countDownLayout, ImageView countDownSelectedIc,
      TextView countDownText, ImageView countUpIc, ConstraintLayout countUpLayout,
      ImageView countUpSelectedIc, TextView countUpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownIc = countDownIc;
    this.countDownLayout = countDownLayout;
    this.countDownSelectedIc = countDownSelectedIc;
    this.countDownText = countDownText;
    this.countUpIc = countUpIc;
    this.countUpLayout = countUpLayout;
    this.countUpSelectedIc = countUpSelectedIc;
    this.countUpText = countUpText;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FocusModePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusModePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FocusModePickerDialogBinding>inflateInternal(inflater, R.layout.tl_focus_mode_picker_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static FocusModePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusModePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FocusModePickerDialogBinding>inflateInternal(inflater, R.layout.tl_focus_mode_picker_dialog, null, false, component);
  }

  /**
   * Attaches to a view already inflated from R.layout.tl_focus_mode_picker_dialog instead of
   * inflating a new one.
   */
  public static FocusModePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusModePickerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic binding returned for this layout id to this type.
    return (FocusModePickerDialogBinding)bind(component, view, R.layout.tl_focus_mode_picker_dialog);
  }
}
