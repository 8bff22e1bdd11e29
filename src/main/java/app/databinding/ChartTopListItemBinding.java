/*
 * Declares the binding type for the chart top-list item layout: four view references and a
 * bindable ProjectSummary that a concrete subclass pushes into those views through
 * setProjectSummary. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout resource. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
import com.valdavo.timelist.db.entry.querymap.ProjectSummary;
import com.valdavo.timelist.widget.numberprogressbar.NumberProgressBar;

public abstract class ChartTopListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRightText;

  @NonNull
  public final TextView itemSubText;

  @NonNull
  public final NumberProgressBar progressBar;

  @Bindable
  public ProjectSummary projectSummary;

  /**
   * Receives views already located by the concrete subclass from the mapped layout; the fields are
   * final, so each binding instance stays tied to one inflated row.
   */
  public ChartTopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName, TextView itemRightText, TextView itemSubText,
      NumberProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemRightText = itemRightText;
    this.itemSubText = itemSubText;
    this.progressBar = progressBar;
  }

  @Nullable
  public ProjectSummary getProjectSummary() {
    return projectSummary;
  }

  /**
   * Abstract, so pushing a summary into the views depends on the concrete subclass;
   * getProjectSummary only reads the field back.
   */
  public abstract void setProjectSummary(@Nullable ProjectSummary projectSummary);

  @NonNull
  public static ChartTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the returned root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChartTopListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_top_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChartTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChartTopListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_top_list_item, null, false, component);
  }

  public static ChartTopListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartTopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, whose binding object is a subclass
    // of this type.
    return (ChartTopListItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_chart_top_list_item);
  }
}
