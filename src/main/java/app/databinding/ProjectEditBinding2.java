/*
 * Binds the page edit layout to a Project and a ProjectEditViewModel: the project's name fills
 * pageTitleEdit, and the view model's color list goes to colorSelectorLayout through
 * PageColorBindings. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings consumes the bits and refreshes only the views whose inputs changed. No
 * observable is registered, so edits made inside either object show only after its setter is
 * called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.ui.colorselector.ColorSelectorLayout;
import com.valdavo.timelist.db.entry.Project;

import project.PageColorBindings;
import project.ProjectEditViewModel;

public class ProjectEditBinding2 extends PageEditFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ProjectEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With viewsWithIds null, every one of the three views is found through its binding tag: index
    // 0 is the root, 1 the title edit and 2 the color selector.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ProjectEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ColorSelectorLayout) bindings[2],
        (EditText) bindings[1]);
    this.colorSelectorLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pageTitleEdit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids not listed here return false, so the caller can tell the variable does not belong to
    // this layout.
    if (4 == variableId) {
      setProject((Project) variable);
    }
    else if (6 == variableId) {
      setPageEditViewModel((ProjectEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The local field count is 0, so no observable is ever registered and this callback has
      // nothing to handle.
      default :
        return false;
    }
  }
  @Override
  public void setProject(@Nullable Project page) {
    this.mProject = page;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setPageEditViewModel(@Nullable ProjectEditViewModel viewModel) {
    this.mPageEditViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Project project = this.mProject;
    java.lang.String projectName = null;
    ProjectEditViewModel pageEditViewModel = this.mPageEditViewModel;
    java.util.ArrayList<java.lang.String> pageEditViewModelColors = null;

    // 0x5 is the project bit plus the full-refresh bit 0x4. Example: calling setPageEditViewModel
    // alone leaves dirtyFlags at 0x2, so this check fails, the name is not re-read and the edit
    // text keeps whatever the user typed.
    if ((dirtyFlags & 0x5L) != 0) {
    if (project != null) {
      // read project.name
      projectName = project.getName();
    }
    }
    if ((dirtyFlags & 0x6L) != 0) {
    if (pageEditViewModel != null) {
      pageEditViewModelColors = pageEditViewModel.getColorList();
    }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null view model passes a null list to the adapter.
      PageColorBindings.setPageColorList(this.colorSelectorLayout, pageEditViewModelColors);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTitleEdit, projectName);
    }
  }

  /* flag mapping
      flag 0 (0x1L): project
      flag 1 (0x2L): pageEditViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
