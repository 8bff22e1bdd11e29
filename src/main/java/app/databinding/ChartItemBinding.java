/*
 * Binds a TimeLineItem to a row's title and time text views. setTimeLineItem stores the item, ORs
 * in dirty bit 1 and requests a rebind, while invalidateAll replaces the flags with bit 2.
 * executeBindings takes and clears the flags under the lock, then copies the item's title and time
 * text when either bit is set. The flags word is the only state shared between the setters and the
 * bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.timelist.R;

import timeline.TimeLineItem;

public class ChartItemBinding extends TimeLineListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits guarded by synchronized(this): 1 means the item changed, 2 means
     * everything must be rebound, and zero means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mItemTimeIndicator;
    
    public ChartItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects 4 view slots from the root; the id map puts itemTimeIndicator in
        // slot 3, and the private constructor reads slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ChartItemBinding.sIncludes, ChartItemBinding.sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false so the caller knows
        // this layout has no such variable, and the value is ignored.
        if (2 == variableId) {
            this.setTimeLineItem((TimeLineItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; bit 2 alone still passes the
            // 0x3 test in executeBindings and rebinds both texts.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setTimeLineItem(@Nullable final TimeLineItem timeLineItem) {
        this.timeLineItem = timeLineItem;
        synchronized (this) {
            this.mDirtyFlags = 0x1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        String itemTitleStringAndComplete = null;
        String itemTimeStringAndPrefixItemIsCompleteContextGetStringR = null;
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TimeLineItem timeLineItem = this.timeLineItem;
        // Mask 0x3 covers both the item bit and the full-rebind bit. With a null item the strings
        // stay null, so both text views are cleared rather than keeping an earlier row's text.
        if ((dirtyFlags & 0x3L) != 0x0L && timeLineItem != null) {
            itemTitleStringAndComplete = timeLineItem.getTitleText();
            itemTimeStringAndPrefixItemIsCompleteContextGetStringR = timeLineItem.getTimeText();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.itemTimeText, itemTimeStringAndPrefixItemIsCompleteContextGetStringR);
            TextViewBindingAdapter.setText(this.itemTitleText, itemTitleStringAndComplete);
        }
    }
    
    private ChartItemBinding(@Nullable final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 2 and asks for
        // the first bind.
        this.mDirtyFlags = -1L;
        // Tags are cleared after mapBindings has used them to find the views.
        this.itemTimeText.setTag(null);
        this.itemTitleText.setTag(null);
        (this.mItemTimeIndicator = (FrameLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    static {
        // No included layouts; only itemTimeIndicator is found by id, into slot 3.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.itemTimeIndicator, 3);
    }
}
