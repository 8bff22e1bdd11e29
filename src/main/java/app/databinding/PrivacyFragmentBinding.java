/*
 * Exposes the single WebView of the tl_privacy_fragment layout as a typed field. inflate builds
 * the tree from that layout and bind wraps an existing tree, and both return a subclass that
 * passes the mapped WebView into the constructor. Loading content into the WebView is left to the
 * caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public abstract class PrivacyFragmentBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final WebView webView;

    /**
     * _localFieldCount is forwarded to the base class. The WebView argument must be the view the
     * subclass mapped from this layout.
     */
    public PrivacyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @androidx.annotation.NonNull
    public static PrivacyFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PrivacyFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PrivacyFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                 @androidx.annotation.Nullable Object bindingComponent) {
        // The cast relies on tl_privacy_fragment always resolving to a PrivacyFragmentBinding
        // subtype.
        return (PrivacyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_privacy_fragment, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PrivacyFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so a fragment can return getRoot() from
        // onCreateView and let the framework attach it.
        return (PrivacyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_privacy_fragment, null, false, bindingComponent);
    }

    public static PrivacyFragmentBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default DataBindingComponent, which is null unless one was installed. The view
        // must belong to a tree inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacyFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (PrivacyFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_privacy_fragment);
    }
}
