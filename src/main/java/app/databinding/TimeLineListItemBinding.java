/*
 * Exposes the views of one tl_time_line_list_item row, an indicator view and time and title texts,
 * plus one bindable TimeLineItem slot. setTimeLineItem is abstract and left to the concrete
 * binding, and getTimeLineItem reads the field back. The inflate and bind overloads hand the
 * layout id to ViewDataBinding, defaulting the component through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import timeline.TimeLineItem;

public abstract class TimeLineListItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemTimeIndicator;

  @NonNull
  public final TextView itemTimeText;

  @NonNull
  public final TextView itemTitleText;

  @Bindable
  public TimeLineItem timeLineItem;

  /**
   * Views are stored in the order indicator, time, title. Both texts are TextView, so swapping
   * them at the call site would still compile.
   */
  public TimeLineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemTimeIndicator, TextView itemTimeText, TextView itemTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTimeIndicator = itemTimeIndicator;
    this.itemTimeText = itemTimeText;
    this.itemTitleText = itemTitleText;
  }

  /**
   * Abstract: only the concrete subclass's implementation runs when this is called. Writing
   * timeLineItem directly bypasses it.
   */
  public abstract void setTimeLineItem(@Nullable TimeLineItem timeLineItem);

  @Nullable
  public TimeLineItem getTimeLineItem() {
    return timeLineItem;
  }

  @NonNull
  public static TimeLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with root null and attachToRoot false, through the component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_time_line_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TimeLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_time_line_list_item, null, false, component);
  }

  public static TimeLineListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeLineListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tl_time_line_list_item, since bind chooses the
    // binding by that layout id.
    return (TimeLineListItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_time_line_list_item);
  }
}
