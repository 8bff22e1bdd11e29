/*
 * Keeps a page list RecyclerView in step with the archived project list of a
 * ProjectArchiveViewModel. Setting the model, or a change in the observed list, raises a dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits, re-reads the list,
 * re-registers it as observed field 0, and hands it to ProjectArchiveBindings.setPageArchiveItems.
 * Every read or write of the dirty bits happens under the instance lock, because the setters and
 * the binding pass share them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import project.ProjectArchiveBindings;
import project.ProjectArchiveViewModel;

public class ProjectListBindingImpl extends PageArchiveManagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final FrameLayout rootLayout;

  // bit 0: items changed, bit 1: view model set, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ProjectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // mapBindings fills two view slots, the root at index 0 and the list at index 1, with no
    // included layouts and no id lookups.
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
      // Replaces the flags instead of ORing into them; the value 4 alone still matches mask 7 in
      // executeBindings, so the next pass re-reads everything.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // The cast holds because the archived project list is the only object registered under
        // field 0.
        return onProjectsChanged((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Project>) object, fieldId);
      }
    }
    return false;
  }
  private boolean onProjectsChanged(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Project> ViewModelItems, int fieldId) {
    // Only fieldId 0 marks the list dirty; any other id returns false and no rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 6 is the same id that setViewModel passes to notifyPropertyChanged; any other id is left
    // alone and reported as not set.
    if (6 == variableId) {
      setViewModel((ProjectArchiveViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProjectArchiveViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under one lock means a change flagged after this point survives for
      // the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field viewModel
    ProjectArchiveViewModel ViewModel = mViewModel;
    // field viewModel.archivedProjects
    androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Project> ViewModelItems = null;

    // Example: after setViewModel alone the flags are 2, and 2 & 7 is nonzero, so the list is read
    // and bound; with flags 0 nothing is touched.
    if ((dirtyFlags & 7) != 0) {
      // read viewModel
      ViewModel = mViewModel;


      if ((dirtyFlags & 7) != 0) {

        if (ViewModel != null) {
          // read viewModel.archivedProjects
          ViewModelItems = ViewModel.getArchivedProjects();
        }
          // Runs even when the model is null, so the registration always follows the current list
          // and a null list leaves nothing observed.
          updateRegistration(0, ViewModelItems);

      }
    }
    if ((dirtyFlags & 7) != 0) {
      ProjectArchiveBindings.setPageArchiveItems(this.pageList, ViewModelItems);
    }
  }

  private ProjectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pageList.setTag(null);
    setRootTag(root);
    // Sets the initial dirty state, so the first pass binds the list even before any model is
    // given.
    invalidateAll();
  }

}
