/*
 * Concrete binding for the dialog with a bottom action bar. The static tables tell mapBindings
 * that the view in slot 1 hosts the included action-bar layout, whose binding lands in slot 2.
 * They also give the slots for the title, heading and content views. The constructor registers
 * that child binding. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each reach bottomAction as well as this binding. A change event from the child sets bit 0x1 in
 * dirtyFlags, while invalidateAll writes 2.
 */
package databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.common.BR;

import androidx.lifecycle.LifecycleOwner;

public class DialogWithBottomActionBindingImpl extends DialogWithBottomActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Six slots: 0 root, 1 action container, 2 included bar binding, 3 title_text, 4
        // heading_text, 5 content_container.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Names the include inside the view at slot 1 and sends its binding to slot 2.
        INCLUDES.setIncludes(1, new String[]{"tl_base_dialog_bottom_action_layout"}, new int[]{2}, new int[]{AppResources.LayoutIds.tl_base_dialog_bottom_action_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(AppResources.ViewIds.title_text, 3);
        VIEW_IDS.put(AppResources.ViewIds.heading_text, 4);
        VIEW_IDS.put(AppResources.ViewIds.content_container, 5);
    }

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final LinearLayout actionContainer;

    private long dirtyFlags = -1L;

    public DialogWithBottomActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }
    private DialogWithBottomActionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 reserves field id 0 for the included bar, matching the case in
        // onFieldChange. Slot 4 (heading_text) becomes titleText, and slot 3 (title_text) becomes
        // subtitleText.
        super(bindingComponent, view, 1
            , (FrameLayout) bindings[5]
            , (BottomActionLayoutBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Links the child so it rebinds under this binding and its changes arrive in
        // onFieldChange.
        setContainedBinding(bottomAction);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionContainer = (LinearLayout) bindings[1];
        this.actionContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, so callers see one answer for the
        // whole dialog.
        if (bottomAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidates the child before requesting the rebind, so both refresh in the same pass.
        bottomAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child follows the same lifecycle as this binding.
        bottomAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the included bar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onBottomActionChanged((BottomActionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomActionChanged(BottomActionLayoutBinding bottomAction, int fieldId) {
        // Only a change to all of the child's fields marks it dirty. Other field ids return false
        // and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing the local flags.
        ViewDataBinding.executeBindingsOn(bottomAction);
    }
}
