/*
 * Binds one Project to a row's prefix text and name text; the cover, edit, delete and sort views
 * are plain id lookups. setProject stores the project, sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then rewrites both texts if the
 * project bit or the full-rebind bit 0x2 is set. A null project writes null to both texts.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;

public class ProjectItemBindingImpl extends PageManagerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are absent here, so mapBindings fills them from the two text views'
        // binding tags. The size 7 covers the root, those two and the four ids.
        viewIds.put(R.id.pageCover, 3);
        viewIds.put(R.id.editBtn, 4);
        viewIds.put(R.id.deleteBtn, 5);
        viewIds.put(R.id.sortBtn, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public ProjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private ProjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order; for example,
        // deleteBtn at slot 5 comes first. Keep each cast with its slot.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.namePrefix.setTag(null);
        this.pageName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: project changed, 0x2: full rebind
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
        // Only variable id 2 is accepted; any other id returns false. A non-Project value for id 2
        // throws ClassCastException.
        if (2 == variableId) {
            setProject((Project) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProject(@Nullable Project Item) {
        this.project = Item;
        synchronized (this) {
            // OR-ing keeps any bit already pending, so an earlier full-rebind request is not lost.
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
            // Snapshotting and clearing under the lock means a setter called during this pass sets
            // its bit again for a later pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataProjectPrefixName = null;
        java.lang.String dataProjectName = null;
        Project project = this.project;

        // After setProject alone flags is 1, and 1 & 3 = 1. After invalidateAll flags is 2, and 2
        // & 3 = 2. Either path therefore rewrites the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            dataProjectPrefixName = project != null ? project.getFirstChar() : null;
            dataProjectName = project != null ? project.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.namePrefix, dataProjectPrefixName);
            TextViewBindingAdapter.setText(this.pageName, dataProjectName);
        }
    }
}
