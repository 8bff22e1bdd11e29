/*
 * Binds the TaskArchiveViewModel's task list to a RecyclerView, archiveTaskListView, through
 * BindingAdapters.bindArchiveTasks. It extends TaskArchiveFragmentBinding and also exposes a
 * SmartRefreshLayout mapped by id. Bit 0x1 is set when the observed list reports a change, 0x2
 * when the view model is replaced and 0x4 on a full invalidation. Any of them makes
 * executeBindings fetch getTasks again, re-register it in observable slot 0 and rebind the list.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;

public class TaskListFragmentBinding extends TaskArchiveFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout needs an id; the RecyclerView at index 1 is a bound view whose
        // tag is cleared in the constructor.
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public TaskListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size is 3: the root, the RecyclerView at 1 and smartRefreshLayout at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            // Setting only 0x4 is enough, because every check in executeBindings uses the 0x7
            // mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the task list registered in executeBindings; changes to other slots are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Task>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Task> ViewModelItems, int fieldId) {
        // fieldId 0 is the whole-object change id; other ids leave the flags unchanged and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the view model; any other id is rejected with false.
        if (6 == variableId) {
            setViewModel((app.task.viewmodel.TaskArchiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.task.viewmodel.TaskArchiveViewModel ViewModel) {
        // Stored before bit 0x2 is set, so the pass triggered below reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock; changes during the pass set bits again and schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.task.viewmodel.TaskArchiveViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Task> viewModelItems = null;

        // With a null view model the list stays null, and updateRegistration(0, null) drops the
        // listener on the previous list.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getTasks();
                }
                updateRegistration(0, viewModelItems);
        }
        // Runs on the same 0x7 condition, so the adapter is called with null when there is no
        // model.
        if ((dirtyFlags & 0x7L) != 0) {
            app.task.viewmodel.BindingAdapters.bindArchiveTasks(this.archiveTaskListView, viewModelItems);
        }
    }

    private TaskListFragmentBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 observable slot; bindings[1] becomes archiveTaskListView and bindings[2] the
        // SmartRefreshLayout.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        // Clears the tag of the bound RecyclerView after the base constructor has assigned it.
        this.archiveTaskListView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
