/*
 * Fills four cover-group layouts (nature, city, color, universe) from the lists held by a
 * TaskCoverViewModel. Setting the view model, or a change to one of its observable lists, raises a
 * bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and re-reads only the lists whose bits are set. It re-registers a listener on each of
 * those lists, so later changes return through onFieldChange, and hands each list to
 * TaskCoverBindings.bindCovers for its layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TaskCoverGroupBinding extends TaskCoverFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  /**
   * Bits: 0x1 nature, 0x2 city, 0x4 color and 0x8 universe list changed; 0x10 view model replaced;
   * 0x20 full invalidation.
   */
  private long dirtyFlags = -1L;

  public TaskCoverGroupBinding(@Nullable DataBindingComponent bindingComponent,
     @NonNull View root) {
      // Five slots: slot 0 is the root FrameLayout and slots 1 to 4 are the group layouts.
      // viewsWithIds is null, so only tagged views are collected.
      this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private TaskCoverGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 4 is the number of observed lists, matching local field ids 0 to 3 in onFieldChange. The
      // argument order differs from the slot order: slot 4 is passed first.
      super(bindingComponent, root, 4
          , (com.valdavo.timelist.module.task.cover.TaskCoverGroupLayout) bindings[4]
          , (com.valdavo.timelist.module.task.cover.TaskCoverGroupLayout) bindings[1]
          , (com.valdavo.timelist.module.task.cover.TaskCoverGroupLayout) bindings[3]
          , (com.valdavo.timelist.module.task.cover.TaskCoverGroupLayout) bindings[2]
          );
    this.cityTaskCoverGroupLayout.setTag(null);
    this.colorTaskCoverGroupLayout.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.natureTaskCoverGroupLayout.setTag(null);
    this.universeTaskCoverGroupLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is needed, because every mask tested in executeBindings includes it. This one
        // bit therefore forces all four lists to be re-read and rebound.
        dirtyFlags = 0x20L;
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
    boolean variableSet = true;
    // 6 is the variable id for taskCover. Any other id returns false, so the caller can tell the
    // variable was not taken.
    if (6 == variableId) {
        setTaskCover((com.valdavo.timelist.module.task.cover.TaskCoverViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTaskCover(@Nullable com.valdavo.timelist.module.task.cover.TaskCoverViewModel TaskCover) {
    this.mTaskCover = TaskCover;
    synchronized(this) {
        // 0x10 is in all four masks, so a new view model refreshes every group even if only one
        // list differs.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // The casts hold because updateRegistration below registers only ObservableArrayList
            // values under ids 0 to 3.
            return onChangeViewModelNatureItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover>) object, fieldId);
        case 1 :
            return onChangeViewModelCityItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover>) object, fieldId);
        case 2 :
            return onChangeViewModelColorItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover>) object, fieldId);
        case 3 :
            return onChangeViewModelUniverseItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNatureItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover> ViewModelNatureItems, int fieldId) {
    // field id 0 means the whole observed object changed
    if (fieldId == 0) {
      synchronized(this) {
          // Returning true makes ViewDataBinding schedule a rebind.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCityItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover> ViewModelCityItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelColorItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover> ViewModelColorItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUniverseItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover> ViewModelUniverseItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock means a change that arrives during binding sets
    // fresh bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Read once into a local, so all four lists come from the same view model even if setTaskCover
    // runs meanwhile.
    com.valdavo.timelist.module.task.cover.TaskCoverViewModel taskCover = this.mTaskCover;
    androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover> natureCovers = null;
    androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover> cityCovers = null;
    androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover> colorCovers = null;
    androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.Cover> universeCovers = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        // Example: after only setTaskCover (0x10), 0x10 & 0x31 is nonzero, so the nature list is
        // read. After only a city list change (0x2), this test fails; natureCovers stays null and
        // is neither re-registered nor rebound.
        if ((dirtyFlags & 0x31L) != 0) {

                if (taskCover != null) {
                    // read taskCover.natureCovers
                    natureCovers = taskCover.getNatureCovers();
                }
            // When the view model is null, this registers null, which drops the listener left on
            // the previous nature list.
            updateRegistration(0, natureCovers);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (taskCover != null) {
                    // read taskCover.cityCovers
                    cityCovers = taskCover.getCityCovers();
                }
            updateRegistration(1, cityCovers);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (taskCover != null) {
                    // read taskCover.colorCovers
                    colorCovers = taskCover.getColorCovers();
                }
            updateRegistration(2, colorCovers);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (taskCover != null) {
                    // read taskCover.universeCovers
                    universeCovers = taskCover.getUniverseCovers();
                }
            updateRegistration(3, universeCovers);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x32L) != 0) {
        // Each test repeats the mask used above, so a layout is rebound only in the pass that read
        // its list. With a null view model, bindCovers receives null.
        app.databinding2.TaskCoverBindings.bindCovers(this.cityTaskCoverGroupLayout, cityCovers);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        app.databinding2.TaskCoverBindings.bindCovers(this.colorTaskCoverGroupLayout, colorCovers);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        app.databinding2.TaskCoverBindings.bindCovers(this.natureTaskCoverGroupLayout, natureCovers);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        app.databinding2.TaskCoverBindings.bindCovers(this.universeTaskCoverGroupLayout, universeCovers);
    }
  }
}
