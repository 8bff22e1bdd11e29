/*
 * Binds one date-guess row: the GuessItem's text goes into guessText, and a click on the whole row
 * is passed to the GuessItemClickListener along with the current item. The row's click listener is
 * one ClickCallback built with this binding as its ClickCallback.Listener. handleClick reads
 * mGuessModel and mGuessDate at click time, so swapping either variable needs no re-attachment.
 * The setters mark dirty bits and schedule a rebind, and executeBindings refreshes the text and
 * attaches the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import app.util.GuessItem;

import com.valdavo.timelist.module.task.add.TaskAddDateGuessView;
import com.valdavo.timelist.theme.TLTextView;

public class TaskAddDateGuessItemBinding2 extends TaskAddDateGuessItemBinding implements ClickCallback.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @Nullable
  private final View.OnClickListener mCallback1;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public TaskAddDateGuessItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private TaskAddDateGuessItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TLTextView) bindings[1]);
    this.guessText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first bind pass has a listener to attach; the source id
    // 1 is not checked in handleClick.
    mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setGuessModel((GuessItem) variable);
    }
    else if (3 == variableId) {
      setGuessDate((TaskAddDateGuessView.GuessItemClickListener) variable);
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
      default :
        return false;
    }
  }
  @Override
  public void setGuessModel(@Nullable GuessItem item) {
    // handleClick reads this field directly, so a click right after this call sees the new item
    // even before the text rebinds.
    this.mGuessModel = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setGuessDate(@Nullable TaskAddDateGuessView.GuessItemClickListener listener) {
    this.mGuessDate = listener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String guessModelText = null;
    GuessItem guessModel = this.mGuessModel;

    // 0x5 covers the item bit and the full-refresh bit; a null item clears the text.
    if ((dirtyFlags & 0x5L) != 0) {
    if (guessModel != null) {
      // read guessModel.text
      guessModelText = guessModel.getText();
    }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guessText, guessModelText);
    }
    // Only the full-refresh bit attaches the listener, because the listener depends on no
    // variable; setGuessModel or setGuessDate alone never re-sets it.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // guessModel
    GuessItem guessModel = this.mGuessModel;
    // guessDate
    TaskAddDateGuessView.GuessItemClickListener guessDate = this.mGuessDate;
    // guessDate != null
    boolean guessDateJavaLangObjectNull = false;



    guessDateJavaLangObjectNull = (guessDate) != (null);
    // With no listener set, the click is dropped. The item is passed even when it is null, so the
    // listener must accept a null GuessItem.
    if (guessDateJavaLangObjectNull) {




      guessDate.onItemClick(callbackArg_0, guessModel);
    }
  }

  /* flag mapping
      flag 0 (0x1L): guessModel
      flag 1 (0x2L): guessDate
      flag 2 (0x4L): null
    flag mapping end*/
}
