/*
 * Binds the tl_explore_fragment layout. The static inflate and bind methods all produce an
 * instance of this type for that layout, and the type declares no view fields of its own.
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

public abstract class TlExploreFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base type how many observables a concrete binding may register.
   */
  public TlExploreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TlExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TlExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_explore_fragment, null, false, component);
  }

  @NonNull
  public static TlExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TlExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_explore_fragment, root, attachToRoot, component);
  }

  public static TlExploreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TlExploreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated; the cast expects the view to come from
    // tl_explore_fragment.
    return (TlExploreFragmentBinding)bind(component, view, R.layout.tl_explore_fragment);
  }
}
