/*
 * Keeps a RecyclerView on the track home screen in step with the item list of a
 * TrackHomeViewModel. Setting the view model, or a change to its ObservableArrayList, sets bits in
 * mDirtyFlags and leads to a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-registers the list for change callbacks and hands it to
 * TrackDataBinding.bindTrackData. Views are located by mapBindings through the id-to-slot table
 * and passed by position to the superclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.track.TrackHomeViewModel;

public class HomeTrackBindingImpl extends TrackHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.homeActionLayout, 4);
        sViewsWithIds.put(R.id.startTrackItemView, 5);
        sViewsWithIds.put(R.id.trackTimerBtn, 6);
        sViewsWithIds.put(R.id.focusIc, 7);
        sViewsWithIds.put(R.id.focusText, 8);
        sViewsWithIds.put(R.id.trackManualBtn, 9);
        sViewsWithIds.put(R.id.trackManualIc, 10);
        sViewsWithIds.put(R.id.trackManualText, 11);
        sViewsWithIds.put(R.id.trackTimerItemView, 12);
        sViewsWithIds.put(R.id.trackDataLayout, 13);
        sViewsWithIds.put(R.id.seeAllBtn, 14);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public HomeTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 through 15, which are read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for viewModel.items. The casts must
        // follow the superclass constructor's parameter order: two ConstraintLayouts, two
        // FrameLayouts, two ImageViews, two TextViews and four LinearLayouts could be swapped
        // without a compile error.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.valdavo.timelist.module.track.TrackTimerItemView) bindings[12]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Clears the tag on the one view that executeBindings writes to.
        this.trackDataListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Because executeBindings tests the mask 0x7, this
                // bit alone makes it re-read the items: 0x4 & 0x7 = 4, which is not 0.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same id that setViewModel passes to notifyPropertyChanged. Any other id stores
        // nothing and returns false.
        if (6 == variableId) {
            setViewModel((TrackHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrackHomeViewModel ViewModel) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // model. Bit 0x2 gives 0x2 & 0x7 = 2, enough to make executeBindings fetch the new model's
        // items.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable TrackHomeViewModel listener) {
        // The listener is only stored: no flag is set and no rebind is requested, so this call
        // does not refresh any view.
        this.listener = listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<app.track.ListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<app.track.ListItem> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the items dirty. Returning true tells ViewDataBinding that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<app.track.ListItem> viewModelItems = null;
        com.valdavo.timelist.module.track.TrackHomeViewModel viewModel = mViewModel;

        // Any one of the three bits is enough: a new model, a changed list or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // With a null model, viewModelItems stays null.
                viewModelItems = viewModel.getItems();
            }
            // Registering again on every pass moves the listener to the new list when the model
            // changes; passing null stops observing the old list.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // bindTrackData receives null whenever there is no view model.
            app.track.TrackDataBinding.bindTrackData(trackDataListView, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
