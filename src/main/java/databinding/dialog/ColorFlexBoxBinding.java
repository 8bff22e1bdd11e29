/*
 * Concrete binding for a layout holding a title text, a color selector flex box and left and right
 * texts. The library's mapBindings fills an array with one view per slot, and the constructor
 * casts the slots into the ColorSelectorDialogBinding superclass fields. No variables or
 * observable fields are bound, so a dirty flag is the only state. Invalidation sets the flag, and
 * executeBindings clears it without touching any view.
 */
package databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.AppResources;
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorFlexBox;

public class ColorFlexBoxBinding extends ColorSelectorDialogBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), so a new binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    static {
         sIncludes = null;
        // Each value is a slot in the array returned by mapBindings. Slot 0 is taken by the root
        // FrameLayout, so the numbered views use slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.flex_box_title_text, 1);
        sViewsWithIds.put(AppResources.ViewIds.color_flex_box, 2);
        sViewsWithIds.put(AppResources.ViewIds.flex_box_left_text, 3);
        sViewsWithIds.put(AppResources.ViewIds.flex_box_right_text, 4);
    }

    public ColorFlexBoxBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array length of 5 covers the root at slot 0 and the four views at slots 1 to 4.
        // There are no included layouts, so sIncludes is null.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes,sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private ColorFlexBoxBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Casts follow the superclass parameter order: left text (slot 3), right text (slot 4),
        // flex box (slot 2), title (slot 1).
        super(component, view, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ColorSelectorFlexBox) bindings[2]
                , (TextView) bindings[1]
        );
        // Slot 0 is the root FrameLayout, which has no id entry in sViewsWithIds.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the new binding dirty and requests a first rebind as soon as it is built.
        invalidateAll();

    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
