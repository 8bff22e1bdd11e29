/*
 * Binds a single Task to the TaskListSimpleItem view of a list item layout through
 * TaskBindingAdapters.bindTaskListSimpleItem. setTask (variable id 2) stores the task, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears
 * the flags under the lock, then rebinds when either bit is set. Nothing is observed, so a change
 * inside the same Task object is not shown until setTask or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.list.TaskBindingAdapters;
import com.valdavo.timelist.module.task.list.widget.TaskListSimpleItem;

public class TaskListSimpleItemBinding extends TaskListItemBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is found by id; the two mapped slots are the root and the item view.
    sViewsWithIds = null;
  }

  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  // bit 0: task set, bit 1: full rebind
  private long mDirtyFlags = -1;

  public TaskListSimpleItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TaskListSimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero observable slots, because a Task is never registered.
    super(bindingComponent, root, 0
        , (TaskListSimpleItem) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.taskListSimpleItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending task bit; the 0x3 mask still triggers the rebind.
        mDirtyFlags = 0x2L;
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
    if (2 == variableId) {
      setTask((Task) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTask(@androidx.annotation.Nullable Task task) {
    this.mTask = task;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change can arrive.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      Task taskValue = this.mTask;
    // 0x3 covers both bits: after setTask dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the adapter
    // runs; a null task is passed on as null.
    long taskValue1 = (dirtyFlags & 0x3L);

    if ((taskValue1 != 0)) {

        TaskBindingAdapters.bindTaskListSimpleItem(this.taskListSimpleItem, taskValue);
    }
  }
}
