/*
 * Holds the views of a layout that has no bound variables: seven child views, namely two
 * EditTexts, two TextViews, a TLImageView, a TLTextView and a LinearLayout. They are looked up by
 * id into slots 1 to 7 and handed to the parent class, and the root FrameLayout fills slot 0.
 * Because nothing in the layout is bound to data, invalidateAll sets one bit and executeBindings
 * only clears it, so the rebind cycle touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.theme.TLImageView;
import com.valdavo.timelist.theme.TLTextView;

public class TaskEditBinding extends TaskAddZalmeDorDialogBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot that the private constructor reads. The slot order differs from the
    // parent's argument order; for example, dateLayout in slot 4 is passed as the first argument.
    sViewsWithIds.put(R.id.taskTitleEdit, 1);
    sViewsWithIds.put(R.id.recommendBtn, 2);
    sViewsWithIds.put(R.id.taskDescEdit, 3);
    sViewsWithIds.put(R.id.dateLayout, 4);
    sViewsWithIds.put(R.id.dateText, 5);
    sViewsWithIds.put(R.id.descBtn, 6);
    sViewsWithIds.put(R.id.taskAddBtn, 7);
  }
  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  public TaskEditBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TaskEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observed object, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TLImageView) bindings[6]
        , (TextView) bindings[2]
        , (TLTextView) bindings[7]
        , (EditText) bindings[3]
        , (EditText) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag the root was found by, so it carries no binding marker afterwards.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts at -1 so that hasPendingBindings() reports pending work before invalidateAll() runs.
   */
  private long dirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag this binding uses; it just marks that a rebind pass is due.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      return true;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so clearing the flags is the whole pass; after it,
    // hasPendingBindings returns false until invalidateAll runs again.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
