/*
 * Binding base class for the review fragment layout. It keeps no view fields or variables, so it
 * adds nothing beyond the root view held by ViewDataBinding. Its static factories all lead to
 * inflateInternal or bind with the review layout id, and fill in DataBindingUtil's default
 * component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public abstract class ReviewFragmentBinding extends ViewDataBinding {
  /**
   * localFieldCount is passed through unchanged; the subclass decides how many observed fields
   * exist.
   */
  public ReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_review_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller receives a detached root and must
    // place it in a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_review_fragment, null, false, bindingComponent);
  }

  public static ReviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast succeeds only for views inflated from the review layout.
    return (ReviewFragmentBinding)bind(bindingComponent, view, R.layout.tl_review_fragment);
  }
}
