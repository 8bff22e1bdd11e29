/*
 * Connects a list-item layout to the superclass's view fields: a cover image, emoji text, name
 * text and three frames with the ids editBtn, archiveBtn and deleteBtn inside an action row. The
 * views come from mapBindings and reach the superclass through the private constructor. The
 * binding then tags the root and requests its first bind. With no variables or expressions, the
 * dirty flag only records that a bind pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public class PageItemBinding extends PageListEditItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an array slot. Slot 0 is kept for the root, so the seven ids take slots 1
        // to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageCover, 1);
        sViewsWithIds.put(R.id.projectEmoji, 2);
        sViewsWithIds.put(R.id.pageName, 3);
        sViewsWithIds.put(R.id.actionLayout, 4);
        sViewsWithIds.put(R.id.editBtn, 5);
        sViewsWithIds.put(R.id.archiveBtn, 6);
        sViewsWithIds.put(R.id.deleteBtn, 7);
    }

    public PageItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 8 slots: the root at 0 and the seven ids above at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout from slot 0 goes to the superclass rather than to a field here.
        // Arguments follow alphabetical id order, which is why slot 4 (actionLayout) comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[2]
            );
        // The root's view tag is cleared before setRootTag records this binding on root.
        this.itemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
