/*
 * Binds a layout whose root is a ConstraintLayout holding a project check box and a project name
 * view to a Project value. The constructor maps the tree into a three-slot array, with slot 0 the
 * root and slots 1 and 2 found by id. It passes slots 1 and 2 to the superclass, then marks the
 * binding dirty and requests a rebind. executeBindings only resets the dirty flags, so no view is
 * written from the project here.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProjectItemBinding extends ProjectMoveItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.projectCheckBox, 1);
        sViewsWithIds.put(R.id.projectName, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set at the start, so a pending binding is reported until the first
     * executeBindings; invalidateAll narrows this to 2.
     */
    private long mDirtyFlags = -1L;

    public ProjectItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; other ids return false and leave the stored
        // project as it was.
        if (2 == variableId) {
            setProject((Project) variable);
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

    private ProjectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (projectCheckBox) becomes the superclass's CheckBox and slot 2 (projectName) its
        // TextView, as set up in the id table above.
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setProject(@Nullable Project project) {
        // Stores the project without setting a dirty bit or requesting a rebind; executeBindings
        // does not read it.
        this.mProject = project;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
