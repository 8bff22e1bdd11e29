/*
 * Binds the duration picker dialog layout, which has no variables or observed fields. The code
 * maps views and keeps the dirty-flag bookkeeping the base class requires. The constructor fills
 * six slots: the root, the picker layout, the hour and minute pickers and two text buttons.
 * executeBindings only clears the single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public class DurationPickerBinding extends TrackDurationPickerDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1, so the binding counts as pending; invalidateAll then sets it to 1 and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // These slot numbers match the indexes cast in the private constructor; the root takes
        // slot 0.
        sViewsWithIds.put(R.id.durationPickerLayout, 1);
        sViewsWithIds.put(R.id.hourPicker, 2);
        sViewsWithIds.put(R.id.minutePicker, 3);
        sViewsWithIds.put(R.id.cancelBtn, 4);
        sViewsWithIds.put(R.id.sureBtn, 5);
    }

    public DurationPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is pushed into views. Clearing the flag under the lock is what lets
     * hasPendingBindings report false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DurationPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The arguments follow the base
        // constructor's order, not the slot order, so slot 4 comes first and slot 5 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[2]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for every id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No registrations are ever made, so no change is reported as needing a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
