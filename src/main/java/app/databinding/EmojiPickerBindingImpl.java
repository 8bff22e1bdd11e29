/*
 * Concrete binding for a layout whose root is a FrameLayout holding four id'd views: two
 * TextViews, an ImageView and a RecyclerView. It maps those views once at construction and hands
 * them to EmojiPickDialogBinding. No variables are bound, so the dirty-flag cycle only records
 * that a rebind is pending, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiPickerBindingImpl extends EmojiPickDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot in the bindings array, and slot 0 is the root. With four ids,
    // mapBindings therefore needs an array of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeBtn, 1);
    sViewsWithIds.put(R.id.randomBtn, 2);
    sViewsWithIds.put(R.id.clearEmojiBtn, 3);
    sViewsWithIds.put(R.id.emojiList, 4);
  }

  private long mDirtyFlags;

  @NonNull

  private final FrameLayout rootLayout;

  public EmojiPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * The casts follow the superclass constructor's parameter order, not the slot order: slot 3,
   * then 1, 4 and 2.
   */
  private EmojiPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    mDirtyFlags = -1L;
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
