/*
 * Binds a layout whose root is a FrameLayout to three views with ids: numberPicker, cancelBtn and
 * sureBtn. The public constructor has mapBindings collect the views into an array, and the private
 * constructor passes them to the FocusSettingNumberPickDialogBinding base. There are no variables
 * or observable fields, so executeBindings only clears the dirty state that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;

public class NumberPickerDialogBinding extends FocusSettingNumberPickDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its index in the array that mapBindings fills. Index 0 is the root
        // FrameLayout, which needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberPicker, 1);
        sViewsWithIds.put(R.id.cancelBtn, 2);
        sViewsWithIds.put(R.id.sureBtn, 3);
    }

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports work before the constructor
     * runs invalidateAll. After that, only bit 0x1 is ever set.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public NumberPickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 is the array size: the root at index 0 plus the three ids mapped to indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private NumberPickerDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Casts follow the index map: bindings[2] is
        // cancelBtn, [1] is numberPicker and [3] is sureBtn.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.valdavo.timelist.widget.TextColorNumberPicker) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Registers this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules a binding pass.
        invalidateAll();
    }
}
