/*
 * Abstract binding for the dialog in R.layout.tl_task_add_count_down_day_dialog. It holds seven
 * views: title and description inputs, a date row with its text, a description icon button, a
 * recommend text and an add button. It carries no variables. The constructor stores the views, and
 * the static inflate and bind methods create or attach a binding, with the shorter overloads
 * passing DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.theme.TLImageView;
import com.valdavo.timelist.theme.TLTextView;

public abstract class TaskAddZalmeDorDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TLImageView descBtn;

  @NonNull
  public final TextView recommendBtn;

  @NonNull
  public final TLTextView taskAddBtn;

  @NonNull
  public final EditText taskDescEdit;

  @NonNull
  public final EditText taskTitleEdit;

  /**
   * The caller supplies each view already located in the layout; all fields are final, so they
   * stay fixed for the binding's lifetime.
   */
  public TaskAddZalmeDorDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dateLayout, TextView dateText, TLImageView descBtn,
      TextView recommendBtn, TLTextView taskAddBtn, EditText taskDescEdit,
      EditText taskTitleEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.descBtn = descBtn;
    this.recommendBtn = recommendBtn;
    this.taskAddBtn = taskAddBtn;
    this.taskDescEdit = taskDescEdit;
    this.taskTitleEdit = taskTitleEdit;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static TaskAddZalmeDorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskAddZalmeDorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskAddZalmeDorDialogBinding>inflateInternal(inflater, R.layout.tl_task_add_count_down_day_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static TaskAddZalmeDorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskAddZalmeDorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskAddZalmeDorDialogBinding>inflateInternal(inflater, R.layout.tl_task_add_count_down_day_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.tl_task_add_count_down_day_dialog instead of
   * inflating a new one.
   */
  public static TaskAddZalmeDorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskAddZalmeDorDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding returned for this layout id to this type.
    return (TaskAddZalmeDorDialogBinding)bind(component, view, R.layout.tl_task_add_count_down_day_dialog);
  }
}
