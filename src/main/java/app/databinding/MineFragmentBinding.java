/*
 * Abstract binding for the tl_mine_fragment layout that keeps eight views, among them a
 * SimpleDraweeView for the user avatar and several FrameLayout buttons, plus a bindable
 * UserViewModel. Views arrive once through the constructor. The model is read with getViewModel
 * and set through the abstract setViewModel, whose implementation lives in the concrete binding.
 * The static bind and inflate helpers route to ViewDataBinding with the tl_mine_fragment layout
 * id, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;

import app.user.UserViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout aboutBtn;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout feedbackBtn;
    @NonNull
    public final FrameLayout historyBtn;
    @NonNull
    public final FrameLayout themeSettingBtn;
    @NonNull
    public final FrameLayout toMarket;
    @NonNull
    public final SimpleDraweeView userAvatar;
    @NonNull
    public final ConstraintLayout userLayout;
    @Bindable
    public UserViewModel mViewModel;
    
    /**
     * The view fields are final and set only here, so the references stay fixed for the life of
     * the binding.
     */
    public MineFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final FrameLayout aboutBtn, final LinearLayout contentLayout, final FrameLayout feedbackBtn, final FrameLayout historyBtn, final FrameLayout themeSettingBtn, final FrameLayout toMarket, final SimpleDraweeView userAvatar, final ConstraintLayout userLayout) {
        super(bindingComponent, root, localFieldCount);
        this.aboutBtn = aboutBtn;
        this.contentLayout = contentLayout;
        this.feedbackBtn = feedbackBtn;
        this.historyBtn = historyBtn;
        this.themeSettingBtn = themeSettingBtn;
        this.toMarket = toMarket;
        this.userAvatar = userAvatar;
        this.userLayout = userLayout;
    }
    
    public static MineFragmentBinding bind(@NonNull final View view) {
        // Binds an existing view hierarchy with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineFragmentBinding bind(@NonNull final View view, @Nullable final Object component) {
        // ViewDataBinding.bind returns the binding type registered for the layout; the cast
        // expects it to be a MineFragmentBinding.
        return (MineFragmentBinding) ViewDataBinding.bind(component, view, R.layout.tl_mine_fragment);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // root may be null; with attachToRoot false the returned root view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tl_mine_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MineFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tl_mine_fragment, null, false, component);
    }
    
    @Nullable
    public UserViewModel getViewModel() {
        return this.mViewModel;
    }
    
    /**
     * Left to the concrete binding; mViewModel changes only through its implementation or by
     * direct field access.
     */
    public abstract void setViewModel(@Nullable final UserViewModel viewModel);
}
