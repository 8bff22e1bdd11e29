/*
 * Gives typed access to the twelve views of the tl_login_activity layout: a video PlayerView with
 * an ImageView frame, title and description texts, three login text buttons, a privacy row with a
 * CheckBox, and a close FrameLayout. inflate creates the tree and bind wraps an existing one, and
 * both route through ViewDataBinding so that a subclass receives the mapped views. The subclass
 * then hands those views to the constructor below, which stores them in final fields. There are no
 * bindable variables, so screens read and wire these views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valdavo.timelist.R;

public abstract class LoginActivityBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final FrameLayout closeBtn;

    @androidx.annotation.NonNull
    public final TextView loginDesc;

    @androidx.annotation.NonNull
    public final TextView loginTitle;

    @androidx.annotation.NonNull
    public final TextView otherLogin;

    @androidx.annotation.NonNull
    public final TextView phoneLogin;

    /**
     * PlayerView comes from the ExoPlayer UI library. Playback is only shown once a player is
     * attached to this view elsewhere.
     */
    @androidx.annotation.NonNull
    public final PlayerView playerView;

    @androidx.annotation.NonNull
    public final TextView privacy;

    /**
     * Only the view is exposed here. Whatever depends on its checked state has to be read or
     * listened for by the calling code.
     */
    @androidx.annotation.NonNull
    public final CheckBox privacyCheckBox;

    @androidx.annotation.NonNull
    public final LinearLayout privacyLayout;

    @androidx.annotation.NonNull
    public final TextView privacyTips;

    @androidx.annotation.NonNull
    public final ImageView videoFrame;

    @androidx.annotation.NonNull
    public final TextView wxLogin;

    /**
     * Parameters follow the alphabetical order of the field names, which is not the order the
     * views appear in the layout. A subclass must pass its views in this same order, or the casts
     * it performs put a view into the wrong field.
     */
    public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout closeBtn, TextView loginDesc, TextView loginTitle,
                                   TextView otherLogin, TextView phoneLogin, PlayerView playerView,
                                   TextView privacy, CheckBox privacyCheckBox,
                                   LinearLayout privacyLayout, TextView privacyTips, ImageView videoFrame,
                                   TextView wxLogin) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.loginDesc = loginDesc;
        this.loginTitle = loginTitle;
        this.otherLogin = otherLogin;
        this.phoneLogin = phoneLogin;
        this.playerView = playerView;
        this.privacy = privacy;
        this.privacyCheckBox = privacyCheckBox;
        this.privacyLayout = privacyLayout;
        this.privacyTips = privacyTips;
        this.videoFrame = videoFrame;
        this.wxLogin = wxLogin;
    }

    @androidx.annotation.NonNull
    public static LoginActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static LoginActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent the root is not attached and gets no layout params from a container.
        // The caller adds getRoot() to its window or parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LoginActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                               @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates tl_login_activity and returns the binding the library builds
        // for it. The cast relies on that layout always mapping to this type.
        return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_login_activity, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LoginActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_login_activity, null, false, bindingComponent);
    }

    public static LoginActivityBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps a view that was already inflated, for example one set as the content view, without
        // inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginActivityBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The library rejects a view from any other layout.
        return (LoginActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_login_activity);
    }
}
