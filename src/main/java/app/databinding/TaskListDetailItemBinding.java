/*
 * Shows one Task in a TaskListDetailItem through TaskBindingAdapters.bindTaskListDetailItem and
 * forwards clicks on the root FrameLayout to a TaskListDetailItem.Listener. setTask sets bit 0x1,
 * setListener sets 0x2 and invalidateAll sets 0x4. Each setter requests a rebind that
 * executeBindings handles by mask. The click handler is attached once, and handleClick reads mTask
 * and mListener at click time, so later setters take effect without re-attaching it.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskListDetailItemBinding extends TaskListItemDetailBinding implements callback.ClickCallback.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 keeps hasPendingBindings true until the first pass clears the flags.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Created once in the constructor and attached to the root only during a full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public TaskListDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size is 2: the root at index 0 and the bound TaskListDetailItem at index 1,
        // with no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, and it is the only bit that attaches the click
            // listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 selects task and 3 selects listener; any other id returns false.
        if (2 == variableId) {
            setTask((com.valdavo.timelist.db.entry.Task) variable);
        }
        else if (3 == variableId) {
            setListener((com.valdavo.timelist.module.task.list.widget.TaskListDetailItem.Listener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTask(@Nullable com.valdavo.timelist.db.entry.Task Task) {
        // Assigned before the flag so the next pass binds this task.
        this.mTask = Task;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.valdavo.timelist.module.task.list.widget.TaskListDetailItem.Listener Listener) {
        // Setting the listener never changes the view. The 0x2 bit matches neither mask in
        // executeBindings, but handleClick reads the new value directly.
        this.mListener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.valdavo.timelist.db.entry.Task task = mTask;

        // Only a full refresh attaches the click listener; a task or listener change leaves it in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.frameLayout.setOnClickListener(mCallback3);
        }
        // 0x5 combines the task bit 0x1 and the full-refresh bit 0x4. For example, after setTask
        // alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the item is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            com.valdavo.timelist.module.task.list.TaskBindingAdapters.bindTaskListDetailItem(this.taskListDetailItem, task);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        com.valdavo.timelist.db.entry.Task task = mTask;
        com.valdavo.timelist.module.task.list.widget.TaskListDetailItem.Listener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        // A click before any listener is set does nothing. A null task is still passed on if the
        // listener exists.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onTaskClick(callbackArg_0, task);
        }
    }

    private TaskListDetailItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields; bindings[1] becomes the base's taskListDetailItem
        // field.
        super(bindingComponent, root, 0
                , (com.valdavo.timelist.module.task.list.widget.TaskListDetailItem) bindings[1]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.taskListDetailItem.setTag(null);
        setRootTag(root);
        // A click listener built from this binding with source id 1. It must exist before
        // invalidateAll so the first pass can attach it.
        mCallback3 = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

}
