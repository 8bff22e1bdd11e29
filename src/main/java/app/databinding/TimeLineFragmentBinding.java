package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

import timeline.TimeLineViewModel;

public abstract class TimeLineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView timeLineListView;

  /**
   * TimeLineFragmentBindingImpl.setViewModel writes this field and also sets dirty bit 0x2; a
   * direct assignment runs no other code, so nothing marks the binding dirty.
   */
  @Bindable
  public TimeLineViewModel mViewModel;

  /**
   * In the implementation _localFieldCount is 1, the single slot used to watch the model's item
   * list.
   */
  public TimeLineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView timeLineListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeLineListView = timeLineListView;
  }

  /**
   * In TimeLineFragmentBindingImpl this notifies property 6 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TimeLineViewModel viewModel);

  @Nullable
  public TimeLineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static TimeLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout parameters from XML apply only once a caller
   * attaches it.
   */
  @NonNull
  public static TimeLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path reaches this call or the one below, with the same layout id.
    return ViewDataBinding.<TimeLineFragmentBinding>inflateInternal(inflater, R.layout.tl_time_line_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TimeLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimeLineFragmentBinding>inflateInternal(inflater, R.layout.tl_time_line_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static TimeLineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeLineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view to a binding class; the cast requires the
    // result to be of this type.
    return (TimeLineFragmentBinding)bind(component, view, R.layout.tl_time_line_fragment);
  }
}
