/*
 * Shows a task's title, done state and duration text in a row, and passes clicks on the row to a
 * TaskItemListener. setTask and setDurationSummary store their value, raise a dirty bit and
 * request a rebind. executeBindings reads the task's fields only when the task or the whole
 * binding is dirty. The click handler reads both stored values at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TaskItemBinding2 extends TaskTimeTrackItemBinding implements callback.ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  /**
   * Takes this binding as its Listener, with source id 1; handleClick below does not read the id.
   */
  @Nullable
  private final android.view.View.OnClickListener clickCallback;
  /**
   * Bits: 0x1 task set, 0x2 listener set, 0x4 full invalidation.
   */
  private long dirtyFlags = -1L;

  public TaskItemBinding2(@Nullable DataBindingComponent bindingComponent,
     @NonNull View root) {
      this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private TaskItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[2]
          , (com.valdavo.timelist.module.task.widget.TaskTextView) bindings[1]
          );
    this.durationText.setTag(null);
    this.taskText.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // Id 2 is the task and id 3 is the TaskItemListener stored as durationSummary. Other ids
    // return false.
    if (2 == variableId) {
        setTask((com.valdavo.timelist.db.entry.Task) variable);
    }
    else if (3 == variableId) {
        setDurationSummary((app.listener.TaskItemListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTask(@Nullable com.valdavo.timelist.db.entry.Task Task) {
    this.mTask = Task;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setDurationSummary(@Nullable app.listener.TaskItemListener DurationSummary) {
    this.mDurationSummary = DurationSummary;
    synchronized(this) {
        // No mask in executeBindings tests 0x2, so a new listener triggers a rebind that changes
        // no view. The new value still takes effect, because handleClick reads mDurationSummary on
        // each click.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    com.valdavo.timelist.db.entry.Task task = this.mTask;
    boolean taskIsDone = false;
    java.lang.String taskTitle = null;
    java.lang.String taskDurationText = null;

    // 0x5 means the task was set or the binding was fully invalidated. With a null task, taskTitle
    // and taskDurationText stay null and taskIsDone stays false, and those defaults are still
    // written to the views.
    if ((dirtyFlags & 0x5L) != 0) {

                if (task != null) {
                    // read task.title
                    taskTitle = task.getTitle();
                    // read task.isDone
                    taskIsDone = task.isDone();
                    // read task.durationText
                    taskDurationText = task.getDurationText();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
        // The listener is attached only on full invalidation, which the constructor triggers;
        // clickCallback is final, so once is enough.
        this.rootLayout.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, taskDurationText);
        com.valdavo.timelist.module.task.list.TaskBindingAdapters.bindTaskItemTextDone(this.taskText, taskIsDone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskText, taskTitle);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // durationSummary != null
    boolean durationSummaryJavaLangObjectNull = false;
    // durationSummary
    app.listener.TaskItemListener durationSummary = this.mDurationSummary;
    // task
    com.valdavo.timelist.db.entry.Task task = this.mTask;

    // With no listener set, the click is dropped. task may still be null and is passed on as it
    // is.
    durationSummaryJavaLangObjectNull = (durationSummary) != (null);
    if (durationSummaryJavaLangObjectNull) {

        durationSummary.onTaskClick(callbackArg_0, task);
    }
  }
}
