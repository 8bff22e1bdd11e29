/*
 * Keeps the project list drawer of the main screen in step with a MainViewModel. setViewModel, or
 * a change in the observed project list, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock. It registers the view model's
 * list again as observed field 0 and hands it to BindingAdapters.setProjects for the drawer menu.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;
import com.valdavo.timelist.module.main.MainViewModel;
import com.valdavo.timelist.module.project.ProjectListDrawerMenu;
import com.valdavo.timelist.theme.TLBottomNavigationView;

import app.binding.BindingAdapters;

@SuppressWarnings("unchecked")
public class MainActivityBinding extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array. Slots 0 and 1 hold the root DrawerLayout and
        // the drawer menu, so there are 4 slots in all.
        sViewsWithIds.put(R.id.fragmentContainer, 2);
        sViewsWithIds.put(R.id.bottomNavigationView, 3);
    }

    // bit 0: project list, bit 1: view model, bit 2: everything
    private long mDirtyFlags = -1L;

    public MainActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 1
                , (TLBottomNavigationView) bindings[3]
                , (DrawerLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (ProjectListDrawerMenu) bindings[1]
        );
        this.drawerLayout.setTag(null);
        this.projectListDrawerMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the everything bit, 0x4. executeBindings tests the mask 0x7, so any set
            // bit makes it redo the whole binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 6, the same id that setViewModel passes to notifyPropertyChanged.
        // Returning false tells the caller that any other id was not taken.
        if (6 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onProjectsChanged((ObservableArrayList<Project>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and then zeroes the flags under the lock. A change that arrives while
            // bindings run sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<Project> projects = null;
        MainViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // A null view model leaves projects null. updateRegistration then drops any
                // earlier list listener, and the menu is given null.
                projects = viewModel.getProjects();
            }
            updateRegistration(0, projects);
        }
        // For example, a list change sets 0x1. Since 0x1 & 0x7 is nonzero, the current list is
        // pushed to the menu again.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setProjects(this.projectListDrawerMenu, projects);
        }
    }

    private boolean onProjectsChanged(ObservableArrayList<Project> ViewModelPageItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks ViewDataBinding for a rebind.
        // Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
