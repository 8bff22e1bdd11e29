/*
 * Holds the views of a layout that has no bound variables: two groups of four views, each group a
 * ConstraintLayout, two ImageViews and a TextView, looked up by id into slots 1 to 8. The slots
 * are reordered into the parent constructor's argument order, and the root FrameLayout fills slot
 * 0. The rebind cycle only sets and clears one dirty bit, so binding changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public class TrackTimerBinding extends FocusModePickerDialogBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the countDown views and slots 5 to 8 the countUp views. The parent
    // receives them reordered; for example, countDownIc in slot 2 is passed first and
    // countDownLayout in slot 1 second.
    sViewsWithIds.put(R.id.countDownLayout, 1);
    sViewsWithIds.put(R.id.countDownIc, 2);
    sViewsWithIds.put(R.id.countDownText, 3);
    sViewsWithIds.put(R.id.countDownSelectedIc, 4);
    sViewsWithIds.put(R.id.countUpLayout, 5);
    sViewsWithIds.put(R.id.countUpIc, 6);
    sViewsWithIds.put(R.id.countUpText, 7);
    sViewsWithIds.put(R.id.countUpSelectedIc, 8);
  }
  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  public TrackTimerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Nine slots: the root at 0 plus the eight ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TrackTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[8]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag the root was found by, so it carries no binding marker afterwards.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts at -1 so that hasPendingBindings() reports pending work even before invalidateAll() runs.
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
      // Bit 0 is the only flag used; it just marks that a rebind pass is due.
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
    // There are no expressions, so the pass only clears the flags, after which hasPendingBindings
    // returns false until invalidateAll runs again.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
