/*
 * Concrete binding for the item edit dialog. The static tables give mapBindings twelve slots: the
 * included bottom action bar sits inside the view at slot 1, its binding goes to slot 2, and the
 * nine named views fill slots 3 to 11. The constructor passes the named views to the base type and
 * keeps the root, the action container and the bar binding in private fields. It also registers
 * the bar as a contained binding. Later passes forward to the bar, but with a local field count of
 * 0, onFieldChange handles no ids.
 */
package databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.valdavo.timelist.common.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.LifecycleOwner;

public class EditItemDialogBindingImpl extends EditItemDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Slots: 0 root, 1 action container, 2 bar binding, 3 title, 4 left container, 5 clear
        // icon, 6 emoji text, 7 input, 8 right container, 9 container, 10 icon, 11 subtitle.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // Tells mapBindings the view at slot 1 holds the bar include and its binding belongs at
        // slot 2.
        INCLUDES.setIncludes(1, new String[]{"tl_base_dialog_bottom_action_layout"}, new int[]{2}, new int[]{AppResources.LayoutIds.tl_base_dialog_bottom_action_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(AppResources.ViewIds.title_text, 3);
        VIEW_IDS.put(AppResources.ViewIds.left_container, 4);
        VIEW_IDS.put(AppResources.ViewIds.clear_icon, 5);
        VIEW_IDS.put(AppResources.ViewIds.emoji_text, 6);
        VIEW_IDS.put(AppResources.ViewIds.input_edit, 7);
        VIEW_IDS.put(AppResources.ViewIds.right_container, 8);
        VIEW_IDS.put(AppResources.ViewIds.container, 9);
        VIEW_IDS.put(AppResources.ViewIds.icon, 10);
        VIEW_IDS.put(AppResources.ViewIds.subtitle_text, 11);
    }

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final LinearLayout actionContainer;

    /**
     * Kept private, so the base type gives callers no handle on the bar. hasPendingBindings,
     * invalidateAll, executeBindings and setLifecycleOwner all dereference it.
     */
    @Nullable
    private final BottomActionLayoutBinding bottomAction;

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public EditItemDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_IDS));
    }
    private EditItemDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, so onFieldChange below never
        // has ids to handle.
        super(bindingComponent, view, 0
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[3]
            , (EmojiAppCompatTextView) bindings[6]
            , (TextView) bindings[11]
            , (EditText) bindings[7]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[8]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionContainer = (LinearLayout) bindings[1];
        this.actionContainer.setTag(null);
        this.bottomAction = (BottomActionLayoutBinding) bindings[2];
        // Registers the bar as a child so its rebinds run under this binding.
        setContainedBinding(this.bottomAction);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The dialog reports pending work while the bar still has some.
        if (bottomAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Invalidates the bar first so one requested rebind covers both.
        bottomAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clears local flags, then runs the bar's pending bindings.
        ViewDataBinding.executeBindingsOn(bottomAction);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the bar the same lifecycle owner as this binding.
        bottomAction.setLifecycleOwner(lifecycleOwner);
    }
}
