/*
 * Holds the single TLTextView of a recommended time track item from
 * tl_task_add_recommend_time_track_item. It also carries two bindable values: the TaskItem to show
 * and the TimeTrackClickListener that receives clicks. Instances come from the static inflate and
 * bind methods. Both setters are abstract, so a concrete binding class implements how each value
 * is applied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.recommend.TaskAddRecommendTimeTrackView;
import com.valdavo.timelist.theme.TLTextView;

import app.util.TaskItem;

public abstract class TaskAddRecommendTimeTrackItemBinding extends ViewDataBinding {
  @NonNull
  public final TLTextView guessItem;

  /**
   * getTimeTrackData reads this field. Writing it directly skips setTimeTrackData.
   */
  @Bindable
  public TaskItem timeTrackData;

  /**
   * Like timeTrackData, set this through setTimeTrackListener, not by assignment.
   */
  @Bindable
  public TaskAddRecommendTimeTrackView.TimeTrackClickListener timeTrackListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and guessItem is stored as given.
   */
  public TaskAddRecommendTimeTrackItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TLTextView guessItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessItem = guessItem;
  }

  public abstract void setTimeTrackData(@Nullable TaskItem timeTrackData);

  @Nullable
  public TaskItem getTimeTrackData() {
    return timeTrackData;
  }

  public abstract void setTimeTrackListener(
      @Nullable TaskAddRecommendTimeTrackView.TimeTrackClickListener timeTrackListener);

  @Nullable
  public TaskAddRecommendTimeTrackView.TimeTrackClickListener getTimeTrackListener() {
    return timeTrackListener;
  }

  @NonNull
  public static TaskAddRecommendTimeTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an item view with no parent by routing to the overload that uses a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskAddRecommendTimeTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters. With attachToRoot true, the item is also added to root
    // before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskAddRecommendTimeTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_add_recommend_time_track_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskAddRecommendTimeTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_add_recommend_time_track_item, null, false, component);
  }

  public static TaskAddRecommendTimeTrackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskAddRecommendTimeTrackItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of tl_task_add_recommend_time_track_item.
    return (TaskAddRecommendTimeTrackItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_add_recommend_time_track_item);
  }
}
