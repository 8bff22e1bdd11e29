/*
 * Declares the binding for the tl_task_add_recommend_item layout, which holds one TLTextView,
 * guessItem. Two independent bindable slots hang off it: a TaskItem to display and a click
 * listener to receive taps. Setting one slot leaves the other as it was. Instances come from the
 * static inflate overloads for a fresh view or the bind overloads for an existing one, and all of
 * them use the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.TaskItem;

import com.valdavo.timelist.R;
import com.valdavo.timelist.recommend.TaskAddRecommendView;
import com.valdavo.timelist.theme.TLTextView;

public abstract class TaskAddRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final TLTextView guessItem;

  /**
   * Null until assigned. It is read back unchanged by getGuessViewModel.
   */
  @Bindable
  public TaskItem mGuessViewModel;

  /**
   * Kept separate from the item, so one handler can stay in place while items change.
   */
  @Bindable
  public TaskAddRecommendView.TaskAddRecommendClickListener mRecommendHandler;

  /**
   * Stores guessItem after the base class has recorded the root view and the local field count.
   */
  public TaskAddRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLTextView guessItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessItem = guessItem;
  }

  public abstract void setGuessViewModel(@Nullable TaskItem guessViewModel);

  @Nullable
  public TaskItem getGuessViewModel() {
    return mGuessViewModel;
  }

  /**
   * Abstract like setGuessViewModel; the concrete binding decides how the handler reaches the
   * view.
   */
  public abstract void setRecommendHandler(
      @Nullable TaskAddRecommendView.TaskAddRecommendClickListener recommendHandler);

  @Nullable
  public TaskAddRecommendView.TaskAddRecommendClickListener getRecommendHandler() {
    return mRecommendHandler;
  }

  @NonNull
  public static TaskAddRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For list rows, passing the parent with attachToRoot false gives the row the parent's layout
   * params without attaching it yet.
   */
  @NonNull
  public static TaskAddRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskAddRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_add_recommend_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskAddRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_add_recommend_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from tl_task_add_recommend_item instead of creating a new one.
   */
  public static TaskAddRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskAddRecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskAddRecommendItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_add_recommend_item);
  }
}
