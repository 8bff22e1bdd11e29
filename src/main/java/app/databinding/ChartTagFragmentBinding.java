/*
 * Gives typed entry points for binding or inflating the tl_chart_tag_fragment layout through the
 * data binding library. Each short overload supplies the default binding component from
 * DataBindingUtil and falls through to an overload that hands the layout id to ViewDataBinding and
 * casts the result to this type. The class declares no view fields and no variables of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public abstract class ChartTagFragmentBinding extends ViewDataBinding {
  /**
   * Passes all three arguments straight to ViewDataBinding; the concrete subclass decides the
   * local field count.
   */
  public ChartTagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Binds a view that is already inflated, using the default component; the view should be the
   * root of tl_chart_tag_fragment, because that layout id is what the next overload passes on.
   */
  public static ChartTagFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartTagFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // relies on that class extending this one.
    return (ChartTagFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_chart_tag_fragment);
  }

  @androidx.annotation.NonNull
  public static ChartTagFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ChartTagFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ChartTagFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is not
    // added to it.
    return (ChartTagFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_tag_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ChartTagFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout params and is not attached
    // anywhere.
    return (ChartTagFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_tag_fragment, null, false, component);
  }
}
