/*
 * Abstract binding for the tl_remove_account_fragment layout, holding a WebView, a checkbox with
 * its surrounding layout, and two text views. Views are passed once to the constructor and kept in
 * final fields. The static bind and inflate helpers hand the layout id to ViewDataBinding and fall
 * back to DataBindingUtil's default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public abstract class RemoveAccountFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView nextBtn;
    @NonNull
    public final TextView privacy;
    @NonNull
    public final CheckBox privacyCheckBox;
    @NonNull
    public final LinearLayout privacyLayout;
    @NonNull
    public final WebView webView;
    
    /**
     * localFieldCount is forwarded to ViewDataBinding; the five views are stored exactly as
     * passed.
     */
    public RemoveAccountFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView nextBtn, final TextView privacy, final CheckBox privacyCheckBox, final LinearLayout privacyLayout, final WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.nextBtn = nextBtn;
        this.privacy = privacy;
        this.privacyCheckBox = privacyCheckBox;
        this.privacyLayout = privacyLayout;
        this.webView = webView;
    }
    
    public static RemoveAccountFragmentBinding bind(@NonNull final View view) {
        // Binds an existing view hierarchy with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoveAccountFragmentBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast expects the binding registered for this layout to be this type or a subclass.
        return (RemoveAccountFragmentBinding) ViewDataBinding.bind(component, view, R.layout.tl_remove_account_fragment);
    }

    @NonNull
    public static RemoveAccountFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoveAccountFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // root may be null; when attachToRoot is false, root only supplies layout parameters and
        // the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RemoveAccountFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tl_remove_account_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RemoveAccountFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tl_remove_account_fragment, null, false, component);
    }
}
