/*
 * Shows a Tag's name in the category TextView and passes clicks on the tag layout to a listener,
 * along with that Tag. setTag and setListener each set a dirty bit and request a rebind.
 * executeBindings updates the text when the tag bit or the invalidate-all bit is set, and installs
 * the single click callback only on a full invalidation. handleClick reads mTag and mListener at
 * the moment of the click, so a new listener needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.valdavo.timelist.db.entry.Tag;
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout;

public class TagAddItemBindingImpl extends TagAddItemBinding implements ClickCallback.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private final View.OnClickListener mCallback1;

  // bit 0: tag set, bit 1: listener set, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public TagAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: the tag layout at index 0, which is also the root, and the category
    // TextView at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
      // The value 4 matches both masks used in executeBindings, 0x5 and 0x4, so the first pass
      // sets both the text and the click listener.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 2 and 3 are the ids these setters pass to notifyPropertyChanged; any other id returns
    // false.
    if (2 == variableId) {
      setTag((Tag) variable);
    }
    else if (3 == variableId) {
      setListener((TagFlexBoxLayout.TagItemListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTag(@Nullable Tag Item) {
    this.mTag = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable TagFlexBoxLayout.TagItemListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field tag
    Tag ViewModel = mTag;
    // field tag.name
    java.lang.String ViewModelName = null;

    // Example: after setTag alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the name is
    // re-read; a null Tag leaves the name null, and that null goes to setText.
    if ((dirtyFlags & 0x5L) != 0) {
      // read tag



      if ((dirtyFlags & 0x5L) != 0) {

        if (ViewModel != null) {
          // read tag.name
          ViewModelName = ViewModel.getName();
        }
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, ViewModelName);
    }
    // Only the invalidate-all bit reaches here: 0x1 & 0x4 and 0x2 & 0x4 are both zero, so later
    // tag or listener changes keep the callback that is already attached.
    if ((dirtyFlags & 0x4L) != 0) {

      this.tagLayout.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    Tag Model = mTag;
    boolean ViewModelJavaLangObjectNull = false;
    TagFlexBoxLayout.TagItemListener ViewModelListener = mListener;



    ViewModelJavaLangObjectNull = (ViewModelListener) != (null);
    // If no listener is set, the click is dropped.
    if (ViewModelJavaLangObjectNull) {


      ViewModelListener.onItemClick(Model);
    }
  }

  private TagAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.categoryName.setTag(null);
    this.tagLayout.setTag(null);
    setRootTag(root);
    // Created after super has assigned the views; it carries this binding and source id 1, and the
    // first binding pass attaches it to tagLayout.
    mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

}
