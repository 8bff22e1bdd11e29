/*
 * Abstract data-binding holder for the tl_focus_scene_list_item layout: it keeps final references
 * to five views of that layout plus a bindable sceneName string. Instances come from the static
 * inflate overloads, which create the layout, or from bind, which wraps a view already inflated
 * from it. Both paths end in ViewDataBinding with the same layout id, using
 * DataBindingUtil.getDefaultComponent() unless a component is passed. The name goes in through the
 * abstract setSceneName and comes back out through getSceneName.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FocusSceneListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copyrightInfo;

  @NonNull
  public final LottieAnimationView playingAnim;

  @NonNull
  public final SimpleDraweeView sceneImg;

  @NonNull
  public final TextView sceneNameText;

  @NonNull
  public final ImageView sceneSelectedIc;

  @Bindable
  public String sceneName;

  /**
   * Only stores the view references it is handed. _localFieldCount goes to the superclass
   * unchanged, which sizes its observer slots from it.
   */
  public FocusSceneListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyrightInfo, LottieAnimationView playingAnim, SimpleDraweeView sceneImg,
      TextView sceneNameText, ImageView sceneSelectedIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyrightInfo = copyrightInfo;
    this.playingAnim = playingAnim;
    this.sceneImg = sceneImg;
    this.sceneNameText = sceneNameText;
    this.sceneSelectedIc = sceneSelectedIc;
  }

  public abstract void setSceneName(@Nullable String sceneName);

  @Nullable
  public String getSceneName() {
    // Returns whatever was last stored in sceneName, or null if nothing has been set.
    return sceneName;
  }

  @NonNull
  public static FocusSceneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and leaves the actual inflation to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FocusSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the item unparented, so it gets no
    // parent-derived layout params until someone adds it.
    return (FocusSceneListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_scene_list_item, null, false, component);
  }

  @NonNull
  public static FocusSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FocusSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root at once. With false, a non-null root is
    // only used to resolve layout params.
    return (FocusSceneListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_scene_list_item, root, attachToRoot, component);
  }

  public static FocusSceneListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusSceneListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the tl_focus_scene_list_item layout id and casts it to this type.
    return (FocusSceneListItemBinding) ViewDataBinding.bind(component, view, R.layout.tl_focus_scene_list_item);
  }
}
