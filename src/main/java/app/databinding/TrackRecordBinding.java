/*
 * Keeps the dayText view of the track record dialog in step with a TrackRecordViewModel's dayText
 * observable, while the other dialog views are only located and handed to the superclass. The
 * observable sits in local field slot 0: a change sets bit 0x1, a new view model sets 0x2 and
 * invalidateAll sets 0x4, and each path leads to a rebind. executeBindings takes and clears the
 * bits under the lock. Because one mask, 0x7, covers all three bits, any pending bit makes it
 * refetch the observable, re-register it and set dayText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrackRecordBinding extends TrackDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views without a binding tag are found by id and put in slots 2 to 20; slot 1 is the only
        // tagged view besides the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.trackTitleEdit, 2);
        viewsWithIds.put(R.id.taskSelectBtn, 3);
        viewsWithIds.put(R.id.trackTitleRecommendView, 4);
        viewsWithIds.put(R.id.durationPickerLayout, 5);
        viewsWithIds.put(R.id.hourPicker, 6);
        viewsWithIds.put(R.id.minutePicker, 7);
        viewsWithIds.put(R.id.actionLayout, 8);
        viewsWithIds.put(R.id.timeModeBtn, 9);
        viewsWithIds.put(R.id.dateBtn, 10);
        viewsWithIds.put(R.id.pageSelector, 11);
        viewsWithIds.put(R.id.pageName, 12);
        viewsWithIds.put(R.id.recordTimeText, 13);
        viewsWithIds.put(R.id.taskMenuBtn, 14);
        viewsWithIds.put(R.id.startTrackBtn, 15);
        viewsWithIds.put(R.id.trackDurationModeLayout, 16);
        viewsWithIds.put(R.id.cancelBtn, 17);
        viewsWithIds.put(R.id.trackManualBtn, 18);
        viewsWithIds.put(R.id.manualIc, 19);
        viewsWithIds.put(R.id.manualBtn, 20);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public TrackRecordBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots, 0 being the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private TrackRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single dayText case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (com.valdavo.timelist.theme.TLTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.valdavo.timelist.theme.TLTextView) bindings[13]
            , (com.valdavo.timelist.theme.TLImageView) bindings[15]
            , (com.valdavo.timelist.theme.TLImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.valdavo.timelist.theme.TLImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (com.valdavo.timelist.theme.TLEditText) bindings[2]
            , (com.valdavo.timelist.recommend.TrackTitleRecommendView) bindings[4]
            );
        this.dayText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x4 set, which the 0x7 mask includes, so dayText gets its
        // initial value.
        invalidateAll();
    }
    private long dirtyFlags = -1L;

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
                // Overwrites pending bits with 0x4 alone, which is enough because every update in
                // executeBindings is gated on 0x7.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only accepted variable. Other ids return false, and a value of the wrong
        // type fails in the cast.
        if (6 == variableId) {
            setViewModel((app.track2.TrackRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDayText(androidx.databinding.ObservableField<java.lang.String> ViewModelDayText, int fieldId) {
        // fieldId 0 is how a whole-value ObservableField change arrives; other ids are declined
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.track2.TrackRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to fetch dayText from the new view model and move the
            // slot 0 registration off the old one.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps a change flagged during the view update for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDayText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDayTextViewModel = null;
        // viewModel is read once, so this pass uses a single instance throughout.
        app.track2.TrackRecordViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.dayText
                        viewModelDayTextViewModel = viewModel.getDayText();
                    }
                    // With a null view model, the null clears slot 0, so the old observable stops
                    // reporting here.
                    updateRegistration(0, viewModelDayTextViewModel);


                    if (viewModelDayTextViewModel != null) {
                        // read ViewModel.dayText.get()
                        viewModelDayText = viewModelDayTextViewModel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a dayText field holding null, or no view model at all, gives
            // viewModelDayText null, so the view's text is cleared.
            TextViewBindingAdapter.setText(this.dayText, viewModelDayText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dayText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
