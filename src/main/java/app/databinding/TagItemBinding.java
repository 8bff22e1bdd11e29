/*
 * Binds one tag chip. Its only variable is a Tag, and its only update writes the tag's name into
 * categoryName. setItem sets bit 0 and invalidateAll sets bit 1. executeBindings takes and clears
 * the bits under the lock and, when either bit is set, reads the name and writes it. The
 * background and the delete button are exposed as fields, but nothing here sets them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Tag;
import com.valdavo.timelist.module.task.widget.TagItemView;

public class TagItemBinding extends TaskDetailTagItemBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These two views are looked up by id and have no binding expression. categoryName in slot 1
    // is found from its binding tag, and the root TagItemView takes slot 0.
    sViewsWithIds.put(R.id.categoryNameSelectedBg, 2);
    sViewsWithIds.put(R.id.tagDeleteBtn, 3);
  }

  public TagItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root view is passed as tagLayout, so tagLayout and the binding's root are the same
    // TagItemView.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[3]
        , (TagItemView) bindings[0]
        );
    this.categoryName.setTag(null);
    this.tagLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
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
      // Bit 1 marks a full rebind; if no item has been set, executeBindings then writes null text.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      boolean variableSet = true;
    // Id 2 is the binding id of item here; any other id is rejected with false.
    if (2 == variableId) {
      setItem((Tag) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
    public void setItem(@androidx.annotation.Nullable Tag Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemName = null;
    com.valdavo.timelist.db.entry.Tag pitem = item;

    // Mask 0x3 covers both bits. For example, after setItem the flags are 0x1, and 0x1 & 0x3 = 1,
    // so the name is written again.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves itemName null, which clears the text.
        if (pitem != null) {
            // read item.name
            itemName = pitem.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, itemName);
    }
  }
}
