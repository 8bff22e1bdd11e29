/*
 * Holds typed references to the views of the add-project dialog: the name field, the emoji picker
 * button and its icon and text, the cover image and its container, and the cancel and confirm
 * buttons. The `bind` overloads wrap an existing view tree, and the `inflate` overloads create one
 * from `R.layout.tl_project_add_dialog`. Each overload without a component argument substitutes
 * the default component from `DataBindingUtil` and delegates to the full overload. The base class
 * builds the concrete subclass for that layout, and the result is cast to this abstract type.
 */
package app.databinding;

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

import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProjectAddDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final FrameLayout emojiPickerBtn;

    @NonNull
    public final EmojiAppCompatTextView emojiText;

    @NonNull
    public final ImageView projectCover;

    @NonNull
    public final FrameLayout projectCoverItem;

    @NonNull
    public final EditText projectNameEditText;

    @NonNull
    public final TextView sureBtn;

    /**
     * `localFieldCount` is handed to the base class to size its table of observed fields. The
     * eight view references arrive already resolved from the concrete subclass and are stored in
     * final fields.
     */
    public ProjectAddDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelBtn, ImageView emojiIcon, FrameLayout emojiPickerBtn, EmojiAppCompatTextView emojiText, ImageView projectCover, FrameLayout projectCoverItem, EditText projectNameEditText, TextView sureBtn) {
        super(bindingComponent, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.emojiIcon = emojiIcon;
        this.emojiPickerBtn = emojiPickerBtn;
        this.emojiText = emojiText;
        this.projectCover = projectCover;
        this.projectCoverItem = projectCoverItem;
        this.projectNameEditText = projectNameEditText;
        this.sureBtn = sureBtn;
    }

    public static ProjectAddDialogBinding bind(@NonNull View view) {
        // Forwards with the default component, so callers need not know about binding components.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProjectAddDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource selects the binding class. A view from any other layout does not
        // produce this type.
        return (ProjectAddDialogBinding) bind(component, view, R.layout.tl_project_add_dialog);
    }

    @NonNull
    public static ProjectAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProjectAddDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // `root` provides layout parameters. The inflated view is added to it only when
        // `attachToRoot` is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProjectAddDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The base class inflates the layout and builds the matching binding in one step, so the
        // views are found exactly once.
        return (ProjectAddDialogBinding) inflateInternal(inflater, R.layout.tl_project_add_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProjectAddDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself, with
        // default layout parameters.
        return (ProjectAddDialogBinding) inflateInternal(inflater, R.layout.tl_project_add_dialog, null, false, component);
    }
}
