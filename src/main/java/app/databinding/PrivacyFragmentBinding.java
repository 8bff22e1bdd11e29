package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

/**
 * Binding for tl_privacy_fragment. Its only exposed view is the WebView.
 */
public abstract class PrivacyFragmentBinding extends ViewDataBinding {
    @f.NonNull
    public final WebView webView;

    public PrivacyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @f.NonNull
    public static PrivacyFragmentBinding inflate(@f.NonNull LayoutInflater inflater, @f.Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @f.NonNull
    public static PrivacyFragmentBinding inflate(@f.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @f.NonNull
    @Deprecated
    public static PrivacyFragmentBinding inflate(@f.NonNull LayoutInflater inflater, @f.Nullable2 ViewGroup root, boolean attachToRoot,
                                                 @f.Nullable2 Object bindingComponent) {
        // The cast relies on tl_privacy_fragment being bound to this type. Any other binding type
        // throws ClassCastException.
        return (PrivacyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_privacy_fragment, root, attachToRoot, bindingComponent);
    }

    @f.NonNull
    @Deprecated
    public static PrivacyFragmentBinding inflate(@f.NonNull LayoutInflater inflater, @f.Nullable2 Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return (PrivacyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_privacy_fragment, null, false, bindingComponent);
    }

    public static PrivacyFragmentBinding bind(@f.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacyFragmentBinding bind(@f.NonNull View view, @f.Nullable2 Object bindingComponent) {
        // For a view already inflated from tl_privacy_fragment. No new views are created.
        return (PrivacyFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_privacy_fragment);
    }
}
