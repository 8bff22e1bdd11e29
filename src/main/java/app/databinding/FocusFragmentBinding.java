/*
 * Binds the focus screen's layout to a FocusViewModel, keeping only the title text live: the view
 * model's title ObservableField is watched, so each change updates focusTitle. Setting the view
 * model or changing the title ORs a bit into dirtyFlags under the instance lock and schedules a
 * rebind. executeBindings then snapshots and clears those bits, re-reads the field, re-registers
 * it as observable slot 0 and writes the text. Other views are only located and handed to the
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.focus.sceneviews.FocusBaseBgView;
import com.valdavo.timelist.module.focus.sceneviews.FocusCircleActionView;
import com.valdavo.timelist.module.focus.sceneviews.FocusCircleAnimView;

import focus.FocusViewModel;

public class FocusFragmentBinding extends FocusSceneFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // These views have ids but no binding tag, so mapBindings finds them through this map and
    // stores each at the given index of the bindings array.
    viewsWithIds.put(R.id.focusBaseBgView, 2);
    viewsWithIds.put(R.id.focusTitleLayout, 3);
    viewsWithIds.put(R.id.focusAnimView, 4);
    viewsWithIds.put(R.id.focusActionView, 5);
    viewsWithIds.put(R.id.focusModeBtn, 6);
    viewsWithIds.put(R.id.soundSceneBtn, 7);
    viewsWithIds.put(R.id.closeBtn, 8);
    viewsWithIds.put(R.id.settingBtn, 9);
  }

  public FocusFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds ten slots: index 0 for the root layout and indices 1 to 9 for the views
    // passed up to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private FocusFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (ImageView) bindings[8],
        (FocusCircleActionView) bindings[5],
        (FocusCircleAnimView) bindings[4],
        (FocusBaseBgView) bindings[2],
        (TextView) bindings[6],
        (TextView) bindings[1],
        (LinearLayout) bindings[3],
        (ImageView) bindings[9],
        (TextView) bindings[7]);
    // Clears the binding tag that mapBindings used to find the view, so later tag lookups do not
    // see it.
    this.focusTitle.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the title is written even if no view
    // model is ever set.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
      setViewModel((FocusViewModel) variable);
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
        // Replaces rather than ORs: bit 0x4 stands for a full refresh and, being inside the 0x7
        // mask, forces the title path on the next pass.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRecordTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeRecordTitle(ObservableField<String> viewModelRecordTitle, int fieldId) {
    // ObservableField announces a value change with field id 0; any other id returns false, so no
    // rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FocusViewModel viewModel) {
    // Stored before the dirty bit is set, so a pass already scheduled reads the new model.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String recordTitleGet = null;
    FocusViewModel viewModel = this.mViewModel;
    androidx.databinding.ObservableField<java.lang.String> recordTitle = null;

    // Any of the three bits re-reads the title. With a null view model, recordTitle stays null, so
    // updateRegistration drops the listener on the previous model's field and the title is set to
    // null.
    if ((dirtyFlags & 0x7L) != 0) {
    if (viewModel != null) {
      // read viewModel.recordTitle
      recordTitle = viewModel.getTitleField();
    }
    updateRegistration(0, recordTitle);


    if (recordTitle != null) {
      // read viewModel.recordTitle.get()
      recordTitleGet = recordTitle.get();
    }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.focusTitle, recordTitleGet);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.recordTitle
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
