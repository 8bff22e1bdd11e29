/*
 * Wraps the tl_count_down_day_fragment layout, whose only exposed view is the RecyclerView
 * zalmeDorListView. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding, and there are no bindable variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

public abstract class ZalmeDorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView zalmeDorListView;

  /**
   * Stores zalmeDorListView as given. The other three arguments go to ViewDataBinding.
   */
  public ZalmeDorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView zalmeDorListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zalmeDorListView = zalmeDorListView;
  }

  @NonNull
  public static ZalmeDorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with a null root and attachToRoot false, so it returns a
    // view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZalmeDorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters. When attachToRoot is true, root also becomes the parent
    // of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZalmeDorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_count_down_day_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ZalmeDorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_count_down_day_fragment, null, false, component);
  }

  public static ZalmeDorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalmeDorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of tl_count_down_day_fragment for the cast to hold.
    return (ZalmeDorFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_count_down_day_fragment);
  }
}
