/*
 * Binds tl_privacy_dialog_fragment and exposes thirteen of its views as final typed fields. These
 * are the title and content text, an icon, title and description for phone and another set for
 * storage, a plain View named privacyLine, the enter and exit controls and two container layouts.
 * Instances come from inflate, which creates the views, or from bind, which wraps an inflated
 * root; the shorter overloads add DataBindingUtil's default component and delegate. Nothing here
 * is bindable, so the binding only gives view access.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public abstract class PrivacyDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as a FrameLayout, not a TextView like exitBtn, so any label inside it is not exposed as
   * a field.
   */
  @NonNull
  public final FrameLayout enterBtn;

  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final TextView privacyContent;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View privacyLine;

  @NonNull
  public final TextView privacyPhoneDesc;

  @NonNull
  public final ImageView privacyPhoneIc;

  @NonNull
  public final TextView privacyPhoneTitle;

  @NonNull
  public final TextView privacyStorageDesc;

  @NonNull
  public final ImageView privacyStorageIc;

  @NonNull
  public final TextView privacyStorageTitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the fields' alphabetical order; seven are TextView and two ImageView, so
   * swapping two of the same type still compiles but binds the wrong view.
   */
  public PrivacyDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, LinearLayout contentLayout,
      FrameLayout enterBtn, TextView exitBtn, TextView privacyContent, View privacyLine,
      TextView privacyPhoneDesc, ImageView privacyPhoneIc, TextView privacyPhoneTitle,
      TextView privacyStorageDesc, ImageView privacyStorageIc, TextView privacyStorageTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.enterBtn = enterBtn;
    this.exitBtn = exitBtn;
    this.privacyContent = privacyContent;
    this.privacyLine = privacyLine;
    this.privacyPhoneDesc = privacyPhoneDesc;
    this.privacyPhoneIc = privacyPhoneIc;
    this.privacyPhoneTitle = privacyPhoneTitle;
    this.privacyStorageDesc = privacyStorageDesc;
    this.privacyStorageIc = privacyStorageIc;
    this.privacyStorageTitle = privacyStorageTitle;
    this.title = title;
  }

  @NonNull
  public static PrivacyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the views from tl_privacy_dialog_fragment; when attachToRoot is false, root only
    // lends layout params.
    return ViewDataBinding.<PrivacyDialogFragmentBinding>inflateInternal(inflater, R.layout.tl_privacy_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivacyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyDialogFragmentBinding>inflateInternal(inflater, R.layout.tl_privacy_dialog_fragment, null, false, component);
  }

  public static PrivacyDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view against this layout's id.
    return (PrivacyDialogFragmentBinding)bind(component, view, R.layout.tl_privacy_dialog_fragment);
  }
}
