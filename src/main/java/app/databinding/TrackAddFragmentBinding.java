/*
 * Implements TrackManualDialogBinding for a layout that has no bound variables. mapBindings finds
 * 18 views and passes them to the parent constructor: one root FrameLayout kept privately, and 17
 * views listed in sViewsWithIds. Nothing is registered for observation, and setVariable,
 * onFieldChange and executeBindings touch no views. The dirty flags only track whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valdavo.timelist.R;
import com.valdavo.timelist.recommend.TrackTitleRecommendView;

@SuppressWarnings("unchecked")
public class TrackAddFragmentBinding extends TrackManualDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is that view's slot in the bindings array. Slot 0 is the root, so the 17 ids
        // plus the root need 18 slots.
        sViewsWithIds.put(R.id.firstUI, 1);
        sViewsWithIds.put(R.id.trackTitleLayout, 2);
        sViewsWithIds.put(R.id.trackTitleEdit, 3);
        sViewsWithIds.put(R.id.taskSelectBtn, 4);
        sViewsWithIds.put(R.id.trackHistory, 5);
        sViewsWithIds.put(R.id.trackTitleRecommendView, 6);
        sViewsWithIds.put(R.id.nextUI, 7);
        sViewsWithIds.put(R.id.selectedTrackTitleLayout, 8);
        sViewsWithIds.put(R.id.selectedTrackTitle, 9);
        sViewsWithIds.put(R.id.pCover, 10);
        sViewsWithIds.put(R.id.selectedProjectName, 11);
        sViewsWithIds.put(R.id.durationPickerLayout, 12);
        sViewsWithIds.put(R.id.hourPicker, 13);
        sViewsWithIds.put(R.id.minutePicker, 14);
        sViewsWithIds.put(R.id.actionLayout, 15);
        sViewsWithIds.put(R.id.cancelBtn, 16);
        sViewsWithIds.put(R.id.sureBtn, 17);
    }

    /**
     * Any nonzero value means a rebind is pending. The constructor replaces the initial -1 with
     * 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TrackAddFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                18, sIncludes, sViewsWithIds));
    }

    private TrackAddFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. The arguments follow the
        // parent constructor's order, not slot order. For example, bindings[15] is
        // R.id.actionLayout, and bindings[10], the pCover view, is passed as a plain View.
        super(bindingComponent, root
                , 0, (LinearLayout) bindings[15]
                , (TextView) bindings[16]
                , (FrameLayout) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (NumberPickerView) bindings[13]
                , (NumberPickerView) bindings[14]
                , (LinearLayout) bindings[7]
                , (View) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[2]
                , (TrackTitleRecommendView) bindings[6]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation, so no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, which is enough for hasPendingBindings to return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
