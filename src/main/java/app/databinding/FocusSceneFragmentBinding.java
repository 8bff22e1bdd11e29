/*
 * Declares the binding for the tl_focus_scene_fragment layout. It holds final references to nine
 * views of that layout, each assigned once in the constructor, and a bindable FocusViewModel slot
 * whose setter each concrete subclass must supply. Callers get an instance from the static inflate
 * overloads, which build a new view tree, or from bind, which wraps a view already inflated from
 * that layout. The shorter overloads fill in DataBindingUtil's default component and delegate to
 * the longer ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import focus.FocusViewModel;

public abstract class FocusSceneFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final com.valdavo.timelist.module.focus.sceneviews.FocusCircleActionView focusActionView;
    @NonNull
    public final com.valdavo.timelist.module.focus.sceneviews.FocusCircleAnimView focusAnimView;
    @NonNull
    public final com.valdavo.timelist.module.focus.sceneviews.FocusBaseBgView focusBaseBgView;
    @NonNull
    public final TextView focusModeBtn;
    @NonNull
    public final TextView focusTitle;
    @NonNull
    public final LinearLayout focusTitleLayout;
    @NonNull
    public final ImageView settingBtn;

    /**
     * getViewModel returns this field as stored, so it reads null until something assigns it.
     */
    @Bindable
    public FocusViewModel mViewModel;

    @NonNull
    public final TextView soundSceneBtn;

    /**
     * The first three arguments go straight to ViewDataBinding, and the views are stored in
     * parameter order. Callers must keep that order: the two ImageViews and the three TextViews
     * share types, so a swap would still compile.
     */
    public FocusSceneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeBtn,
        com.valdavo.timelist.module.focus.sceneviews.FocusCircleActionView focusActionView,
        com.valdavo.timelist.module.focus.sceneviews.FocusCircleAnimView focusAnimView,
        com.valdavo.timelist.module.focus.sceneviews.FocusBaseBgView focusBaseBgView, TextView focusModeBtn,
        TextView focusTitle, LinearLayout focusTitleLayout, ImageView settingBtn, TextView soundSceneBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.focusActionView = focusActionView;
        this.focusAnimView = focusAnimView;
        this.focusBaseBgView = focusBaseBgView;
        this.focusModeBtn = focusModeBtn;
        this.focusTitle = focusTitle;
        this.focusTitleLayout = focusTitleLayout;
        this.settingBtn = settingBtn;
        this.soundSceneBtn = soundSceneBtn;
    }

    /**
     * Implemented by the concrete binding; null is an accepted value.
     */
    public abstract void setViewModel(@Nullable FocusViewModel viewModel);

    @Nullable
    public FocusViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FocusSceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and creates a detached tree, with no parent and no attaching,
        // through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FocusSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the new tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FocusSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because tl_focus_scene_fragment resolves to a binding of this type.
        return ((FocusSceneFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_scene_fragment, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static FocusSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((FocusSceneFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_focus_scene_fragment, null, false, component));
    }

    public static FocusSceneFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from tl_focus_scene_fragment instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FocusSceneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FocusSceneFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_focus_scene_fragment);
    }
}
