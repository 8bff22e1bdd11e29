/*
 * Binds a layout whose root is a FrameLayout holding a SimpleDraweeView (the coverImg id) to a
 * Cover value. The constructor maps the view tree into a two-slot array, gives slot 1 to the
 * superclass, marks everything dirty and asks for a rebind. executeBindings then only clears the
 * dirty flags, so the stored cover is not written to any view here. setVariable accepts only
 * variable id 2.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.querymap.Cover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CoverItemBinding extends TaskCoverGroupItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coverImg, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll; invalidateAll stores 2, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public CoverItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id changes nothing and returns false, so the
        // caller can see the value was not applied.
        if (2 == variableId) {
            setCover((com.valdavo.timelist.db.entry.querymap.Cover) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CoverItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setCover(@Nullable Cover cover) {
        // Only stores the cover: no dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mCover = cover;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
