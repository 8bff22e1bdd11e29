/*
 * Binds the project edit layout through a concrete ProjectAddDialogBinding with no variables. The
 * public constructor asks mapBindings for nine slots: slot 0 for the root and eight for the
 * id-tagged views registered in the static block. The private constructor passes those eight to
 * the superclass and keeps the root. mDirtyFlags is read and written only under the binding's lock
 * and follows the cycle of invalidateAll() setting it and executeBindings() clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProjectEditBinding extends ProjectAddDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set. The invalidateAll() call in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emojiPickerBtn, 1);
        sViewsWithIds.put(R.id.emojiIcon, 2);
        sViewsWithIds.put(R.id.emojiText, 3);
        sViewsWithIds.put(R.id.projectNameEditText, 4);
        sViewsWithIds.put(R.id.projectCoverItem, 5);
        sViewsWithIds.put(R.id.projectCover, 6);
        sViewsWithIds.put(R.id.cancelBtn, 7);
        // sureBtn takes slot 8, the highest, which is why mapBindings is given a size of 9.
        sViewsWithIds.put(R.id.sureBtn, 8);
    }

    public ProjectEditBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProjectEditBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The slots are reordered to match the superclass parameters. Slot 7 (cancelBtn) goes
        // first and slot 8 (sureBtn) last. A cast to the wrong widget type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[7], (ImageView) bindings[2], (FrameLayout) bindings[1], (EmojiAppCompatTextView) bindings[3], (ImageView) bindings[6], (FrameLayout) bindings[5], (EditText) bindings[4], (TextView) bindings[8]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root view holding this
        // binding, so the binding can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never requests
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so the rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only while the flags are 0, that is after executeBindings() and before the next invalidateAll().
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released. It asks the base class to schedule executeBindings on a
        // later pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
