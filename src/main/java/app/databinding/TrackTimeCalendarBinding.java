/*
 * Binds a TrackTimeCalViewModel to three views: a TextView for today's time, a TrackLineChartView
 * and a TrackTimeCalendarListView. It observes four objects in local slots 0 to 3: the field from
 * getDayDurationLabel, the field from getDurationLabel, the list from getWeekDurations and the
 * list from getDetails. A change in slot n sets bit 1<<n (0x1 to 0x8), setViewModel sets 0x10 and
 * invalidateAll sets 0x20. executeBindings tests three masks so each view is rebound only when one
 * of its own inputs or the model changes. The other mapped views (calendar, refresh layout,
 * buttons) are only handed to the TrackTimeCalFragmentBinding base.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;

public class TrackTimeCalendarBinding extends TrackTimeCalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids occupy indices 4 to 11. Indices 1 to 3 are the bound views (chart, today text,
        // list), which have no entries here and whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateText, 4);
        sViewsWithIds.put(R.id.backToday, 5);
        sViewsWithIds.put(R.id.backTodayBtn, 6);
        sViewsWithIds.put(R.id.calendarLayout, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.trackBtn, 10);
        sViewsWithIds.put(R.id.trackTimeBottomFloatView, 11);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public TrackTimeCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 is the root plus eleven views, indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit, included in all three view masks (0x35, 0x32, 0x38).
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeekChart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTodayTrackTimeObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWeekDurationItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.WeekDuration>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeekChart(androidx.databinding.ObservableField<java.lang.String> ViewModelWeekChart, int fieldId) {
        // fieldId 0 is the whole-object change id. Any other id is ignored, so only a full change
        // of this field marks the chart dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayTrackTimeObs(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayTrackTimeObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 feeds only the 0x32 mask, so a change to this field rebinds just the
                    // today text.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekDurationItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.WeekDuration> ViewModelWeekDurationItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // The week durations list shares the chart mask 0x35 with the label field in
                    // slot 0.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x8 appears only in mask 0x38, so a change in the details list touches
                    // only the calendar list view.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the viewModel variable; other ids return false.
        if (6 == variableId) {
            setViewModel((com.valdavo.timelist.module.track.cal.TrackTimeCalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdavo.timelist.module.track.cal.TrackTimeCalViewModel ViewModel) {
        // Set before bit 0x10 is raised, because every mask includes 0x10 and will re-read from
        // this model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so updates that arrive mid-pass are kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.valdavo.timelist.module.track.cal.TrackTimeCalViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.WeekDuration> viewModelWeekDurationItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeekChart = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail> viewModelItems = null;
        java.lang.String viewModelWeekChartGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTodayTrackTimeObs = null;
        java.lang.String viewModelTodayTrackTimeObsGet = null;

        // 0x3f is the union of all six bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x35 = 0x20 | 0x10 | 0x4 | 0x1: a full refresh, a new model, a week list change or a
            // label change. For example, flags 0x4 give 0x4 & 0x35 = 0x4, so both chart inputs are
            // re-read together.
            if ((dirtyFlags & 0x35L) != 0) {
                    if (viewModel != null) {
                        viewModelWeekChart = viewModel.getDayDurationLabel();
                        viewModelWeekDurationItems = viewModel.getWeekDurations();
                    }
                    // Both chart sources are re-registered even when only one changed, so their
                    // listeners always follow the current model. A null model registers null and
                    // detaches the old listeners.
                    updateRegistration(0, viewModelWeekChart);
                    updateRegistration(2, viewModelWeekDurationItems);

                if (viewModelWeekChart != null) {
                    // The label's current value is read once here and passed to the chart adapter
                    // together with the list.
                    viewModelWeekChartGetValue = viewModelWeekChart.get();
                }
            }
            // 0x32 = 0x20 | 0x10 | 0x2. A change to the week list alone (0x4) gives 0x4 & 0x32 =
            // 0, so this block is skipped.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelTodayTrackTimeObs = viewModel.getDurationLabel();
                    }
                    updateRegistration(1, viewModelTodayTrackTimeObs);

                if (viewModelTodayTrackTimeObs != null) {
                    // With no model or no field, the text stays null and is passed to setText as
                    // null.
                    viewModelTodayTrackTimeObsGet = viewModelTodayTrackTimeObs.get();
                }
            }
            // 0x38 = 0x20 | 0x10 | 0x8. For example, flags 0x8 give 0x8 & 0x38 = 0x8, while the
            // other two masks give 0, so only the list is rebound.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelItems = viewModel.getDetails();
                    }
                    updateRegistration(3, viewModelItems);
            }
        }
        // Uses the same mask as the read above, so the value passed is never stale from an earlier
        // pass.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayTrackTime, viewModelTodayTrackTimeObsGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // The chart adapter receives both the duration list and the label, so a change to
            // either one rebinds it.
            app.track.binding.TrackBindingAdapters.bindWeekDurationItems(this.trackLineChartView, viewModelWeekDurationItems, viewModelWeekChartGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Receives null when the view model is null, because viewModelItems keeps its default.
            app.track.binding.TrackBindingAdapters.bindTrackTimeItems(this.trackTimeCalendarListView, viewModelItems);
        }
    }

    private TrackTimeCalendarBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 observable slots, numbered 0 to 3 as in onFieldChange. Casts follow the index map:
        // bindings[2] is todayTrackTime, [1] trackLineChartView and [3] trackTimeCalendarListView,
        // while [4] to [11] are the id views.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.haibin.calendarview.CalendarLayout) bindings[7]
                , (com.haibin.calendarview.CalendarView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (com.github.clans.fab.FloatingActionButton) bindings[10]
                , (com.valdavo.timelist.module.track.cal.view.TrackLineChartView) bindings[1]
                , (com.valdavo.timelist.module.track.TrackTimeBottomFloatView) bindings[11]
                , (com.valdavo.timelist.module.track.cal.TrackTimeCalendarListView) bindings[3]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Only the three bound views and the root get their tags cleared; the id views keep
        // theirs.
        this.todayTrackTime.setTag(null);
        this.trackLineChartView.setTag(null);
        this.trackTimeCalendarListView.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass fills all three views.
        invalidateAll();
    }

}
