/*
 * Concrete LoginPhoneBinding for a layout whose root is a FrameLayout. The constructor maps the
 * five id'd views into an array once, hands them to LoginPhoneBinding in its parameter order, and
 * tags the root. With no bound variables, the dirty flag only tracks whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;
import com.valdavo.timelist.module.privacy.PrivacyLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginPhoneBindingImpl extends LoginPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 5, and slot 0 holds the root, hence the array size of 6 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.phoneEdit, 2);
    sViewsWithIds.put(R.id.sendCaptchaBtn, 3);
    sViewsWithIds.put(R.id.changePasswordLogin, 4);
    sViewsWithIds.put(R.id.privacyLayout, 5);
  }

  private long mDirtyFlags;

  @NonNull

  private final FrameLayout rootLayout;

  public LoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the argument order: for example, slot 4 fills
    // changePasswordLogin and slot 1 fills toolbar.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (PrivacyLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (TLToolBarLayout) bindings[1]
        );
    // Starts with every bit set; invalidateAll below replaces this with the single bit 0x1.
    mDirtyFlags = -1L;
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and ignores variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
