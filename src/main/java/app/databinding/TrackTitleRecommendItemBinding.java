/*
 * Binds a TrackEntry and a TrackTitleRecommendView.TrackTitleClickListener to the
 * tl_track_title_recommend_item layout. It keeps three views: guessItem, a TLTextView; coverView,
 * typed only as View; and nameView, a TextView. The views are fixed at construction. The two bound
 * values are @Bindable fields, set through abstract setters and read through getters. Instances
 * are created by the inflate overloads or by bind on an already inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.TrackEntry;
import com.valdavo.timelist.recommend.TrackTitleRecommendView;
import com.valdavo.timelist.theme.TLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TrackTitleRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final TLTextView guessItem;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public TrackEntry mTrackEntry;

  @Bindable
  public TrackTitleRecommendView.TrackTitleClickListener mSuggestion;

  /**
   * pCover fills coverView and pName fills nameView, while guessItem keeps its own name.
   */
  public TrackTitleRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TLTextView guessItem, View pCover, TextView pName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessItem = guessItem;
    this.coverView = pCover;
    this.nameView = pName;
  }

  public abstract void setTrackEntry(@Nullable TrackEntry trackEntry);

  @Nullable
  public TrackEntry getTrackEntry() {
    return mTrackEntry;
  }

  /**
   * Paired with getSuggestion, which returns mSuggestion; this listener is held separately from
   * the TrackEntry.
   */
  public abstract void setSuggestion(@Nullable TrackTitleRecommendView.TrackTitleClickListener suggestion);

  @Nullable
  public TrackTitleRecommendView.TrackTitleClickListener getSuggestion() {
    return mSuggestion;
  }

  @NonNull
  public static TrackTitleRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackTitleRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackTitleRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TrackTitleRecommendItemBinding>inflateInternal(inflater, R.layout.tl_track_title_recommend_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TrackTitleRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrackTitleRecommendItemBinding>inflateInternal(inflater, R.layout.tl_track_title_recommend_item, null, false, component);
  }

  public static TrackTitleRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackTitleRecommendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tl_track_title_recommend_item layout.
    return (TrackTitleRecommendItemBinding)bind(component, view, R.layout.tl_track_title_recommend_item);
  }
}
