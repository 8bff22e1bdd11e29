/*
 * Concrete binding that fills three text views of a chart list row from a bound ProjectSummary:
 * the name, the duration text and the percent text. Setting the summary marks a dirty bit and
 * schedules a rebind. executeBindings later takes and clears the dirty flags under the object lock
 * and copies the summary's strings into the views. invalidateAll forces a full refresh and is
 * called once from the constructor, so the first pass runs even before any summary is set and
 * writes null texts. setVariable accepts only variable id 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.querymap.ProjectSummary;
import com.valdavo.timelist.widget.numberprogressbar.NumberProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProjectSummaryItemBinding2 extends ChartTopListItemBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps R.id.progressBar to index 4 of the bindings array, which the private constructor
        // casts to NumberProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // bit 0x1: bound item changed, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public ProjectSummaryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root FrameLayout, slots 1 to 3 are the
        // text views and slot 4 is the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProjectSummaryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (NumberProgressBar) bindings[4]
            );
        // Clears the tags on the bound views after mapping. The root view then gets its own tag
        // through setRootTag.
        this.itemName.setTag(null);
        this.itemRightText.setTag(null);
        this.itemSubText.setTag(null);
        // initialize fields of the root.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one synchronized block means a setter call during
            // the pass sets a fresh bit and schedules another rebind rather than being lost.
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // initialize class fields to local fields.
        String stringPercentDuration = null;
        ProjectSummary projectSummary = this.projectSummary;
        String stringDuration = null;
        String string = null;

        // 0x3 covers both the item-changed and the invalidate-all bits. For example, after
        // setProjectSummary the flags are 0x1, and 0x1 & 0x3 = 1, so the texts are refreshed.
        if ((dirtyFlag & 0x3L) != 0) {

            // A null summary leaves all three strings null, and those nulls are then written into
            // the views.
            if (projectSummary != null) {
                stringPercentDuration = projectSummary.percentDurationText();
                stringDuration = projectSummary.durationText();
                string = projectSummary.getPname();
            }

        }

        // set view texts
        if ((dirtyFlag & 0x3L) != 0) {

            // The name goes to itemName, the percent text to itemRightText and the duration text
            // to itemSubText.
            TextViewBindingAdapter.setText(this.itemName, string);
            TextViewBindingAdapter.setText(this.itemRightText, stringPercentDuration);
            TextViewBindingAdapter.setText(this.itemSubText, stringDuration);
        }
    }
    // variable getters and setters.
    @Override
        public void setProjectSummary(@Nullable ProjectSummary Item) {
        // The field is assigned before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new summary.
        this.projectSummary = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the variable id of the bound ProjectSummary
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            if (2 == variableId) {
                    setProjectSummary((ProjectSummary) variable);
                    variableSet = true;
            }
            else {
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
            // Assigning 0x2 rather than OR-ing drops any pending 0x1. That loses nothing, because
            // 0x2 alone already refreshes every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
