/*
 * Gives typed access to the seventeen views of the tl_track_manual_dialog layout, among them an
 * hour and a minute NumberPickerView, a title EditText and a TrackTitleRecommendView. No binding
 * variable is declared, so it holds view references only. All static bind and inflate overloads
 * reach ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.tl_track_manual_dialog and cast the result to this type. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valdavo.timelist.R;
import com.valdavo.timelist.recommend.TrackTitleRecommendView;

public abstract class TrackManualDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout durationPickerLayout;

  @NonNull
  public final ConstraintLayout firstUI;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  @NonNull
  public final LinearLayout nextUI;

  @NonNull
  public final View coverView;

  @NonNull
  public final TextView selectedProjectName;

  @NonNull
  public final TextView selectedTrackTitle;

  @NonNull
  public final LinearLayout selectedTrackTitleLayout;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView taskSelectBtn;

  @NonNull
  public final TextView trackHistory;

  @NonNull
  public final EditText trackTitleEdit;

  @NonNull
  public final LinearLayout trackTitleLayout;

  @NonNull
  public final TrackTitleRecommendView trackTitleRecommendView;

  /**
   * Views arrive by position, and many parameters share a type: six TextViews, four LinearLayouts,
   * two NumberPickerViews. A subclass that passes them out of order still compiles but wires the
   * wrong views to these fields.
   */
  public TrackManualDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, TextView cancelBtn, FrameLayout durationPickerLayout,
      ConstraintLayout firstUI, NumberPickerView hourPicker, NumberPickerView minutePicker,
      LinearLayout nextUI, View pCover, TextView selectedProjectName, TextView selectedTrackTitle,
      LinearLayout selectedTrackTitleLayout, TextView sureBtn, TextView taskSelectBtn,
      TextView trackHistory, EditText trackTitleEdit, LinearLayout trackTitleLayout,
      TrackTitleRecommendView trackTitleRecommendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.cancelBtn = cancelBtn;
    this.durationPickerLayout = durationPickerLayout;
    this.firstUI = firstUI;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.nextUI = nextUI;
    // The pCover parameter is stored as coverView; callers reach that view through the field name.
    this.coverView = pCover;
    this.selectedProjectName = selectedProjectName;
    this.selectedTrackTitle = selectedTrackTitle;
    this.selectedTrackTitleLayout = selectedTrackTitleLayout;
    this.sureBtn = sureBtn;
    this.taskSelectBtn = taskSelectBtn;
    this.trackHistory = trackHistory;
    this.trackTitleEdit = trackTitleEdit;
    this.trackTitleLayout = trackTitleLayout;
    this.trackTitleRecommendView = trackTitleRecommendView;
  }

  /**
   * Uses the default component, then takes the same path as the two-argument bind.
   */
  public static TrackManualDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackManualDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for a view tree that is already
    // inflated.
    return (TrackManualDialogBinding)ViewDataBinding.bind(component, view, R.layout.tl_track_manual_dialog);
  }

  @NonNull
  public static TrackManualDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackManualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate; only the default component is
    // added.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackManualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TrackManualDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_manual_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TrackManualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree unattached and without parent layout params.
    return (TrackManualDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_track_manual_dialog, null, false, component);
  }
}
