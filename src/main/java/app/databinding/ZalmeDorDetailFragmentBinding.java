/*
 * Abstract data-binding holder for the tl_count_down_day_detail_fragment layout: it keeps
 * references to three text views and a toolbar layout and binds no variables. Code using it
 * therefore sets the texts and configures the toolbar itself. The static inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from it. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ZalmeDorDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView countDownTargetDayText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView countDownTitle;

  @NonNull
  public final TLToolBarLayout toolbar;

  /**
   * The three TextView parameters share a type, so only argument position decides which text lands
   * in which field.
   */
  public ZalmeDorDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countDownTargetDayText, TextView countDownText,
      TextView countDownTitle, TLToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTargetDayText = countDownTargetDayText;
    this.countDownText = countDownText;
    this.countDownTitle = countDownTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ZalmeDorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZalmeDorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the content unparented, with no parent-derived
    // layout params.
    return (ZalmeDorDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_count_down_day_detail_fragment, null, false, component);
  }

  @NonNull
  public static ZalmeDorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and relies on the four-argument overload for inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZalmeDorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the content is added to root at once. With false, root only supplies
    // layout params.
    return (ZalmeDorDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_count_down_day_detail_fragment, root, attachToRoot, component);
  }

  public static ZalmeDorDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalmeDorDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the tl_count_down_day_detail_fragment layout id and casts it to this
    // type.
    return (ZalmeDorDetailFragmentBinding) ViewDataBinding.bind(component, view, R.layout.tl_count_down_day_detail_fragment);
  }
}
