/*
 * Gives typed access to the tl_project_move_to_dialog layout, whose only exposed view is a
 * RecyclerView. Static inflate and bind methods create an instance for that layout, and the
 * constructor stores the list view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

public abstract class TlProjectMoveToDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView selectedProjectItem;

  /**
   * The RecyclerView argument is stored without checks, so a null passed in stays null despite the
   * annotation on the field.
   */
  public TlProjectMoveToDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView selectedProjectItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedProjectItem = selectedProjectItem;
  }

  @NonNull
  public static TlProjectMoveToDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent, and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TlProjectMoveToDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_project_move_to_dialog, null, false, component);
  }

  @NonNull
  public static TlProjectMoveToDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TlProjectMoveToDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_project_move_to_dialog, root, attachToRoot, component);
  }

  public static TlProjectMoveToDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TlProjectMoveToDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast relies on it coming from
    // tl_project_move_to_dialog.
    return (TlProjectMoveToDialogBinding)bind(component, view, R.layout.tl_project_move_to_dialog);
  }
}
