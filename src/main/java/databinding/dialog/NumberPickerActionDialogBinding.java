/*
 * Concrete binding for the number picker dialog layout with an included bottom action layout.
 * mapBindings fills five slots: 0 is the outer FrameLayout, 1 the LinearLayout holding the
 * include, 2 the included BottomActionLayoutBinding, 3 the title and 4 the picker. The child
 * binding is registered as contained. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to the child, so parent and include share one rebind cycle. No
 * variables are bound.
 */
package databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valdavo.timelist.common.AppResources;

public class NumberPickerActionDialogBinding extends NumberPickerDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included bottom action layout, taken from slot 2 of the mapped array.
     */
    @Nullable
    private final BottomActionLayoutBinding layoutAction;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout rootLayout2;

    static {
        // The capacity of 5 matches the binding array. setIncludes says the view in slot 1 holds
        // the named layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"tl_base_dialog_bottom_action_layout"},
                new int[]{2}, new int[]{AppResources.LayoutIds.tl_base_dialog_bottom_action_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.number_picker_title_text, 3);
        sViewsWithIds.put(AppResources.ViewIds.number_picker_view, 4);
    }

    public NumberPickerActionDialogBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either this binding's flag or the included binding reports work.
        if (layoutAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the include too, so both are dirty when the requested rebind runs.
        layoutAction.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding writes nothing itself, so the pass only runs the included binding's pending
        // work.
        executeBindingsOn(layoutAction);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as the parent.
        layoutAction.setLifecycleOwner(lifecycleOwner);
    }

    private NumberPickerActionDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (TextView) bindings[3]
                , (NumberPickerView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutAction = (BottomActionLayoutBinding) bindings[2];
        // Links the child to this parent so its rebinds go through the parent.
        setContainedBinding(this.layoutAction);

        // Slot 1 is the LinearLayout that hosts the include; it has no entry in sViewsWithIds.
        this.rootLayout2 = (LinearLayout) bindings[1];
        this.rootLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
