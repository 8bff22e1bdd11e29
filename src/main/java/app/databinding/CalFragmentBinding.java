/*
 * Gives typed access to the tl_cal_fragment layout through the AndroidX data binding library, with
 * no view fields or variables of its own. Each shorter inflate or bind overload fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. Only those
 * component-taking overloads pass the layout id to ViewDataBinding.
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

public abstract class CalFragmentBinding extends ViewDataBinding {
  /**
   * Forwards the binding component, root view and number of observed local fields to
   * ViewDataBinding unchanged.
   */
  public CalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout params.
    return ViewDataBinding.<CalFragmentBinding>inflateInternal(inflater, R.layout.tl_cal_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalFragmentBinding>inflateInternal(inflater, R.layout.tl_cal_fragment, null, false, component);
  }

  public static CalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made against tl_cal_fragment's layout id.
    return (CalFragmentBinding)bind(component, view, R.layout.tl_cal_fragment);
  }
}
