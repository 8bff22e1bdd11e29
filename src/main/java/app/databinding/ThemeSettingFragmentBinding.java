/*
 * Binds the tl_theme_setting_fragment layout. It holds one RecyclerView and a @Bindable
 * ThemeSetting variable. The constructor stores the list view after the base constructor runs.
 * setThemeSetting is left abstract for a concrete subclass, and getThemeSetting returns whatever
 * that subclass last stored. The factories either bind an existing view or inflate the layout.
 * Every non-deprecated overload routes to a deprecated one that does the work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import theme.ThemeSetting;

public abstract class ThemeSettingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView themeListView;

    @Bindable
    public ThemeSetting mThemeSetting;

    public ThemeSettingFragmentBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, RecyclerView themeListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeListView = themeListView;
    }

    public abstract void setThemeSetting(@Nullable ThemeSetting themeSetting);

    @Nullable
    public ThemeSetting getThemeSetting() {
        // Plain field read. No rebind or check happens here.
        return mThemeSetting;
    }

    public static ThemeSettingFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeSettingFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this layout id.
        return (ThemeSettingFragmentBinding)bind(component, view, R.layout.tl_theme_setting_fragment);
    }

    @NonNull
    public static ThemeSettingFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeSettingFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload, supplying DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeSettingFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The only overload that takes both a parent and a component. Each inflateView path that
        // has a parent ends here.
        return (ThemeSettingFragmentBinding) inflateInternal(inflater, R.layout.tl_theme_setting_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ThemeSettingFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent, so no LayoutParams are generated for the root.
        return (ThemeSettingFragmentBinding)inflateInternal(inflater, R.layout.tl_theme_setting_fragment, null, false, component);
    }
}
