/*
 * Implements the recommend dialog binding by tracking what changed in a bit mask. On
 * executeBindings it hands the view model's recommend list to
 * ZalmeDorBindingAdapter.bindRecommendItems for the RecyclerView. setViewModel and changes in the
 * observed list set bits under a lock, and setViewModel also requests a rebind. executeBindings
 * snapshots and clears the bits, then re-registers the list as observed local field 0 so the next
 * change in it reaches onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommend;

import zalmedor.ZalmeDorBindingAdapter;
import zalmedor.ZalmeDorViewModel;

public class ZalmeDorRecommendDialogBindingImpl extends ZalmeDorRecommendDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /* dirty flags:
      0x1L: viewModel.items
      0x2L: viewModel
      0x4L: invalidate all */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  public ZalmeDorRecommendDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects two views: index 0 the root FrameLayout and index 1 the RecyclerView,
    // with no included layouts or id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ZalmeDorRecommendDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.zalmeDorRecommendListView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, but this single bit still passes the 0x7 test in
      // executeBindings, forcing a full rebind even with no model set.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 6, the same id setViewModel reports, is handled; any other id returns false
    // and changes nothing.
    if (6 == variableId) {
      setViewModel((ZalmeDorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ZalmeDorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((androidx.databinding.ObservableArrayList<ZalmeDorRecommend>) object, fieldId);
    }
    return false;
  }

  private boolean onViewModelChanged(androidx.databinding.ObservableArrayList<ZalmeDorRecommend> ViewModelItems, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the list dirty with 0x1; other ids return false and leave the flags
      // alone.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<ZalmeDorRecommend> viewModelItems = null;
    ZalmeDorViewModel viewModel = mViewModel;

    // Any of the three bits triggers the pass; for example after setViewModel the flags are 0x2,
    // and 0x2 & 0x7 is nonzero, so the list is fetched, re-registered and rebound.
    if ((dirtyFlags & 0x7L) != 0) {
      viewModelItems = (viewModel != null) ? viewModel.getRecommendList() : null;
      updateRegistration(0, viewModelItems);
      ZalmeDorBindingAdapter.bindRecommendItems(this.zalmeDorRecommendListView, viewModelItems);
    }
  }
}
