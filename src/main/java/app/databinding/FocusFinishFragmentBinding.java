/*
 * Abstract binding for the tl_focus_finish_fragment layout that exposes six of its views as final
 * fields. Every static bind and inflate method ends in ViewDataBinding.bind or inflateInternal
 * with that layout id, and the overloads without a component argument pass DataBindingUtil's
 * default component. Subclasses find the views and hand them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public abstract class FocusFinishFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView beginRestBtn;
    @NonNull
    public final TextView exitBtn;
    @NonNull
    public final LinearLayout finishPrompt;
    @NonNull
    public final TextView focusDurationText;
    @NonNull
    public final TextView skipRestBtn;
    
    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observed fields; the view
     * arguments are stored as given and never reassigned.
     */
    public FocusFinishFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout actionLayout, final TextView beginRestBtn, final TextView exitBtn, final LinearLayout finishPrompt, final TextView focusDurationText, final TextView skipRestBtn) {
        super(bindingComponent, root, localFieldCount);
        this.actionLayout = actionLayout;
        this.beginRestBtn = beginRestBtn;
        this.exitBtn = exitBtn;
        this.finishPrompt = finishPrompt;
        this.focusDurationText = focusDurationText;
        this.skipRestBtn = skipRestBtn;
    }
    
    public static FocusFinishFragmentBinding bind(@NonNull final View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FocusFinishFragmentBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast relies on the binding registered for tl_focus_finish_fragment being this type
        // or a subclass.
        return (FocusFinishFragmentBinding) ViewDataBinding.bind(component, view, R.layout.tl_focus_finish_fragment);
    }

    @NonNull
    public static FocusFinishFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FocusFinishFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FocusFinishFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_finish_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FocusFinishFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_finish_fragment, null, false, component);
    }
}
