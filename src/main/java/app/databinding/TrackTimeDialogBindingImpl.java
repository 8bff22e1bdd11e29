/*
 * Locates the title row, the title and project texts, the duration picker area with its hour and
 * minute NumberPickerViews, and the cancelBtn and sureBtn views via mapBindings. It hands them to
 * TrackManualDurationDialogBinding. With no variables declared, executeBindings only clears the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valdavo.timelist.R;

public class TrackTimeDialogBindingImpl extends TrackManualDurationDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots run from 1 to 8, with slot 0 for the root, which is why mapBindings is asked for 9
        // entries.
        viewIds.put(R.id.trackTitleLayout, 1);
        viewIds.put(R.id.trackTitle, 2);
        viewIds.put(R.id.projectName, 3);
        viewIds.put(R.id.durationPickerLayout, 4);
        viewIds.put(R.id.hourPicker, 5);
        viewIds.put(R.id.minutePicker, 6);
        viewIds.put(R.id.cancelBtn, 7);
        viewIds.put(R.id.sureBtn, 8);
    }

    @NonNull
    private final FrameLayout rootLayout;

    public TrackTimeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private TrackTimeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: cancelBtn (slot 7) comes
        // first and trackTitleLayout (slot 1) last. Moving a cast hands a view to the wrong field,
        // or fails with ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (FrameLayout) bindings[4]
            , (NumberPickerView) bindings[5]
            , (NumberPickerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 that the field initializer set after the super call with 1, and requests
        // the pass that resets it.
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
