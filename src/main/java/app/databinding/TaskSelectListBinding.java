/*
 * Binds a layout made of a root FrameLayout and one RecyclerView, with no data variables. The
 * RecyclerView is looked up by id into slot 1 and passed to the parent class, and the root fills
 * slot 0. The rebind cycle only sets and clears a single dirty bit, so binding changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

public class TaskSelectListBinding extends TaskSelectListFragmentBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the RecyclerView, which is why mapBindings is told two slots: this one and the
    // root's.
    sViewsWithIds.put(R.id.taskSelectListView, 1);
  }
  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  public TaskSelectListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TaskSelectListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll() sets bit 0, so hasPendingBindings() reports pending work until executeBindings() clears it.
    invalidateAll();
  }
  /**
   * Starts with every bit set, so hasPendingBindings() is already true before the constructor body
   * reaches invalidateAll().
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
    // Nothing is bound, so the pass only clears the flags.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
