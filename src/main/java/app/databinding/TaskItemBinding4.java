/*
 * Binds a selectable task row so the Task's title appears in taskTitle; the checkbox is only
 * located and handed to the superclass, with nothing bound to it here. setTask stores the task,
 * sets bit 0x1 and schedules a rebind, and executeBindings consumes the bits and writes the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;

public class TaskItemBinding4 extends TaskSelectListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // The checkbox has an id but no binding tag, so it is found through this map at index 2; the
    // title at index 1 is found by its tag.
    viewsWithIds.put(R.id.taskCheckBox, 2);
  }

  public TaskItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private TaskItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CheckBox) bindings[2],
        (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.taskTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // With one variable, bit 0x2 is the full-refresh bit; together with 0x1 it forms the 0x3
        // mask checked in executeBindings.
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
  public void setTask(@Nullable Task item) {
    this.mTask = item;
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
    java.lang.String taskTitle = null;
    com.valdavo.timelist.db.entry.Task task = this.mTask;

    // Either bit re-reads the title, and a null task writes null text. Title changes inside the
    // same Task object show only after setTask is called again, since nothing is observed.
    if ((dirtyFlags & 0x3L) != 0) {



    if (task != null) {
      // read task.title
      taskTitle = task.getTitle();
    }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitle, taskTitle);
    }
  }

  /* flag mapping
      flag 0 (0x1L): task
      flag 1 (0x2L): null
    flag mapping end*/
}
