/*
 * setZalmeDor and setZalmeDorListener each set a dirty bit (0x1 and 0x2) and request a rebind.
 * executeBindings writes the texts when the item bit or the full bit 0x4 is pending, and attaches
 * the click callback to the card only on a full rebind. daysText and titleText are held as private
 * fields here, while itemTextView goes to the superclass constructor. handleClick reads the
 * current item and listener at the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.timelist.db.entry.ZalmeDor;
import com.valdavo.timelist.module.task.widget.TaskTextView;
import com.valdavo.timelist.theme.TLCardView;
import com.valdavo.timelist.theme.TLTextView;
import callback.ClickCallback;
import tasklist.holder.ZalmeDorViewHolder;

/**
 * Binds one ZalmeDor into three texts on a card and forwards card clicks to the listener.
 */
public class ZalmeDorItemBindingImpl extends TaskListItemZalmeDorBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * All four slots come from binding tags: the card root at 0 and the texts at 1 to 3. No id
     * table is needed.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final TLCardView cardView;
    @NonNull
    private final TextView daysText;
    @NonNull
    private final TLTextView titleText;
    @Nullable
    private final View.OnClickListener clickCallback;

    public ZalmeDorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ZalmeDorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TaskTextView) bindings[1]
            );
        this.itemTextView.setTag(null);
        this.cardView = (TLCardView) bindings[0];
        this.cardView.setTag(null);
        this.daysText = (TextView) bindings[2];
        this.daysText.setTag(null);
        this.titleText = (TLTextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once and never replaced, so executeBindings sets it on the card only under the
        // full-rebind bit 0x4.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    // 0x1: item changed, 0x2: listener changed, 0x4: full rebind
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 carries the item and id 3 the listener; other ids report false.
        if (2 == variableId) {
            setZalmeDor((ZalmeDor) variable);
        }
        else if (3 == variableId) {
            setZalmeDorListener((ZalmeDorViewHolder.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setZalmeDor(@Nullable ZalmeDor Item) {
        this.zalmeDor = Item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setZalmeDorListener(@Nullable ZalmeDorViewHolder.OnItemClickListener Listener) {
        this.zalmeDorListener = Listener;
        synchronized (this) {
            // A listener change alone leaves flags at 2, and neither mask below (0x5, 0x4) matches
            // 2, so no view is rebound. handleClick reads the new field on the next click.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataZalmeDorZalmeDor = null;
        java.lang.String dataZalmeDorTargetDay = null;
        java.lang.String dataZalmeDorZalmeDorTitle = null;
        ZalmeDor zalmeDor = this.zalmeDor;

        // Example: after invalidateAll, flags is 4 and 4 & 5 = 4, so all texts are written; 4 & 4
        // = 4 also sets the click listener. After setZalmeDor alone, flags is 1, so the texts
        // update but the listener is not reinstalled.
        if ((dirtyFlags & 0x5L) != 0) {
            dataZalmeDorZalmeDor = zalmeDor != null ? zalmeDor.getZalmeDor() : null;
            dataZalmeDorTargetDay = zalmeDor != null ? zalmeDor.getTargetDay() : null;
            dataZalmeDorZalmeDorTitle = zalmeDor != null ? zalmeDor.getZalmeDorTitle() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mapping as coded: itemTextView gets getZalmeDorTitle, daysText gets getTargetDay and
            // titleText gets getZalmeDor. A null item sets all three to null.
            TextViewBindingAdapter.setText(this.itemTextView, dataZalmeDorZalmeDorTitle);
            TextViewBindingAdapter.setText(this.daysText, dataZalmeDorTargetDay);
            TextViewBindingAdapter.setText(this.titleText, dataZalmeDorZalmeDor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.clickCallback);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        ZalmeDor zalmeDor = this.zalmeDor;
        ZalmeDorViewHolder.OnItemClickListener zalmeDorListener = this.zalmeDorListener;
        // zalmeDorListener != null
        boolean zalmeDorListenerJavaLangObjectNull = false;

        // A null listener drops the click. Otherwise the clicked view and the current item, which
        // may be null, are passed on.
        zalmeDorListenerJavaLangObjectNull = (zalmeDorListener) != (null);
        if (zalmeDorListenerJavaLangObjectNull) {
            zalmeDorListener.onItemClick(callbackArg_0, zalmeDor);
        }
    }
}
