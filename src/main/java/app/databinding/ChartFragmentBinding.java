/*
 * Binds the tl_chart_fragment layout and exposes its ScrollIndicatorView and ViewPager as final
 * fields, each set once by the constructor. The static bindView and inflateView overloads either
 * bind an existing view or inflate the layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work and cast
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdavo.timelist.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChartFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ScrollIndicatorView tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public ChartFragmentBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ScrollIndicatorView tabLayout,
                                   ViewPager viewPager) {
        // _localFieldCount tells the base class how many observable fields a concrete subclass
        // will watch. Both views are stored after the super call, so they are null while the base
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ChartFragmentBinding bindView(@NonNull View view) {
        // Same as calling the deprecated two-argument overload with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ChartFragmentBinding)bind(component, view, R.layout.tl_chart_fragment);
    }

    @NonNull
    public static ChartFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the two-argument overload below.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChartFragmentBinding) inflateInternal(inflater, R.layout.tl_chart_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChartFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and the view is not attached, so the inflater cannot build
        // LayoutParams from the root element's layout_ attributes. Those attributes are dropped
        // until some parent adds the view.
        return (ChartFragmentBinding)inflateInternal(inflater, R.layout.tl_chart_fragment, null, false, component);
    }
}
