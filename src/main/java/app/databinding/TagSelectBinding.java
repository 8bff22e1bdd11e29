/*
 * Fills a RecyclerView with the filtered tags of a TagViewModel and passes four views of the
 * layout to the TaskTagAddFragmentBinding constructor. setTagViewModel keeps the model, sets a
 * dirty bit and requests a rebind. On the rebind, executeBindings reads getFilteredTags(),
 * observes that ObservableArrayList in slot 0 and passes it to TagBindingAdapters.bindTags. Edits
 * to the list come back through onFieldChange and set the list bit, so the next pass rebinds it.
 * Each access to mDirtyFlags holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Tag;
import com.valdavo.timelist.module.task.tag.TagBindingAdapters;
import com.valdavo.timelist.module.task.tag.TagViewModel;
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout;

public class TagSelectBinding extends TaskTagAddFragmentBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabFlexBoxLayout, 2);
    sViewsWithIds.put(R.id.tagQueryText, 3);
    // Slots 2 to 4 are found by id, slot 1 is the tag list view and slot 0 the root, five in all.
    sViewsWithIds.put(R.id.createTagBtn, 4);
  }

  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  // bit 0: tag list changed, bit 1: view model set, bit 2: full rebind
  private long mDirtyFlags = -1;

  public TagSelectBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TagSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the superclass order, slots 4, 2, 1, 3, not slot order; one observable slot
    // is reserved for the tag list.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (TagFlexBoxLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (EditText) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tagListView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with the full-rebind bit, which the 0x7 mask still catches.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setTagViewModel((TagViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTagViewModel(@androidx.annotation.Nullable TagViewModel tagViewModel) {
    this.mTagViewModel = tagViewModel;
    synchronized(this) {
      // OR-ed so a list change flagged before the model swap is kept.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTagItems((ObservableArrayList<Tag>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTagItems(ObservableArrayList<Tag> tagItems, int fieldId) {
    // Field id 0 marks the list dirty and returns true so a rebind is scheduled; other ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting under one lock keeps changes flagged during the rebind for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      ObservableArrayList<Tag> tagViewModelTags = null;
      TagViewModel tagViewModel = this.mTagViewModel;
    // Any of the three bits passes the mask; for example a list edit alone gives 0x1 & 0x7 = 1, so
    // the filtered tags are read again.
    long tagViewModelTags1 = (dirtyFlags & 0x7L);

    if ((tagViewModelTags1 != 0)) {
        if (tagViewModel != null) {
            tagViewModelTags = tagViewModel.getFilteredTags();
        }
        // Without a model, null is registered, which detaches the listener from the old list.
        updateRegistration(0, tagViewModelTags);
    }
    if ((tagViewModelTags1 != 0)) {
        // bindTags receives exactly the list that is now observed, or null.
        TagBindingAdapters.bindTags(this.tagListView, tagViewModelTags);
    }
  }
}
