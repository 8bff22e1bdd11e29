/*
 * Locates the sound and wake switches and the two duration rows with their texts through
 * mapBindings, then passes them to FocusSettingFragmentBinding. No variables are declared, so
 * binding reduces to clearing the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public class SettingsBindingImpl extends FocusSettingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Values are slots in the array from mapBindings. Slot 0 is the root, so the size 7 below
        // is six ids plus the root.
        viewIds.put(R.id.soundSwitch, 1);
        viewIds.put(R.id.wakeSwitch, 2);
        viewIds.put(R.id.focusDurationLayout, 3);
        viewIds.put(R.id.focusDurationText, 4);
        viewIds.put(R.id.focusRestDurationLayout, 5);
        viewIds.put(R.id.focusRestDurationText, 6);
    }

    @NonNull
    private final FrameLayout rootLayout;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slots: the duration layout
        // at slot 3 comes first and the switches at slots 1 and 2 come last. Pairing each cast
        // with its slot is what keeps the fields right.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (SwitchCompat) bindings[1]
            , (SwitchCompat) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the dirtyFlags initializer, turning its -1 into 1 and requesting the single
        // pass that clears it.
        invalidateAll();
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
    }
}
