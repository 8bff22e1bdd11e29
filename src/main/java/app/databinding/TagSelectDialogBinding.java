/*
 * Fills tagLayout from the TagViewModel's filtered tag list through
 * TagBindingAdapters.bindTagItems. Three dirty bits drive the work: 0x1 when the observed list
 * reports a change, 0x2 when a new view model is set, and 0x4 for a full invalidation.
 * onFieldChange and setViewModel only set bits and request a rebind. executeBindings then re-reads
 * the list, moves the change listener to that list through updateRegistration, and hands it to the
 * adapter.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;

public class TagSelectDialogBinding extends TaskTagAddQuickDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // tagLayout sits at index 1 but has no entry here; it is a bound view, and the constructor
        // clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagSettingBtn, 2);
        sViewsWithIds.put(R.id.cancelBtn, 3);
        sViewsWithIds.put(R.id.sureBtn, 4);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public TagSelectDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 covers the root, tagLayout at index 1 and the three ids at indices 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            // 0x4 is the full-refresh bit, and executeBindings' 0x7 mask includes it, so the first
            // pass always fetches and binds the list.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered in executeBindings; changes to any other field are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Tag>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Tag> ViewModelAllItems, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the list dirty. Other property ids
        // return false and trigger no rebind.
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
        // 6 is the id used for the viewModel variable. Any other id returns false so the caller
        // knows it was not handled.
        if (6 == variableId) {
            setViewModel((com.valdavo.timelist.module.task.tag.TagViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdavo.timelist.module.task.tag.TagViewModel ViewModel) {
        // Stored before the flag is set, so a pass that sees bit 0x2 reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property 6 on this binding before requesting the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.valdavo.timelist.module.task.tag.TagViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.Tag> viewModelAllItems = null;

        // Any of the three bits re-reads the list. For example, setViewModel leaves 0x2, 0x2 & 0x7
        // is non-zero, so getFilteredTags is called again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelAllItems = viewModel.getFilteredTags();
                }
                // With a null model this registers null in slot 0, which drops any listener left
                // on the previous list.
                updateRegistration(0, viewModelAllItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter receives null when no view model is set.
            com.valdavo.timelist.module.task.tag.TagBindingAdapters.bindTagItems(this.tagLayout, viewModelAllItems);
        }
    }

    private TagSelectDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which is used for the tag list.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.valdavo.timelist.module.task.widget.TagFlexBoxLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Clears the tag on the bound tagLayout after the base has assigned the field.
        this.tagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
