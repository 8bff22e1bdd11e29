/*
 * Implements the chart page binding. It holds a page view model, reads six observables from it
 * (dateText, canGoBack, duration, canGoForward, trackDurationTids and projectSummaries) and pushes
 * their values into the pie chart, the two date buttons, the date text and the summary list. Each
 * observable change or setter call ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the sources whose masks
 * match, re-registers listeners on them and then applies the results.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.querymap.ProjectSummary;
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid;
import com.valdavo.timelist.module.chart.page.ChartPageDateViewModel;
import com.valdavo.timelist.module.chart.widget.ChartTimePieView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.chart.binding.ChartBindingAdapters;
import app.visibility.VisibilityBindingAdapter;

public class TimeChartBindingImpl extends ChartPageDateFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView dateText;
    /**
     * The bits are 0x1 dateText, 0x2 canGoBack, 0x4 duration, 0x8 canGoForward, 0x10
     * trackDurationTids, 0x20 projectSummaries, 0x40 new page model and 0x80 full rebind. The
     * field starts with every bit set.
     */
    private long dirtyFlags = -1;

    public TimeChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 slots: tagged views go to 0 to 5, and
        // the views that have only an id go to 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TimeChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, one for each localFieldId 0 to 5 in
        // onFieldChange; each view cast must match its mapped slot.
        super(bindingComponent, root, 6
                , (ChartTimePieView) bindings[4]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (NestedScrollView) bindings[7]
                , (SwipeRefreshLayout) bindings[6]
        );
        // Clears the tags that mapBindings used to find each view; setRootTag then links the root
        // view to this binding.
        this.chartTimePieView.setTag(null);
        this.dateLeftBtn.setTag(null);
        this.dateRightBtn.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.pageSummaryListView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so the views are filled even
        // before a page model is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 match the updateRegistration indices in executeBindings; an unknown slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCurrentDate((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeHasRightDate((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeTrackDurationTotal((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeHasLeftDate((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeTrackDurationList((ObservableArrayList<TrackDurationTid>) object, fieldId);
            case 5:
                return onChangeItems((ObservableArrayList<ProjectSummary>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCurrentDate(ObservableField<String> CurrentDate, int fieldId) {
        // Only field id 0 sets the bit and returns true, which makes the base class request a
        // rebind; other ids are ignored. The five handlers below follow the same rule, each with
        // its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasRightDate(ObservableField<Boolean> HasRightDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrackDurationTotal(ObservableField<String> TrackDurationTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasLeftDate(ObservableField<Boolean> HasLeftDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrackDurationList(ObservableArrayList<TrackDurationTid> TrackDurationList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableArrayList<ProjectSummary> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted and goes to setPageModel; any other id returns
        // false.
        if (6 == variableId) {
            setPageModel((ChartPageDateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x80 alone re-reads and re-applies everything,
            // since every mask below includes it.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setPageModel(@Nullable ChartPageDateViewModel pageViewModel) {
        // The model is stored before the flag is set, so the pending pass reads it; 0x40 is in
        // every mask, so all six observables move to the new model.
        this.mPageModel = pageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // update sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String chartPageModelGetTrackDurationTotalGet = null;
        String chartPageModelGetCurrentDateGet = null;
        ObservableArrayList<ProjectSummary> chartPageModelGetItems = null;
        ObservableField<String> chartPageModelGetTrackDurationTotal = null;
        Boolean chartPageModelGetHasLeftDateGet = null;
        ObservableField<Boolean> chartPageModelGetHasRightDate = null;
        Boolean chartPageModelGetHasRightDateGet = null;
        ObservableArrayList<TrackDurationTid> chartPageModelGetTrackDurationList = null;
        boolean hasRightDate = false;
        ObservableField<Boolean> chartPageModelGetHasLeftDate = null;
        ChartPageDateViewModel chartPageModel = this.mPageModel;
        boolean hasLeftDate = false;
        ObservableField<String> chartPageModelGetCurrentDate = null;

        // 0xff covers all eight bits; when none is set, no source is read, and the apply blocks
        // below also skip because their masks are subsets.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is 0xc0 plus one field bit. Example: 0xc1 is 0x80 | 0x40 | 0x1, so the
            // date is re-read on a full rebind, a new view model, or a dateText change. A
            // change to trackDurationTotal alone (0x4) skips it.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (chartPageModel != null) {
                    // read chartPageModel.dateText
                    chartPageModelGetCurrentDate = chartPageModel.getDateText();
                }
                // Moves slot 0's listener to the current observable; with a null model it passes
                // null, and dateText is then set to null.
                updateRegistration(0, chartPageModelGetCurrentDate);

                if (chartPageModelGetCurrentDate != null) {
                    // read chartPageModel.dateText.get()
                    chartPageModelGetCurrentDateGet = chartPageModelGetCurrentDate.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (chartPageModel != null) {
                    // read chartPageModel.canGoBack
                    chartPageModelGetHasRightDate = chartPageModel.getCanGoBack();
                }
                updateRegistration(1, chartPageModelGetHasRightDate);

                if (chartPageModelGetHasRightDate != null) {
                    // read chartPageModel.canGoBack.get()
                    chartPageModelGetHasRightDateGet = chartPageModelGetHasRightDate.get();
                }

                // safeUnbox turns a null Boolean into false, so with no model or an empty field
                // hasRightDate is false.
                hasRightDate = ViewDataBinding.safeUnbox(chartPageModelGetHasRightDateGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (chartPageModel != null) {
                    // read chartPageModel.duration
                    chartPageModelGetTrackDurationTotal = chartPageModel.getDuration();
                }
                updateRegistration(2, chartPageModelGetTrackDurationTotal);

                if (chartPageModelGetTrackDurationTotal != null) {
                    // read chartPageModel.duration.get()
                    chartPageModelGetTrackDurationTotalGet = chartPageModelGetTrackDurationTotal.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (chartPageModel != null) {
                    // read chartPageModel.canGoForward
                    chartPageModelGetHasLeftDate = chartPageModel.getCanGoForward();
                }
                updateRegistration(3, chartPageModelGetHasLeftDate);

                if (chartPageModelGetHasLeftDate != null) {
                    // read chartPageModel.canGoForward.get()
                    chartPageModelGetHasLeftDateGet = chartPageModelGetHasLeftDate.get();
                }

                hasLeftDate = ViewDataBinding.safeUnbox(chartPageModelGetHasLeftDateGet);
            }
            // The two lists are only registered here and not read with get, because the adapters
            // receive the list objects themselves.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (chartPageModel != null) {
                    // read chartPageModel.trackDurationTids
                    chartPageModelGetTrackDurationList = chartPageModel.getTrackDurationTids();
                }
                updateRegistration(4, chartPageModelGetTrackDurationList);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (chartPageModel != null) {
                    // read chartPageModel.projectSummaries
                    chartPageModelGetItems = chartPageModel.getProjectSummaries();
                }
                updateRegistration(5, chartPageModelGetItems);
            }
        }
        // Each view updates under the same mask as the read that produced its value, so a local
        // left null by a skipped read is never applied.
        if ((dirtyFlags & 0xd0L) != 0) {
            ChartBindingAdapters.bindTimePieData(this.chartTimePieView, chartPageModelGetTrackDurationList);
            ChartBindingAdapters.bindColorMarkData(this.chartTimePieView, chartPageModelGetTrackDurationList);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ChartBindingAdapters.bindTimePieTotalDuration(this.chartTimePieView, chartPageModelGetTrackDurationTotalGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            VisibilityBindingAdapter.setHasLeftDate(this.dateLeftBtn, hasLeftDate);
        }
        // The value read from canGoBack drives dateRightBtn, and the value from canGoForward
        // drives dateLeftBtn.
        if ((dirtyFlags & 0xc2L) != 0) {
            VisibilityBindingAdapter.setHasRightDate(this.dateRightBtn, hasRightDate);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, chartPageModelGetCurrentDateGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ChartBindingAdapters.bindPageSummaryItems(this.pageSummaryListView, chartPageModelGetItems);
        }
    }

}
