/*
 * Binds a privacy dialog layout with a root FrameLayout and thirteen views with ids to the
 * PrivacyDialogFragmentBinding base. mapBindings places each view at the index given in the static
 * table, and the private constructor casts them in the order the base constructor expects. Nothing
 * is data-bound, so the dirty flag only marks whether the one empty binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;

public class PrivacyDialogBinding extends PrivacyDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The indices run from 1 to 13, leaving 0 for the root FrameLayout. The constructor reads
        // the array by these indices, not in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.privacyPhoneIc, 3);
        sViewsWithIds.put(R.id.privacyPhoneTitle, 4);
        sViewsWithIds.put(R.id.privacyPhoneDesc, 5);
        sViewsWithIds.put(R.id.privacyLine, 6);
        sViewsWithIds.put(R.id.privacyStorageIc, 7);
        sViewsWithIds.put(R.id.privacyStorageTitle, 8);
        sViewsWithIds.put(R.id.privacyStorageDesc, 9);
        sViewsWithIds.put(R.id.privacyContent, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.enterBtn, 12);
        sViewsWithIds.put(R.id.exitBtn, 13);
    }

    /**
     * -1 keeps hasPendingBindings true until executeBindings first sets the flags to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public PrivacyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 14 is the root plus the thirteen mapped ids. It must stay at least one more than the
        // largest index in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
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
        // Always true, because there are no variables to match against the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private PrivacyDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the id order. For example, the first
        // argument is bindings[11] (bottomLayout), and bindings[12] (enterBtn) is cast to
        // FrameLayout while bindings[13] (exitBtn) is a TextView. A cast here must match the view
        // type in the layout, or construction fails.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, because none of the id-mapped views are bound views.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the rebind once all fields are assigned.
        invalidateAll();
    }
}
