/*
 * Concrete binding for a layout with a root FrameLayout, a ScrollIndicatorView and a ViewPager,
 * and with nothing to bind. The constructor finds the views, and the rebind cycle only sets and
 * clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabPagerBinding extends ChartFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // These values are slots in the array filled by mapBindings. Slot 0 is the root, so slots 1
    // and 2 are cast to the indicator and the pager below.
    viewsWithIds.put(com.valdavo.timelist.R.id.tabLayout, 1);
    viewsWithIds.put(com.valdavo.timelist.R.id.viewPager, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to the
   * single bit.
   */
  private long dirtyFlags = -1L;

  public TabPagerBinding(@Nullable DataBindingComponent bindingComponent,
     @NonNull View root) {
      this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[1]
          , (androidx.viewpager.widget.ViewPager) bindings[2]
          );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. Any nonzero value keeps hasPendingBindings true until
        // executeBindings runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing to bind; only clear the dirty flags
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
