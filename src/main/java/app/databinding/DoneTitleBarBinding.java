/*
 * Concrete binding for the done-section title bar of a task group. It finds the arrow icon, title
 * text and more button by id and accepts two variables: a `TaskGroupItem` and an
 * `OnExpandChangeListener`. `setVariable` routes each numeric id to its setter, and the setters
 * only store the value in the parent's fields. `executeBindings` clears the dirty word without
 * touching any view. Neither setter marks a dirty bit or requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.list.TaskGroupViewHolder;
import com.valdavo.timelist.theme.TLFrameLayout;
import com.valdavo.timelist.theme.TLImageView;
import com.valdavo.timelist.theme.TLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DoneTitleBarBinding extends TaskDoneTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and slots 1 to 3 are the arrow icon, title text and more button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doneArrowIc, 1);
        sViewsWithIds.put(R.id.doneTitleTextView, 2);
        sViewsWithIds.put(R.id.doneMoreBtn, 3);
    }
    @NonNull
    private final TLFrameLayout doneLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the first
     * `executeBindings`.
     */
    private long mDirtyFlags = -1L;

    public DoneTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DoneTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order: arrow (1), more button (3), title
        // (2).
        super(bindingComponent, root, 0
                , (TLImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TLTextView) bindings[2]
        );
        this.doneLayout = (TLFrameLayout) bindings[0];
        this.doneLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests a rebind, so the first frame runs `executeBindings` once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is used here, and neither setter below sets any bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 goes to `setItem` and id 3 to `setPresenter`. Any other id returns false, telling
        // the caller this layout has no such variable.
        if (2 == variableId) {
            // The cast throws a `ClassCastException` if an object of another type is passed for
            // this id. Null passes through and clears the field.
            setItem((TaskGroupViewHolder.TaskGroupItem) variable);
        } else if (3 == variableId) {
            setPresenter((TaskGroupViewHolder.OnExpandChangeListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TaskGroupViewHolder.TaskGroupItem Item) {
        this.item = Item;
    }

    @Override
    public void setPresenter(@Nullable TaskGroupViewHolder.OnExpandChangeListener Listener) {
        // Replaces any earlier listener. Null is stored as is.
        this.presenter = Listener;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
