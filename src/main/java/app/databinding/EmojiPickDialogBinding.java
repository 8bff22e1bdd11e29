/*
 * Declares the view handles for the emoji pick dialog and the static ways to get a binding for it.
 * inflate builds a new view tree from R.layout.tl_emoji_pick_dialog, and bind wraps a view that
 * was already inflated. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking versions,
 * so every call ends in ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

public abstract class EmojiPickDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearEmojiBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final TextView randomBtn;

  public EmojiPickDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearEmojiBtn, ImageView closeBtn, RecyclerView emojiList, TextView randomBtn) {
    // The four view fields are final and set once here from the caller's arguments.
    // _localFieldCount goes to ViewDataBinding as the number of observable fields a subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearEmojiBtn = clearEmojiBtn;
    this.closeBtn = closeBtn;
    this.emojiList = emojiList;
    this.randomBtn = randomBtn;
  }

  @NonNull
  public static EmojiPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, so the caller
    // must add it to a dialog or hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_emoji_pick_dialog, null, false, component);
  }

  @NonNull
  public static EmojiPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_emoji_pick_dialog, root, attachToRoot, component);
  }

  public static EmojiPickDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiPickDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from tl_emoji_pick_dialog, the layout id passed alongside
    // it.
    return (EmojiPickDialogBinding)ViewDataBinding.bind(component, view, R.layout.tl_emoji_pick_dialog);
  }
}
