/*
 * Finds the four id-bearing views of the about layout through mapBindings and hands them to
 * AboutFragmentBinding. The layout declares no variables or expressions, so executeBindings only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;

public class AboutFragmentBindingImpl extends AboutFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each value is a slot in the array that mapBindings returns. Slot 0 is the root, so the
        // size passed below is 5: four ids plus the root.
        viewIds.put(R.id.aboutLogo, 1);
        viewIds.put(R.id.aboutName, 2);
        viewIds.put(R.id.checkVersion, 3);
        viewIds.put(R.id.privacy, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;

    public AboutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private AboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag, which mapBindings read while locating views. setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The -1 field initializer runs right after the super call, before this line.
        // invalidateAll replaces it with 1 and requests the first pass.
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
        // Nothing is bound from data; resetting the flag is what makes hasPendingBindings report
        // false after the pass.
        synchronized (this) {
                dirtyFlags = 0;
        }
    }
}
