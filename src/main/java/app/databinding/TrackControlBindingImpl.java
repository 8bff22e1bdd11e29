/*
 * Concrete binding for the track control layout. It maps a root FrameLayout and three TextViews
 * found by id, then hands the TextViews to the FocusInProgressDialogBinding constructor. It binds
 * no data, so a binding pass only clears the dirty flag, and setVariable reports every id as set
 * without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public class TrackControlBindingImpl extends FocusInProgressDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is left for the root, which gives the
    // four slots requested in mapBindings.
    sViewsWithIds.put(R.id.currentTrackTitle, 1);
    sViewsWithIds.put(R.id.enterTrackBtn, 2);
    sViewsWithIds.put(R.id.newTrackBtn, 3);
  }

  public TrackControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private TrackControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 3 are passed in the order of the ids above: currentTrackTitle, enterTrackBtn,
    // then newTrackBtn.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the flag nonzero, so hasPendingBindings reports true until the first pass clears it.
    invalidateAll();
  }

}
