/*
 * Binds one Tag to a row's check box and name text; the tagOp image is found by id only. setTag
 * stores the tag, sets bit 0x1 and requests a rebind. executeBindings writes the checked state and
 * the name whenever the tag bit or the full-rebind bit 0x2 is pending. A null tag leaves the box
 * unchecked and the text null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Tag;

public class TagItemBindingImpl extends TaskTagAddItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only tagOp needs an id entry. Slots 1 and 2, the check box and the text, come from
        // binding tags, giving 4 slots with the root.
        viewIds.put(R.id.tagOp, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public TagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private TagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagCheckBox.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: tag changed, 0x2: full rebind
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
        // Variable id 2 is the only one handled; other ids return false and leave the tag field
        // untouched.
        if (2 == variableId) {
            setTag((Tag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTag(@Nullable Tag Item) {
        this.tag = Item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting under the lock lets a setTag arriving mid-pass set bit 0x1 anew rather
            // than having it cleared.
            this.dirtyFlags = 0;
        }
        java.lang.String dataTagName = null;
        boolean dataTagChecked = false;
        Tag tag = this.tag;

        if ((dirtyFlags & 0x3L) != 0) {
            dataTagName = tag != null ? tag.getName() : null;
            // Example: after setTag with a checked tag, flags is 1 and 1 & 3 != 0, so the box is
            // checked and the name is written. With no tag, the box is set unchecked.
            dataTagChecked = tag != null ? tag.isChecked() : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tagCheckBox, dataTagChecked);
            TextViewBindingAdapter.setText(this.tagText, dataTagName);
        }
    }
}
