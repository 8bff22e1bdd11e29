/*
 * Binds one time-tracking record to a row: the record's title and duration text go into two text
 * views, next to a project view and a right-side frame found by id. setTrackRecord or setVariable
 * stores the record, sets bit 0 and requests a rebind, while invalidateAll sets bit 1 instead.
 * executeBindings snapshots and clears the flags under the lock. When either bit was set, it reads
 * both strings from the record and writes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

public class TimeRecordItemBinding extends TrackItemTrackDataBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id; the bound text views in slots 1 and 2 are found by their
        // tags.
        sViewsWithIds.put(R.id.projectView, 3);
        sViewsWithIds.put(R.id.itemRight, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView durationText;

    public TimeRecordItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TimeRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the superclass as the title view, while slot 2, the duration text, is
        // kept here in durationText.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.valdavo.timelist.widget.project.ProjectView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        this.trackTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTrackRecord(@androidx.annotation.Nullable com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail Item) {
        this.trackRecord = Item;
        synchronized(this) {
            // Setting the bit before requestRebind ensures the scheduled pass rereads the record.
            mDirtyFlags |= 0x1L;
        }
        // 2 matches the id setVariable accepts for this record.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and a value of another type throws ClassCastException. Any other
        // id returns false.
        if (2 == variableId) {
            setTrackRecord((com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail) variable);        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail trackRecord = this.trackRecord;
        // This local shadows the durationText view field. The apply step below uses
        // this.durationText for the view and the bare name for the string.
        java.lang.String durationText = null;

        // For example, dirtyFlags of 0x1 after setTrackRecord or 0x2 after invalidateAll passes
        // the mask, while 0 leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null record leaves both strings null, which clears both text views.
                if (trackRecord != null) {
                    // read trackRecord.title
                    title = trackRecord.getTitle();
                    // read trackRecord.durationText
                    durationText = trackRecord.getDurationText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trackRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
