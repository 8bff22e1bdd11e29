/*
 * Feeds the items of a TimeLineViewModel into the timeline RecyclerView and keeps them there when
 * either the model or its list changes. setViewModel sets one dirty bit, a change in the watched
 * ObservableArrayList sets another, and invalidateAll sets a third. Each pass re-reads the list,
 * moves the list listener to that list and hands it to TimeLineBindingAdapter.setItems. Local
 * field 0 is the only observable it tracks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TimeLineFragmentBindingImpl extends TimeLineFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TimeLineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The RecyclerView is found by its layout tag into slot 1, and the root takes slot 0,
        // hence size 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimeLineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one listener slot, index 0, for the model's item list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );


        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeLineListView.setTag(null);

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
                // Bit 0x4 is "rebind everything", 0x2 is "model replaced" and 0x1 is "list
                // contents changed"; the pass tests all three with 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only property id 6 is accepted; for any other id the method returns false.
        if (6 == variableId) {
            setViewModel((timeline.TimeLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable timeline.TimeLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered in executeBindings; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelItemsChanged((androidx.databinding.ObservableArrayList<timeline.TimeLineItem>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelItemsChanged(androidx.databinding.ObservableArrayList<timeline.TimeLineItem> ViewModelItem, int fieldId) {
        // Only fieldId 0 is handled; returning true tells ViewDataBinding that a rebind is needed,
        // while bit 0x1 records why.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so changes that arrive during the
            // pass stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<timeline.TimeLineItem> viewModelItems = null;
        timeline.TimeLineViewModel viewModel = mViewModel;

        // Any of the three bits triggers the work. For example, adding an item sets 0x1, and 0x1 &
        // 0x7 is nonzero, so the list is re-read and handed to the adapter again.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Moves the slot 0 listener to the current list; with no model, viewModelItems
                    // is null and the slot holds no list, so nothing is watched.
                    updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The adapter receives null when there is no model or the model has no list.
                timeline.TimeLineBindingAdapter.setItems(this.timeLineListView, viewModelItems);
        }
    }
}
