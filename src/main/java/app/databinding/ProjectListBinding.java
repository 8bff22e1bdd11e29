/*
 * Keeps a RecyclerView filled with the project list of a ProjectListViewModel.
 * setPageManagerViewModel stores the model, sets a dirty bit and requests a rebind. When the
 * rebind runs, executeBindings reads getProjects(), registers that ObservableArrayList in
 * observable slot 0 and passes it to ProjectBindingAdapters.bindPageItems. Later changes to that
 * list reach onFieldChange, which sets another dirty bit so that the next executeBindings pushes
 * the list again. mDirtyFlags is shared by the setter, the listener and executeBindings, and is
 * read or written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;
import com.valdavo.timelist.module.project.ProjectBindingAdapters;

import project.ProjectListViewModel;

public class ProjectListBinding extends PageManagerFragmentBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the swipe refresh view is listed by id; the list view in slot 1 has no entry here, yet
    // the constructor reads it from bindings[1] and clears its tag.
    sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
  }

  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  // bit 0: project list changed, bit 1: view model set, bit 2: full rebind
  private long mDirtyFlags = -1;

  public ProjectListBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProjectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 1 reserves the single observable slot that executeBindings uses for the project list.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pageListView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed, so any pending bits are replaced by the full-rebind bit.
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
      setPageManagerViewModel((ProjectListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPageManagerViewModel(@androidx.annotation.Nullable ProjectListViewModel pageManagerViewModel) {
    this.mPageManagerViewModel = pageManagerViewModel;
    synchronized(this) {
      // OR-ed so that a list change flagged earlier is not lost.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProjectItems((ObservableArrayList<Project>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProjectItems(ObservableArrayList<Project> projectItems, int fieldId) {
    // Returning true makes the base class schedule a rebind; any other field id returns false and
    // leaves the flags alone.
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
      // Copying and clearing in one locked step means a change flagged during the rebind is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      ObservableArrayList<Project> pageManagerViewModelProjects = null;
      ProjectListViewModel pageManagerViewModel = this.mPageManagerViewModel;
    // 0x7 covers all three bits, so a list change, a new model or invalidateAll each cause a
    // reread; for example dirtyFlags 0x1 gives 1, which is not 0.
    long pageManagerViewModelProjects1 = (dirtyFlags & 0x7L);

    if ((pageManagerViewModelProjects1 != 0)) {
        if (pageManagerViewModel != null) {
            pageManagerViewModelProjects = pageManagerViewModel.getProjects();
        }
        // With no model this registers null, which drops the previous list's listener, so an old
        // model's list no longer marks this binding dirty.
        updateRegistration(0, pageManagerViewModelProjects);
    }
    if ((pageManagerViewModelProjects1 != 0)) {
        // Called after registration so the adapter gets the same list that is now observed; with
        // no model it gets null.
        ProjectBindingAdapters.bindPageItems(this.pageListView, pageManagerViewModelProjects);
    }
  }
}
