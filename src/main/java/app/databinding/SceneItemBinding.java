/*
 * Shows the strings of a SoundViewModel's getSounds() list in a RecyclerView, and passes five
 * other views of the layout to the FocusSceneSelectFragmentBinding constructor.
 * setFocusSceneViewModel stores the model, sets a dirty bit and requests a rebind. executeBindings
 * then reads the list, registers it in observable slot 0 and hands it to
 * SceneSelectBindings.bindSceneItems. A later change to that list comes back through
 * onFieldChange, which sets the list bit so the next executeBindings passes it on again. The dirty
 * flags are only touched under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.module.focus.sceneselect.SceneSelectBindings;

import app.ui.sounds.SoundViewModel;

public class SceneItemBinding extends FocusSceneSelectFragmentBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sceneNameText, 2);
    sViewsWithIds.put(R.id.playLayout, 3);
    sViewsWithIds.put(R.id.playImg, 4);
    sViewsWithIds.put(R.id.playBtn, 5);
    // Five views sit in slots 2 to 6; with the root in slot 0 and the list view in slot 1, seven
    // slots are mapped.
    sViewsWithIds.put(R.id.pauseBtn, 6);
  }

  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  // bit 0: item list changed, bit 1: view model set, bit 2: full rebind
  private long mDirtyFlags = -1;

  public SceneItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SceneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments take slots 6, 5, 4, 3, 1, 2 in that order, following the superclass parameters
    // rather than slot order; the 1 reserves the one observable slot.
    super(bindingComponent, root, 1
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (SimpleDraweeView) bindings[4]
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sceneListView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit replaces any pending bits, and the 0x7 mask in executeBindings still
        // catches it.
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
      setFocusSceneViewModel((SoundViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFocusSceneViewModel(@androidx.annotation.Nullable SoundViewModel focusSceneViewModel) {
    this.mFocusSceneViewModel = focusSceneViewModel;
    synchronized(this) {
      // OR-ed so a pending list change survives a model swap.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItems((ObservableArrayList<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItems(ObservableArrayList<String> items, int fieldId) {
    // Only field id 0 counts as a change; returning true lets the base class schedule the rebind.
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
      // Snapshot and clear happen together so that a change arriving mid-rebind is kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      ObservableArrayList<String> focusSceneViewModelItems = null;
      SoundViewModel focusSceneViewModel = this.mFocusSceneViewModel;
    // All three bits fall inside 0x7; for example setting a model gives 0x2 & 0x7 = 2, so the list
    // is fetched again.
    long focusSceneViewModelItems1 = (dirtyFlags & 0x7L);

    if ((focusSceneViewModelItems1 != 0)) {
        if (focusSceneViewModel != null) {
            focusSceneViewModelItems = focusSceneViewModel.getSounds();
        }
        // A null model registers null, which removes the listener on the previous list.
        updateRegistration(0, focusSceneViewModelItems);
    }
    if ((focusSceneViewModelItems1 != 0)) {
        // The list view gets the list now observed, or null when no model is set.
        SceneSelectBindings.bindSceneItems(this.sceneListView, focusSceneViewModelItems);
    }
  }
}
