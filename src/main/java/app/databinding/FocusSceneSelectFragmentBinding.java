/*
 * Declares the binding for the tl_focus_scene_select_fragment layout: six final view references
 * plus one bindable SoundViewModel slot. The static inflate overloads build a new view tree and
 * the bind overloads wrap an existing one. Both reach ViewDataBinding with the default binding
 * component unless a component is passed. A concrete subclass supplies the setter that wires the
 * model into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.sounds.SoundViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;

public abstract class FocusSceneSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SimpleDraweeView playImg;

  @NonNull
  public final FrameLayout playLayout;

  @NonNull
  public final RecyclerView sceneListView;

  @NonNull
  public final TextView sceneNameText;

  /**
   * Starts null. It is public, so code can read or write it without going through the abstract
   * setter.
   */
  @Bindable
  public SoundViewModel mFocusSceneViewModel;

  /**
   * The views arrive ready-made, so the constructor only stores them after the base class has
   * recorded the root and the local field count.
   */
  public FocusSceneSelectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pauseBtn, ImageView playBtn, SimpleDraweeView playImg,
      FrameLayout playLayout, RecyclerView sceneListView, TextView sceneNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playImg = playImg;
    this.playLayout = playLayout;
    this.sceneListView = sceneListView;
    this.sceneNameText = sceneNameText;
  }

  /**
   * Implemented by the concrete binding. The getter below only reads mFocusSceneViewModel, so it
   * returns whatever that implementation stored there.
   */
  public abstract void setFocusSceneViewModel(@Nullable SoundViewModel focusSceneViewModel);

  @Nullable
  public SoundViewModel getFocusSceneViewModel() {
    return mFocusSceneViewModel;
  }

  @NonNull
  public static FocusSceneSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FocusSceneSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root is used only to build
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusSceneSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_scene_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FocusSceneSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_scene_select_fragment, null, false, component);
  }

  /**
   * For a view already inflated from tl_focus_scene_select_fragment, so the tree is wrapped rather
   * than rebuilt.
   */
  public static FocusSceneSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusSceneSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a subclass of this class.
    return (FocusSceneSelectFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_focus_scene_select_fragment);
  }
}
