/*
 * Binds a RecyclerView to the ThemeItem list held by a ThemeSetting. Setting the ThemeSetting, or
 * a change in its observable list, raises a dirty bit and requests a rebind. executeBindings then
 * reads the list again, moves the change listener to it and passes it to
 * ThemeListBindingAdapters.bindItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThemeListBinding extends ThemeSettingFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  /**
   * Bits: 0x1 item list changed, 0x2 ThemeSetting replaced, 0x4 full invalidation. 0x7 covers all
   * three, so any pass with a bit set re-reads and rebinds.
   */
  private long dirtyFlags = -1L;

  public ThemeListBinding(@Nullable DataBindingComponent bindingComponent,
     @NonNull View root) {
      // Two slots: 0 for the root FrameLayout and 1 for the RecyclerView.
      this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private ThemeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 1 is the number of observed fields: only the item list, under local id 0.
      super(bindingComponent, root, 1
          , (androidx.recyclerview.widget.RecyclerView) bindings[1]
          );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.themeListView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the ThemeSetting; other ids return false.
    if (6 == variableId) {
        setThemeSetting((theme.ThemeSetting) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThemeSetting(@Nullable theme.ThemeSetting ThemeSetting) {
    this.mThemeSetting = ThemeSetting;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.module.theme.setting.ThemeItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.module.theme.setting.ThemeItem> ViewModelItems, int fieldId) {
    // field id 0 means the whole observed object changed
    if (fieldId == 0) {
      synchronized(this) {
          // Returning true makes ViewDataBinding schedule a rebind.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Taken once into a local, so the whole pass works on one ThemeSetting even if setThemeSetting
    // runs meanwhile.
    theme.ThemeSetting themeSetting = this.mThemeSetting;
    androidx.databinding.ObservableArrayList<com.valdavo.timelist.module.theme.setting.ThemeItem> items = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (themeSetting != null) {
                    // read themeSetting.items
                    items = themeSetting.getItems();
                }
        // Runs even when items is null, so a missing ThemeSetting removes the listener from the
        // previous list; bindItems then receives null.
        updateRegistration(0, items);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
        theme.ThemeListBindingAdapters.bindItems(this.themeListView, items);
    }
  }
}
