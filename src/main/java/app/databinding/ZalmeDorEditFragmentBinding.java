/*
 * Declares the binding for the tl_count_down_day_edit_fragment layout. It holds a FrameLayout, a
 * TextView, an EditText title field and a bindable CountDownViewModel slot. The static inflate
 * overloads build the tree and the bind overloads wrap an existing view. All of them use that one
 * layout id and the default component unless a component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.countdown.CountDownViewModel;

import com.valdavo.timelist.R;

public abstract class ZalmeDorEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout zalmeDorLayout;

  @NonNull
  public final TextView zalmeDorText;

  @NonNull
  public final EditText countDownTitle;

  /**
   * Null until assigned. getViewModel returns it unchanged.
   */
  @Bindable
  public CountDownViewModel mViewModel;

  /**
   * The three views are stored once, after the base class records the root and the local field
   * count.
   */
  public ZalmeDorEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout zalmeDorLayout, TextView zalmeDorText, EditText countDownTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zalmeDorLayout = zalmeDorLayout;
    this.zalmeDorText = zalmeDorText;
    this.countDownTitle = countDownTitle;
  }

  /**
   * Implemented by the concrete binding, which wires the model to countDownTitle and the other
   * views.
   */
  public abstract void setViewModel(@Nullable CountDownViewModel viewModel);

  @Nullable
  public CountDownViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZalmeDorEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view, because the delegate passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZalmeDorEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZalmeDorEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is tl_count_down_day_edit_fragment rather than one named after the class, and
    // every inflate and bind path uses this same id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_count_down_day_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ZalmeDorEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_count_down_day_edit_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from tl_count_down_day_edit_fragment.
   */
  public static ZalmeDorEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalmeDorEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZalmeDorEditFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_count_down_day_edit_fragment);
  }
}
