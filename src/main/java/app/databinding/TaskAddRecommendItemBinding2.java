/*
 * Binds one recommended task item: the text of a TaskItem goes into the guessItem text view, and a
 * click on the root LinearLayout is forwarded with that item to a TaskAddRecommendClickListener.
 * The item (variable id 2) and handler (id 3) setters each set their own dirty bit and request a
 * rebind. executeBindings updates the text only when the item or a full rebind is pending, and
 * attaches the click listener only on a full rebind. handleClick reads both fields at click time,
 * so swapping the item or the handler later needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.valdavo.timelist.recommend.TaskAddRecommendView;
import com.valdavo.timelist.theme.TLTextView;

import app.util.TaskItem;

public class TaskAddRecommendItemBinding2 extends TaskAddRecommendItemBinding implements ClickCallback.Listener {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; the root and guessItem fill the two mapped slots.
    sViewsWithIds = null;
  }

  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  @androidx.annotation.Nullable
  private final View.OnClickListener mCallback8;

  // bit 0: item set, bit 1: handler set, bit 2: full rebind
  private long mDirtyFlags = -1;

  public TaskAddRecommendItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TaskAddRecommendItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (TLTextView) bindings[1]
        );
    this.guessItem.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created once, with source id 1, which handleClick does not inspect; it is built before
    // invalidateAll so it exists by the first executeBindings.
    mCallback8 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (2 == variableId) {
      setGuessViewModel((TaskItem) variable);
    }
    else if (3 == variableId) {
      setRecommendHandler((TaskAddRecommendView.TaskAddRecommendClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setGuessViewModel(@androidx.annotation.Nullable TaskItem GuessViewModel) {
    this.mGuessViewModel = GuessViewModel;
    // Only the item bit is set; the handler bit is left as it was.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setRecommendHandler(@androidx.annotation.Nullable TaskAddRecommendView.TaskAddRecommendClickListener RecommendHandler) {
    this.mRecommendHandler = RecommendHandler;
    synchronized(this) {
      // A new handler needs no view update, because handleClick reads mRecommendHandler when the
      // click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      java.lang.String guessViewModelText = null;
      TaskItem guessViewModel = this.mGuessViewModel;
    // 0x5 joins the item bit and the full-rebind bit; a handler-only change gives 0x2 & 0x5 = 0,
    // so the text is left untouched.
    long guessViewModelText1 = (dirtyFlags & 0x5L);

    if ((guessViewModelText1 != 0)) {
        if (guessViewModel != null) {
            // With no item the text stays null and is still written to the view.
            guessViewModelText = guessViewModel.getText();
        }
    }
    if ((guessViewModelText1 != 0)) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guessItem, guessViewModelText);
    }
    // Only invalidateAll sets 0x4, so the listener is attached after construction and on later
    // full rebinds, not on every item change.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(mCallback8);
    }
  }
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // recommendHandler != null
    boolean recommendHandlerJavaLangObjectNull = false;
    // recommendHandler
    TaskAddRecommendView.TaskAddRecommendClickListener recommendHandler = this.mRecommendHandler;
    // guessViewModel
    TaskItem guessViewModel = this.mGuessViewModel;



    // With no handler the click is dropped; the item is passed as it is, even when null.
    recommendHandlerJavaLangObjectNull = (recommendHandler) != (null);
    if (recommendHandlerJavaLangObjectNull) {




        recommendHandler.onItemClick(callbackArg_0, guessViewModel);
    }
  }
}
