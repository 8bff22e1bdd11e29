/*
 * Abstract binding for the item edit dialog, holding nine views. They are the outer content
 * container, the left and right containers, an icon and a clear icon, title and subtitle texts, an
 * emoji-capable text view and the input EditText. Static inflate and bind overloads route through
 * ViewDataBinding with the edit_item_dialog layout id and cast to this type. Overloads without a
 * component use DataBindingUtil's default component. Unlike DialogWithBottomActionBinding, this
 * base type declares no field for the included action bar.
 */
package databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.valdavo.timelist.common.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EditItemDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final EmojiAppCompatTextView emojiText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView subtitleText;

    /**
     * Constructor order (container, icon, titleText, emojiText, subtitleText, inputEdit,
     * clearIcon, leftContainer, rightContainer) is not the field order. Subclasses must pass views
     * positionally in this sequence.
     */
    public EditItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView icon, TextView titleText,
        EmojiAppCompatTextView emojiText, TextView subtitleText, EditText inputEdit,
        ImageView clearIcon, FrameLayout leftContainer, FrameLayout rightContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.emojiText = emojiText;
        this.subtitleText = subtitleText;
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    @NonNull
    public static EditItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditItemDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditItemDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the library maps this layout id to a different
        // binding type.
        return (EditItemDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.edit_item_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EditItemDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (EditItemDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.edit_item_dialog, null, false, component);
    }

    public static EditItemDialogBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditItemDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (EditItemDialogBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.edit_item_dialog);
    }
}
