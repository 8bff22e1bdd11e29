/*
 * Exposes the three TextViews of the tl_focus_in_progress_dialog layout as final fields and offers
 * static ways to get an instance. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads end in ViewDataBinding.bind. The shorter overloads
 * fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FocusInProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTrackTitle;

  @NonNull
  public final TextView enterTrackBtn;

  @NonNull
  public final TextView newTrackBtn;

  /**
   * The three views are resolved by the subclass and passed in. _localFieldCount tells the base
   * class how many observable slots to track.
   */
  public FocusInProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTrackTitle, TextView enterTrackBtn, TextView newTrackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTrackTitle = currentTrackTitle;
    this.enterTrackBtn = enterTrackBtn;
    this.newTrackBtn = newTrackBtn;
  }

  @NonNull
  public static FocusInProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the component overload, which inflates with a null parent and attachToRoot false, so
    // the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FocusInProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusInProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FocusInProgressDialogBinding>inflateInternal(inflater, R.layout.tl_focus_in_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FocusInProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FocusInProgressDialogBinding>inflateInternal(inflater, R.layout.tl_focus_in_progress_dialog, null, false, component);
  }

  public static FocusInProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusInProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from tl_focus_in_progress_dialog, because the
    // layout id selects which binding is built.
    return (FocusInProgressDialogBinding)ViewDataBinding.bind(component, view, R.layout.tl_focus_in_progress_dialog);
  }
}
