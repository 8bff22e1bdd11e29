/*
 * Binds one row of the archived-task list, showing a task's title and archived-time text and
 * sending clicks on the unarchive view to a listener. `setTask` and `setArchiveItem` store their
 * value, set dirty bits 0x1 and 0x2, notify observers and request a rebind, while `invalidateAll`
 * sets 0x4. `executeBindings` later swaps the dirty word for zero under the lock. It writes the
 * two texts when 0x1 or 0x4 is set, and installs the click callback only when 0x4 is set. The
 * click path reads the current task and listener at click time, so a later change takes effect
 * without reinstalling the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.archive.TaskArchiveListAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import callback.ClickCallback;

public class TaskItemBinding extends TaskArchiveListItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the item layout is found by id. The title, time text and unarchive view are found
        // through their binding tags, at slots 1 to 3.
        sViewsWithIds.put(R.id.itemLayout, 4);
    }
    @NonNull
    private final TextView archivedTimeView;
    @NonNull
    private final ConstraintLayout itemLayout2;
    /**
     * A single callback object is created in the constructor and reused for every click, since
     * there is only one click source.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    private long mDirtyFlags = -1L;

    public TaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root (0), the three tagged views (1 to 3) and the item layout (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        // The binding tags that located these views are cleared so they no longer carry the lookup
        // markers.
        this.itemTitle.setTag(null);
        this.itemLayout2 = (ConstraintLayout) bindings[0];
        this.itemLayout2.setTag(null);
        this.archivedTimeView = (TextView) bindings[2];
        this.archivedTimeView.setTag(null);
        this.unArchive.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as `sourceId` in `handleClick`, which ignores it because this
        // row has only one click source.
        mCallback = new ClickCallback(this, 1);
        // Sets bit 0x4, so the first `executeBindings` both writes the texts and installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 sets the task and id 3 the listener. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (2 == variableId) {
            setTask((Task) variable);
        } else if (3 == variableId) {
            setArchiveItem((TaskArchiveListAdapter.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        Task task = this.task;
        TaskArchiveListAdapter.OnItemClickListener archiveItem = this.archiveItem;
        // With no listener, the click does nothing. A null task is still passed on to the listener
        // as is.
        boolean archiveItemJavaLangObjectNull = (archiveItem) != (null);
        if (archiveItemJavaLangObjectNull) {
            archiveItem.onItemClick(task);
        }

    }

    @Override
    public void setTask(@Nullable Task Item) {
        this.task = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 2, the same id `setVariable` routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setArchiveItem(@Nullable TaskArchiveListAdapter.OnItemClickListener Listener) {
        this.archiveItem = Listener;
        synchronized (this) {
            // Bit 0x2 is never tested in executeBindings, because the click path reads
            // archiveItem directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // task
        Task task = this.task;
        // task != null
        boolean taskJavaLangObjectNull = false;
        // task.title
        String taskTitle = null;
        // task.archivedTimeShow
        String taskArchivedTimeShow = null;

        // Mask 0x5 covers `setTask` (0x1) and `invalidateAll` (0x4). For example, after only
        // `setArchiveItem` the word is 0x2, `0x2 & 0x5` is 0, and no text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {


            taskJavaLangObjectNull = (task) != (null);
            // With a null task both strings stay null, and null is what gets passed to the two
            // text views.
            if (taskJavaLangObjectNull) {


                taskTitle = task.getTitle();
                taskArchivedTimeShow = task.getArchivedTimeShow();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.itemTitle, taskTitle);
            TextViewBindingAdapter.setText(this.archivedTimeView, taskArchivedTimeShow);
        }
        // The listener is set only on a full invalidate. Because it is the same callback object
        // each time, setting it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.unArchive.setOnClickListener(mCallback);
        }
    }
}
