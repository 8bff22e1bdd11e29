/*
 * Keeps a project summary row's name and duration texts in step with a ProjectSummary item, and
 * forwards root clicks to an OnItemClickListener. Setters store the value, mark a bit in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose mask matches. handleClick reads the current item
 * and listener at click time, so neither has to be set before the click listener is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import callback.ClickCallback;

/**
 * Binds a project summary row. A click on the root reaches handleClick through ClickCallback with
 * source id 1.
 */
public class ProjectSummaryItemBinding extends ChartPageSummaryItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView projectNameText;
    @NonNull
    private final TextView durationText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ProjectSummaryItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root FrameLayout, 1 the name text and 2 the
        // duration text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ProjectSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.projectNameText = (android.widget.TextView) bindings[1];
        this.projectNameText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        // Sets only the 0x4 bit, so the first executeBindings both fills the texts and attaches
        // clickListener.
        invalidateAll();
    }
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 carries the ProjectSummary and id 3 the click listener. Any other id returns false,
        // so the caller knows this layout has no such variable, and a value of the wrong type
        // fails in the cast.
        if (2 == variableId) {
            setProjectSummary((com.valdavo.timelist.db.entry.querymap.ProjectSummary) variable);
        }
        else if (3 == variableId) {
            setChartViewModel((com.valdavo.timelist.module.chart.ChartListAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        com.valdavo.timelist.module.chart.ChartListAdapter.OnItemClickListener listener = mChartViewModel;
        com.valdavo.timelist.db.entry.querymap.ProjectSummary item = mProjectSummary;

        boolean listenerJavaLangObjectNull = false;

        // Only the listener is checked. A null item is still passed to onItemClick, and sourceId
        // is not consulted.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(item);
        }
    }
    @Override
    public void setProjectSummary(@Nullable com.valdavo.timelist.db.entry.querymap.ProjectSummary Item) {
        this.mProjectSummary = Item;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x5, so the next executeBindings rereads both texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setChartViewModel(@Nullable com.valdavo.timelist.module.chart.ChartListAdapter.OnItemClickListener Listener) {
        this.mChartViewModel = Listener;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so changing the listener repaints nothing.
            // handleClick reads it directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String projectSummaryDurationText = null;
        com.valdavo.timelist.db.entry.querymap.ProjectSummary projectSummary = this.mProjectSummary;
        java.lang.String projectSummaryPname = null;

        // Mask 0x5 covers the item bit and the full-refresh bit 0x4. With a null summary both
        // strings stay null and both TextViews are cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (projectSummary != null) {
                        // read ProjectSummary.durationText()
                        projectSummaryDurationText = projectSummary.durationText();
                        // read ProjectSummary.pname
                        projectSummaryPname = projectSummary.getPname();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-refresh bit attaches clickListener, so it is set once per
            // invalidateAll rather than on each item change.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.projectNameText, projectSummaryPname);
            TextViewBindingAdapter.setText(this.durationText, projectSummaryDurationText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
