/*
 * Binds a suggested-title row to a TrackEntry and a click listener. The entry's title goes into
 * guessItem and its getPName value into nameView. A click on the root LinearLayout calls the
 * listener's onItemClick with the clicked view and the current entry. Setters mark their own dirty
 * bit and request a rebind. executeBindings rewrites both texts when the entry changes or on a
 * full invalidation, and attaches the shared click callback only on a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.TrackEntry;
import com.valdavo.timelist.recommend.TrackTitleRecommendView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import callback.ClickCallback;

public class TrackItemBinding extends TrackTitleRecommendItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // pCover is the only view found by id, in slot 3, and it is passed to the superclass as a
        // plain View. Slots 1 and 2 are the title and package-name text views.
        sViewsWithIds.put(R.id.pCover, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks the entry, 0x2 the listener and 0x4 a full invalidation; -1 marks all of them
     * as pending at the start.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener clickCallback;

    public TrackItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 sets the track entry and id 3 sets the suggestion listener. Unknown ids return
        // false.
        if (2 == variableId) {
            setTrackEntry((com.valdavo.timelist.db.entry.TrackEntry) variable);
        } else if (3 == variableId) {
            setSuggestion((com.valdavo.timelist.recommend.TrackTitleRecommendView.TrackTitleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // suggestion != null
        boolean suggestionJavaLangObjectNull = false;
        // trackEntry
        com.valdavo.timelist.db.entry.TrackEntry trackEntry = mTrackEntry;
        // suggestion
        com.valdavo.timelist.recommend.TrackTitleRecommendView.TrackTitleClickListener suggestion = mSuggestion;

        // The listener and entry are read at click time, so changing either one takes effect on
        // the next click without a rebind. With no listener, the click is ignored.
        suggestionJavaLangObjectNull = (suggestion) != (null);
        if (suggestionJavaLangObjectNull) {
            suggestion.onItemClick(callbackArg_0, trackEntry);
        }
    }
    private TrackItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes guessItem and slot 2 becomes nameView, the two views whose tags are
        // cleared below along with the root.
        super(bindingComponent, root, 0, (com.valdavo.timelist.theme.TLTextView) bindings[1], (android.view.View) bindings[3], (android.widget.TextView) bindings[2]);
        this.guessItem.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }



    @Override
    public void setTrackEntry(@Nullable TrackEntry trackEntry) {
        this.mTrackEntry = trackEntry;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSuggestion(@Nullable TrackTitleRecommendView.TrackTitleClickListener suggestion) {
        this.mSuggestion = suggestion;
        synchronized (this) {
            // Setting 0x2 only requests a pass: executeBindings has no step that depends on the
            // listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trackTitle = null;
        java.lang.String packageName = null;
        com.valdavo.timelist.db.entry.TrackEntry trackEntry = mTrackEntry;

        // For example, after setTrackEntry the flags are 0x1. Since 0x1 & 0x5 is nonzero, both
        // texts are read, or left null for a null entry.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (trackEntry != null) {
                        // read trackEntry.getTitle()
                        trackTitle = trackEntry.getTitle();
                        // read trackEntry.getPName()
                        packageName = trackEntry.getPName();
                    }
                }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.guessItem, trackTitle);
            TextViewBindingAdapter.setText(this.nameView, packageName);
        }
        // Only a full invalidation (0x4) reattaches the unchanging callback; entry or listener
        // changes alone skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
}
