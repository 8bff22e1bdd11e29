/*
 * Gives typed access to the views of the tl_theme_detail_fragment layout: three themed TLTextViews
 * for the apply button, description and name, and a ThemePreviewView. inflate creates the tree
 * from that layout and bind wraps an existing one, and both go through ViewDataBinding, which
 * returns a subclass that supplies the views to the constructor. There are no bindable variables,
 * so the fragment sets the texts, the preview and the apply action itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.theme.detail.ThemePreviewView;
import com.valdavo.timelist.theme.TLTextView;

public abstract class ThemeDetailFragmentBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TLTextView applyBtn;

    @androidx.annotation.NonNull
    public final TLTextView themeDesc;

    @androidx.annotation.NonNull
    public final TLTextView themeName;

    @androidx.annotation.NonNull
    public final ThemePreviewView themePreview;

    /**
     * Views are assigned by position. Note that the last parameter, themePreviewView, lands in the
     * field themePreview, so a subclass must keep this order.
     */
    public ThemeDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TLTextView applyBtn, TLTextView themeDesc, TLTextView themeName,
                                         ThemePreviewView themePreviewView) {
        // Passes the observable-field count and root up before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyBtn = applyBtn;
        this.themeDesc = themeDesc;
        this.themeName = themeName;
        this.themePreview = themePreviewView;
    }

    @androidx.annotation.NonNull
    public static ThemeDetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ThemeDetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ThemeDetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                     @androidx.annotation.Nullable Object bindingComponent) {
        // The cast relies on tl_theme_detail_fragment always mapping to
        // ThemeDetailFragmentBinding.
        return (ThemeDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_theme_detail_fragment, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ThemeDetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ThemeDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_theme_detail_fragment, null, false, bindingComponent);
    }

    public static ThemeDetailFragmentBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an already inflated tree, such as a fragment view created elsewhere, without
        // inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeDetailFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view must come from a tree inflated from tl_theme_detail_fragment. The library
        // rejects a view from any other layout.
        return (ThemeDetailFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_theme_detail_fragment);
    }
}
