/*
 * Binds a per-date summary row to a DateItem: the date goes into titleText and the display
 * duration into subText. The superclass receives no views, so both text views are private fields
 * of this class and cannot be read from outside it. setTrackItemModel marks bit 0x1 and schedules
 * a rebind. executeBindings writes both texts whenever that bit or the full-refresh bit 0x2 is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.track.DateItem;

public class TaskSummaryItemBinding extends TrackItemDateSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private final TextView subText;

  @NonNull
  private final TextView titleText;

  private long dirtyFlags = -1L;

  public TaskSummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the title at 1 and the subtitle at 2, all found by binding tag
    // because viewsWithIds is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private TaskSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subText = (TextView) bindings[2];
    this.subText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setTrackItemModel((DateItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        return false;
    }
  }
  @Override
  public void setTrackItemModel(@Nullable DateItem item) {
    this.mTrackItemModel = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String trackItemModelDate = null;
    java.lang.String trackItemModelDisplayDuration = null;
    DateItem trackItemModel = this.mTrackItemModel;

    if ((dirtyFlags & 0x3L) != 0) {



    // Both getters are called only when the item is non-null; a null item leaves both strings
    // null, which clears both texts below.
    if (trackItemModel != null) {
      // read trackItemModel.date
      trackItemModelDate = trackItemModel.getDate();
      // read trackItemModel.displayDuration
      trackItemModelDisplayDuration = trackItemModel.getDisplayDuration();
    }
    }
    // The two texts share one mask, so they always refresh together. Changes to getDate or
    // getDisplayDuration inside the same DateItem show only after setTrackItemModel is called
    // again, since nothing is observed.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, trackItemModelDisplayDuration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, trackItemModelDate);
    }
  }

  /* flag mapping
      flag 0 (0x1L): trackItemModel
      flag 1 (0x2L): null
    flag mapping end*/
}
