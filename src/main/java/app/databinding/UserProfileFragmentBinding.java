/*
 * Gives typed access to the views of the tl_user_profile_fragment layout: the avatar image, the
 * layouts for avatar, nickname, sex, age and area, and a logout button. It also holds two bound
 * variables, a UserProfileCallback for the avatar and a UserProfileViewModel for the user's data,
 * each set through its own abstract setter. An inflate overload inflates the layout and bind wraps
 * an existing view, and both end in ViewDataBinding with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;

import app.userprofile.UserProfileCallback;
import app.userprofile.UserProfileViewModel;

public abstract class UserProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ageLayout;

  @NonNull
  public final FrameLayout areaLayout;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final FrameLayout nicknameLayout;

  @NonNull
  public final FrameLayout sexLayout;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final FrameLayout userAvatarLayout;

  /**
   * Set through setAvatarModel; writing it directly runs no other code, so nothing marks the
   * binding dirty.
   */
  @Bindable
  public UserProfileCallback mAvatarModel;

  /**
   * Set through setUserInfo; like mAvatarModel, a direct write runs no other code.
   */
  @Bindable
  public UserProfileViewModel mUserInfo;

  /**
   * The seven views are stored exactly as passed, in parameter order, with no null checks.
   */
  public UserProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ageLayout, FrameLayout areaLayout, TextView logoutBtn, FrameLayout nicknameLayout,
      FrameLayout sexLayout, SimpleDraweeView userAvatar, FrameLayout userAvatarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLayout = ageLayout;
    this.areaLayout = areaLayout;
    this.logoutBtn = logoutBtn;
    this.nicknameLayout = nicknameLayout;
    this.sexLayout = sexLayout;
    this.userAvatar = userAvatar;
    this.userAvatarLayout = userAvatarLayout;
  }

  /**
   * Abstract; the subclass decides how a new callback reaches the views.
   */
  public abstract void setAvatarModel(@Nullable UserProfileCallback avatarModel);

  @Nullable
  public UserProfileCallback getAvatarModel() {
    return mAvatarModel;
  }

  /**
   * Abstract; a null value is allowed by the annotation.
   */
  public abstract void setUserInfo(@Nullable UserProfileViewModel userInfo);

  @Nullable
  public UserProfileViewModel getUserInfo() {
    return mUserInfo;
  }

  /**
   * Supplies the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout parameters from XML apply only once a caller
   * attaches it.
   */
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path reaches this call or the one below, with the same layout id.
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.tl_user_profile_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.tl_user_profile_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static UserProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view to a binding class; the cast requires the
    // result to be of this type.
    return (UserProfileFragmentBinding)bind(component, view, R.layout.tl_user_profile_fragment);
  }
}
