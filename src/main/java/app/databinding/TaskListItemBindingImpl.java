/*
 * Keeps a task row's checkbox and text in step with a Task. setItem or setVariable stores the
 * task, sets a dirty bit and schedules a pass. executeBindings then reads the title and done state
 * once, sets the checkbox, applies the done style to the text and sets the text. The LinearLayout
 * root and both child views are found through layout tags rather than ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdavo.timelist.db.entry.Task;

public class TaskListItemBindingImpl extends TaskListItemBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        // With no id table, the three views come from layout tags: root in slot 0, checkbox in
        // slot 1 and text view in slot 2.
        sViewsWithIds = null;
    }

    public TaskListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TaskListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valdavo.timelist.theme.TLCheckBox) bindings[1]
            , (com.valdavo.timelist.module.task.widget.TaskTextView) bindings[2]
            );
        // Clears the marker tags mapBindings read, since these views have been resolved.
        this.itemCheckBox.setTag(null);
        this.itemTextView.setTag(null);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and bit 0x1 means "item changed";
                // executeBindings tests both with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only property id 2, the id setItem reports, is accepted; for any other id the method
        // returns false and stores nothing.
        if (2 == variableId) {
            setItem((Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Task Item) {
        // Stores the task before raising the flag, so a pass triggered by the flag sees the new
        // task.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that property 2 changed, then asks for a pass.
        notifyPropertyChanged(2);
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
            // Takes and clears the flags in one locked step, so a setItem call during the pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        // Read once, so the whole pass uses a single task even if setItem runs concurrently.
        Task item = mItem;
        boolean itemIsDone = false;

        // Either bit triggers the reads. For example, after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 is nonzero. A null task leaves the title null and isDone false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isDone
                    itemIsDone = item.isDone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null task the checkbox is cleared, the text gets its not-done style and the
            // text is set to null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemCheckBox, itemIsDone);
            com.valdavo.timelist.module.task.list.TaskBindingAdapters.bindTaskItemTextDone(this.itemTextView, itemIsDone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTextView, itemTitle);
        }
    }
}
