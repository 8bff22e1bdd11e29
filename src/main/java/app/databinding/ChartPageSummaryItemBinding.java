/*
 * Declares the typed binding for the tl_chart_page_summary_item layout, with a ProjectSummary and
 * a ChartListAdapter.OnItemClickListener as bindable variables. The two setters are abstract and
 * left to a concrete subclass, while the getters only return the stored fields. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * When no binding component is passed, DataBindingUtil.getDefaultComponent() is used.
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
import com.valdavo.timelist.db.entry.querymap.ProjectSummary;
import com.valdavo.timelist.module.chart.ChartListAdapter;

public abstract class ChartPageSummaryItemBinding extends ViewDataBinding {

    @Bindable
    public ProjectSummary mProjectSummary;

    /**
     * Holds the item click listener, typed as ChartListAdapter.OnItemClickListener; the getter
     * returns exactly what was last stored here.
     */
    @Bindable
    public ChartListAdapter.OnItemClickListener mChartViewModel;

    public ChartPageSummaryItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract here, so the getter below only ever reflects a value that a subclass's setter
     * stored in the field.
     */
    public abstract void setProjectSummary(@Nullable ProjectSummary projectSummary);

    @Nullable
    public ProjectSummary getProjectSummary() {
        return mProjectSummary;
    }

    public abstract void setChartViewModel(@Nullable ChartListAdapter.OnItemClickListener chartViewModel);

    @Nullable
    public ChartListAdapter.OnItemClickListener getChartViewModel() {
        return mChartViewModel;
    }

    @NonNull
    public static ChartPageSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartPageSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartPageSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if tl_chart_page_summary_item yields this binding type; root and
        // attachToRoot pass through to inflation unchanged.
        return (ChartPageSummaryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_page_summary_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ChartPageSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ChartPageSummaryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_chart_page_summary_item, null, false, component);
    }

    public static ChartPageSummaryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartPageSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from tl_chart_page_summary_item or the
        // cast fails.
        return (ChartPageSummaryItemBinding)bind(component, view, R.layout.tl_chart_page_summary_item);
    }
}
