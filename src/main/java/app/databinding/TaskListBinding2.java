/*
 * Binds the task list screen to a TaskListViewModel through three observables the view model
 * exposes: the current project sets the toolbar title, an empty-state flag sets the empty view's
 * visibility, and the task list feeds taskListView through TaskListBindings. Each observable gets
 * a local slot (0, 1 or 2) whose change callback ORs its own bit into dirtyFlags. Setting the view
 * model sets 0x8, and invalidateAll sets 0x10. executeBindings snapshots the bits, then re-reads,
 * re-registers and applies only the groups that the snapshot touches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.tasklist.TaskListBindings;
import app.tasklist.TaskListViewModel;

import com.github.clans.fab.FloatingActionButton;
import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;
import com.valdavo.timelist.db.entry.Project;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.list.TaskBindingAdapters;
import com.valdavo.timelist.module.task.list.TaskListEmptyView;
import com.valdavo.timelist.module.task.list2.TaskListView2;
import com.valdavo.timelist.theme.TLFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskListBinding2 extends TaskListFragment2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // These three views are found by id only; indices 1 to 3 are found by their binding tags, and
    // index 0 is the root.
    viewsWithIds.put(R.id.tlFrameLayout, 4);
    viewsWithIds.put(R.id.smartRefreshLayout, 5);
    viewsWithIds.put(R.id.taskAddBtn, 6);
  }

  public TaskListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private TaskListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable slots used with updateRegistration below.
    super(bindingComponent, root, 3,
        (SmartRefreshLayout) bindings[5],
        (FloatingActionButton) bindings[6],
        (TaskListEmptyView) bindings[2],
        (TaskListView2) bindings[3],
        (TLFrameLayout) bindings[4],
        (TLToolBarLayout) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.taskListEmptyView.setTag(null);
    this.taskListView.setTag(null);
    this.toolbarLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
      setTaskListViewModel((TaskListViewModel) variable);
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
        // 0x10 is the full-refresh bit; it sits in every group mask (0x19, 0x1a and 0x1c), so all
        // three groups re-run.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedProject((ObservableField<com.valdavo.timelist.db.entry.Project>) object, fieldId);
      case 1 :
        return onChangeViewModelShowEmptyView((ObservableBoolean) object, fieldId);
      case 2 :
        // The unchecked casts rely on each slot only ever being registered with that observable
        // type in executeBindings.
        return onChangeViewModelTaskItems((ObservableArrayList<com.valdavo.timelist.db.entry.Task>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSelectedProject(ObservableField<Project> viewModelSelectedProject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelShowEmptyView(ObservableBoolean viewModelShowEmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTaskItems(ObservableArrayList<Task> viewModelTaskItems, int fieldId) {
    // List changes arrive here with field id 0, so additions, removals and replacements all mark
    // bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setTaskListViewModel(@Nullable TaskListViewModel viewModel) {
    this.taskListViewModel = viewModel;
    synchronized(this) {
      // Only bit 0x8 is set, yet it belongs to all three group masks, so a new view model
      // refreshes every view.
      dirtyFlags |= 0x8L;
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
    int taskListEmptyViewVisibility = 0;
    androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Task> viewModelTaskItems = null;
    androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Project> viewModelSelectedProject = null;
    boolean viewModelShowEmptyViewGet = false;
    com.valdavo.timelist.db.entry.Project viewModelSelectedProjectGet = null;
    androidx.databinding.ObservableBoolean viewModelShowEmptyView = null;
    TaskListViewModel viewModel = this.taskListViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is the project bit, the view model bit and the full-refresh bit. Example: after only
      // the empty flag changes, dirtyFlags is 0x2, so this test fails and neither the project
      // field nor the toolbar is touched.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedProject
          viewModelSelectedProject = viewModel.getCurrentProject();
        }
        // Re-registering slot 0 moves the listener to the current view model's field, or removes
        // it when the view model is null.
        updateRegistration(0, viewModelSelectedProject);


        if (viewModelSelectedProject != null) {
          // read viewModel.selectedProject.get()
          viewModelSelectedProjectGet = viewModelSelectedProject.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.showEmptyView
          viewModelShowEmptyView = viewModel.getEmptyState();
        }
        updateRegistration(1, viewModelShowEmptyView);


        if (viewModelShowEmptyView != null) {
          // read viewModel.showEmptyView.get()
          viewModelShowEmptyViewGet = viewModelShowEmptyView.get();
        }
      if((dirtyFlags & 0x1aL) != 0) {
        if(viewModelShowEmptyViewGet) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
            // read viewModel.showEmptyView.get() ? View.VISIBLE : View.GONE
            taskListEmptyViewVisibility = ((viewModelShowEmptyViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read viewModel.taskItems
          viewModelTaskItems = viewModel.getTasks();
        }
        // Registering the list itself makes element changes reach onChangeViewModelTaskItems; the
        // whole list is handed to setTaskList whenever bit 0x4, 0x8 or 0x10 is set.
        updateRegistration(2, viewModelTaskItems);
      }
    }
    // Views are written after all reads, each under the same mask as its read group, so a pass for
    // one observable leaves the other views as they were.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.taskListEmptyView.setVisibility(taskListEmptyViewVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TaskListBindings.setTaskList(this.taskListView, viewModelTaskItems);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // A null project, whether from a null view model or an empty field, is passed on as null to
      // the toolbar adapter.
      TaskBindingAdapters.bindToolbarTitle(this.toolbarLayout, viewModelSelectedProjectGet);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.selectedProject
      flag 1 (0x2L): viewModel.showEmptyView
      flag 2 (0x4L): viewModel.taskItems
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.showEmptyView.get() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): viewModel.showEmptyView.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
