/*
 * Concrete binding for a layout that holds only a root FrameLayout and one color selector view.
 * mapBindings returns a two-slot array, and the selector in slot 1 becomes the superclass
 * colorSelector field. Nothing is bound to the views. A dirty flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.AppResources;
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorView;

public class ColorSelectorOnlyBinding extends ColorSelectorViewBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    static {
         sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 in the mapped array; slot 0 is the root layout.
        sViewsWithIds.put(AppResources.ViewIds.color_selector_view, 1);
    }

    public ColorSelectorOnlyBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // A length of 2 covers the root and the selector view, and there are no includes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes,sViewsWithIds));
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
    private ColorSelectorOnlyBinding(DataBindingComponent component, View view, Object[] bindings) {
        // A field count of 0 means the superclass watches no observable fields.
        super(component, view, 0
                , (ColorSelectorView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();

    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
