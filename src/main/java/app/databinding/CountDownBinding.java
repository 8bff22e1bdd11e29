/*
 * Binds a layout whose root is a FrameLayout, hands three of its views to the
 * ZalmeDorEditFragmentBinding constructor, and accepts a CountDownViewModel under variable id 6.
 * The constructor maps the view tree once, then invalidateAll marks the binding dirty and requests
 * a rebind. executeBindings only clears the dirty flags, since no view here takes a value from the
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import app.countdown.CountDownViewModel;

public class CountDownBinding extends ZalmeDorEditFragmentBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array; slot 0 is the root, so four
    // slots are mapped in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.countDownTitle, 1);
    sViewsWithIds.put(R.id.zalmeDorLayout, 2);
    sViewsWithIds.put(R.id.zalmeDorText, 3);
  }

  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public CountDownBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CountDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slots are passed out of id order to match the superclass parameters: 2 as the FrameLayout, 3
    // as the TextView, 1 as the EditText. Zero observable slots are reserved because nothing is
    // registered.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (TextView) bindings[3]
        , (EditText) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit set in this class, so hasPendingBindings is true from construction
        // until the first executeBindings.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setViewModel((CountDownViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable CountDownViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so there is no field change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
