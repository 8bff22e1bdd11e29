/*
 * Exposes four views of the tl_about_fragment layout as final fields and offers static inflate and
 * bind entry points. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.tl_about_fragment. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so all
 * paths share one layout id and one cast. Subclasses pass in the views after locating them in the
 * inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;

public abstract class AboutFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView aboutLogo;
    @NonNull
    public final TextView aboutName;
    @NonNull
    public final TextView checkVersion;
    @NonNull
    public final TextView privacy;

    /**
     * Takes views already found in the inflated tree. _localFieldCount goes to ViewDataBinding
     * unchanged and gives the number of observable local fields the subclass tracks.
     */
    public AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView aboutLogo, TextView aboutName, TextView checkVersion, TextView privacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLogo = aboutLogo;
        this.aboutName = aboutName;
        this.checkVersion = checkVersion;
        this.privacy = privacy;
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached and its layout params are not resolved
        // against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only if the binding created for this layout id extends
        // AboutFragmentBinding; any other type fails here with ClassCastException.
        return (AboutFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_about_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (AboutFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_about_fragment, null, false, component);
    }

    public static AboutFragmentBinding bind(@NonNull View view) {
        return AboutFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (AboutFragmentBinding) ViewDataBinding.bind(component, view, R.layout.tl_about_fragment);
    }
}
