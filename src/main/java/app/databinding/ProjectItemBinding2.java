/*
 * Binds one archived-project row. It shows the project's first character and name in two text
 * views and sends taps on the unarchive button to a presenter. Each setter stores its variable,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings later copies and clears those
 * bits under the object lock and updates only the views that the bits call for. The click listener
 * is attached only on a full rebind, and it reads both variables when the tap happens, so
 * replacing the project needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;

public class ProjectItemBinding2 extends PageArchiveListItemBinding implements ClickCallback.Listener {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only pageCover is looked up by id, into slot 4. Slots 1 to 3 are filled from the layout's
    // binding tags, and slot 0 holds the root.
    sViewsWithIds.put(R.id.pageCover, 4);
  }
  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;
  @androidx.annotation.Nullable
  private final View.OnClickListener mCallback1;

  public ProjectItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Five slots: the root at 0, the tagged text and button views at 1 to 3, and pageCover at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProjectItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable object is tracked, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (SimpleDraweeView) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views, so they carry no binding markers
    // afterwards.
    this.mboundView0.setTag(null);
    this.namePrefix.setTag(null);
    this.pageName.setTag(null);
    this.unArchiveBtn.setTag(null);
    setRootTag(root);
    // Id 1 is the sourceId that handleClick receives. The click reads the project current at click
    // time.
    mCallback1 = new ClickCallback(this, 1);
    // Sets only the full-rebind bit and schedules executeBindings, which then fills both texts and
    // attaches the listener.
    invalidateAll();
  }
  // bit 0: project changed, bit 1: presenter changed, bit 2: full rebind
  private long dirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    // The lock keeps this read consistent with setters that may run on other threads.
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      boolean variableSet = true;
    // Ids 2 and 3 are the binding ids of project and projectPresenter. Any other id returns false,
    // telling the caller that the variable does not belong to this layout.
    if (2 == variableId) {
      setProject((Project) variable);
    }
    else if (3 == variableId) {
      setProjectPresenter((com.valdavo.timelist.module.project.ProjectArchiveManagerListAdapter.OnUnArchiveClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setProject(@androidx.annotation.Nullable Project project) {
    this.mProject = project;
    synchronized (this) {
      // Bit 0 on its own is enough for executeBindings to refresh both text views from the new
      // project.
      dirtyFlags |= 0x1L;
    }
    // Tells callbacks registered on this binding that property 2, the project, has changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setProjectPresenter(@androidx.annotation.Nullable com.valdavo.timelist.module.project.ProjectArchiveManagerListAdapter.OnUnArchiveClickListener projectPresenter) {
    this.mProjectPresenter = projectPresenter;
    synchronized (this) {
      // No view depends on the presenter, because handleClick reads it directly. So bit 1 alone
      // updates nothing in executeBindings().
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a setter that runs during the pass sets its bit
    // for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String projectFirstChar = null;
    com.valdavo.timelist.db.entry.Project pproject = mProject;
    java.lang.String projectName = null;

    // Mask 0x5 joins bit 0 (project) and bit 2 (full rebind). For example, setProject on a row
    // that is already bound leaves the flags at 0x1: 0x1 & 0x5 is nonzero, so the texts refresh,
    // while 0x1 & 0x4 is zero, so the listener is left alone.
    if ((dirtyFlags & 0x5L) != 0) {

        // A null project leaves both strings null, so both text views are set to null text.
        if (pproject != null) {
            // read project.name
            projectName = pproject.getName();
            // read project.firstChar
            projectFirstChar = pproject.getFirstChar();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefix, projectFirstChar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageName, projectName);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.unArchiveBtn.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // projectPresenter
    com.valdavo.timelist.module.project.ProjectArchiveManagerListAdapter.OnUnArchiveClickListener projectPresenter = mProjectPresenter;
    // project
    com.valdavo.timelist.db.entry.Project project = mProject;
    // projectPresenter != null
    boolean projectPresenterJavaLangObjectNull = false;



    // Only the presenter is null-checked; the project it receives may be null if none has been
    // set.
    projectPresenterJavaLangObjectNull = (projectPresenter) != (null);
    if (projectPresenterJavaLangObjectNull) {



        projectPresenter.onUnArchiveClick(project);
    }
  }
}
