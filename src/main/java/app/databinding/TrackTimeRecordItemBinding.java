/*
 * Binds one tracked-time row: the item name and the record's duration text, both read from a
 * `TrackTimeRecordDetail`. `setRecord` stores the detail, sets dirty bit 0x1, notifies observers
 * and requests a rebind. `invalidateAll` sets 0x2. `executeBindings` takes and clears the dirty
 * word under the lock and rewrites both texts when either bit is set. The cover image and the
 * content container are resolved for the parent binding but get no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.TrackTimeRecord;
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrackTimeRecordItemBinding extends TrackTimeCalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The cover and content views are found by id at slots 3 and 4. The title and duration
        // texts (slots 1 and 2) are found by their binding tags.
        sViewsWithIds.put(R.id.pageCover, 3);
        sViewsWithIds.put(R.id.itemContent, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit starts set, so the binding counts as pending until the first `executeBindings`.
     */
    private long mDirtyFlags = -1L;

    public TrackTimeRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two tagged text views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrackTimeRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order: duration (2), content (4), title
        // (1), cover (3).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[1]
                , (SimpleDraweeView) bindings[3]
        );
        // The lookup tags on the two text views are cleared once they have been found.
        this.durationText.setTag(null);
        this.itemTitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (2 == variableId) {
            setRecord((TrackTimeRecordDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Bit 0x2 makes the first `executeBindings` write both texts even if `setRecord` is
            // never called, in which case both are null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRecord(@Nullable TrackTimeRecordDetail Item) {
        this.record = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id `setVariable` routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // record
        TrackTimeRecordDetail record = this.record;
        // record.record
        TrackTimeRecord recordRecord = null;
        // record.itemName
        String recordItemName = null;
        // record.record.durationText
        String recordRecordDurationText = null;

        // Mask 0x3 covers `setRecord` (0x1) and `invalidateAll` (0x2). For example, a word of 0x1
        // gives `0x1 & 0x3 = 1`, so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null detail leaves both strings null, and both text views then receive null.
            if (record != null) {
                recordItemName = record.getItemName();
                // toRecord: the record as the detail's fields now stand (rows read from the database
                // get their fields after construction).
                recordRecord = record.toRecord();
            }
            // Checked on its own, so if `toRecord` returns null only the duration stays null and
            // the item name is still shown.
            if (recordRecord != null) {
                recordRecordDurationText = recordRecord.getDurationText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.durationText, recordRecordDurationText);
            TextViewBindingAdapter.setText(this.itemTitleText, recordItemName);
        }
    }
}
