/*
 * Connects a chart summary screen's views to a ChartSummaryFragmentViewModel and pushes its values
 * into them through ChartBindingAdapters. Twelve observable fields and lists of the view model are
 * watched under local ids 0 to 11, and a change to one sets that id's bit in mDirtyFlags.
 * setSummary sets bit 0x1000 and invalidateAll sets bit 0x2000. executeBindings later takes and
 * clears those bits, re-reads only the groups whose mask they hit, and re-registers listeners on
 * whatever objects the view model now returns. It then calls the matching adapter for the summary
 * item, the bar chart or the pie chart, and every read or write of mDirtyFlags holds this object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay;
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour;
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid;

public class ChartSummaryBinding extends ChartSummaryFragmentBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, keyed to their slot in the bindings array;
     * only the swipe-refresh layout is listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 0 of the mapped bindings, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * One bit per pending change: bits 0 to 11 follow the local field ids, 0x1000 marks a new view
     * model and 0x2000 a full invalidation. Starting at -1 marks everything pending until the
     * constructor's invalidateAll narrows it to 0x2000, which still hits every mask in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 4 matches the cast of bindings[4] to SwipeRefreshLayout in the private constructor.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
    }

    /**
     * Maps the inflated tree into five slots: 0 root, 1 summary item, 2 pie, 3 bar and 4
     * swipe-refresh. It then hands the array to the private constructor.
     */
    public ChartSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    /**
     * Receives the local id that was given to updateRegistration for the object that changed; ids
     * outside 0 to 11 fall through and return false, so no rebind is scheduled. Each cast relies
     * on that id being registered only with the type named in its case.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBarWeek((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTodayDurationText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBarWeekList((ObservableArrayList<TrackDurationDay>) object, fieldId);
            case 3 :
                return onChangeViewModelBarDayList((ObservableArrayList<TrackDurationHour>) object, fieldId);
            case 4 :
                return onChangeViewModelTrackDurationTotal((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelBarMonth((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelTodayFocusTimeText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelBarDay((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelBarMonthList((ObservableArrayList<TrackDurationDay>) object, fieldId);
            case 9 :
                return onChangeViewModelTrackDurationList((ObservableArrayList<TrackDurationTid>) object, fieldId);
            case 10 :
                return onChangeViewModelBarYear((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelBarYearList((ObservableArrayList<TrackDurationDay>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for the week label. Only fieldId 0 counts; any other id returns false and
     * leaves the flags untouched, and the handlers below follow the same pattern with their own
     * bits.
     */
    private boolean onChangeViewModelBarWeek(ObservableField<String> ViewModelBarWeek, int fieldId) {
        if (fieldId == 0) {
            // Uses the same lock as executeBindings, so a change that arrives mid-bind sets a bit
            // for the next pass instead of being wiped by the clear.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayDurationText(ObservableField<String> ViewModelTodayDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 shares mask 0x3005 with the week label's 0x1, so a change to either redraws the week
     * bars.
     */
    private boolean onChangeViewModelBarWeekList(ObservableArrayList<TrackDurationDay> ViewModelBarWeekList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 pairs with the hour label's 0x80 under mask 0x3088.
     */
    private boolean onChangeViewModelBarDayList(ObservableArrayList<TrackDurationHour> ViewModelBarDayList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackDurationTotal(ObservableField<String> ViewModelTrackDurationTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarMonth(ObservableField<String> ViewModelBarMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayFocusTimeText(ObservableField<String> ViewModelTodayFocusTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarDay(ObservableField<String> ViewModelBarDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 shares mask 0x3120 with the month label's 0x20.
     */
    private boolean onChangeViewModelBarMonthList(ObservableArrayList<TrackDurationDay> ViewModelBarMonthList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the only field bit in mask 0x3200, which drives both pie adapters.
     */
    private boolean onChangeViewModelTrackDurationList(ObservableArrayList<TrackDurationTid> ViewModelTrackDurationList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarYear(ObservableField<String> ViewModelBarYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 pairs with the year label's 0x400 in mask 0x3c00.
     */
    private boolean onChangeViewModelBarYearList(ObservableArrayList<TrackDurationDay> ViewModelBarYearList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits, then computes a group's values only when a bit in its
     * mask is set. Every mask includes 0x3000, so a new view model or invalidateAll refreshes all
     * groups. Example: after only the today-duration text changes, dirtyFlags is 0x2; 0x2 & 0x3002
     * is nonzero, so getTotalTime is read and bindTodayDurationText runs, while 0x2 & 0x3010 is
     * zero and the pie total is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits that listeners set during this pass survive
            // to trigger the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTodayDurationTextGet = null;
        java.lang.String viewModelTrackDurationTotalGet = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationHour> viewModelBarDayListGet = null;
        java.lang.String viewModelBarMonthGet = null;
        java.lang.String viewModelBarWeekGet = null;
        java.lang.String viewModelBarYearGet = null;
        java.lang.String viewModelTodayFocusTimeTextGet = null;
        // Read once, so every group in this pass works from the same view model reference.
        com.valdavo.timelist.module.chart.summary.ChartSummaryFragmentViewModel viewModel = mSummary;
        java.lang.String viewModelBarDayGet = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> viewModelBarWeekListGet = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationTid> viewModelTrackDurationListGet = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> viewModelBarMonthListGet = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> viewModelBarYearListGet = null;

        // 0x3fff covers all fourteen bits. If none is set, nothing is read, and the adapter calls
        // below are skipped too because their masks are subsets.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x3002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTodayDurationText = null;

                    // A null view model leaves the field null; the registration below then drops
                    // any earlier listener, and the adapter later gets a null text.
                    if (viewModel != null) {
                        viewModelTodayDurationText = viewModel.getTotalTime();
                    }

                    // Re-registering on every pass follows the view model when it returns a
                    // different field object, and id 1 routes that field's changes back to case 1
                    // of onFieldChange.
                    updateRegistration(1, viewModelTodayDurationText);


                    if (viewModelTodayDurationText != null) {
                        viewModelTodayDurationTextGet = viewModelTodayDurationText.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTrackDurationTotal = null;

                    if (viewModel != null) {
                        viewModelTrackDurationTotal = viewModel.getTotalDurationText();
                    }

                    updateRegistration(4, viewModelTrackDurationTotal);


                    if (viewModelTrackDurationTotal != null) {
                        viewModelTrackDurationTotalGet = viewModelTrackDurationTotal.get();
                    }
            }
            if ((dirtyFlags & 0x3120L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBarMonth = null;

                    if (viewModel != null) {
                        // The month list and label are fetched together because the bar adapter
                        // takes both; the list is registered under id 8 and the label under id 5.
                        viewModelBarMonthListGet = viewModel.getMonthTrend();
                        viewModelBarMonth = viewModel.getMonthDate();
                    }

                    updateRegistration(5, viewModelBarMonth);
                    updateRegistration(8, viewModelBarMonthListGet);


                    if (viewModelBarMonth != null) {
                        viewModelBarMonthGet = viewModelBarMonth.get();
                    }
            }
            if ((dirtyFlags & 0x3005L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBarWeek = null;

                    if (viewModel != null) {
                        viewModelBarWeekListGet = viewModel.getWeekTrend();
                        viewModelBarWeek = viewModel.getWeekDate();
                    }

                    updateRegistration(0, viewModelBarWeek);
                    updateRegistration(2, viewModelBarWeekListGet);


                    if (viewModelBarWeek != null) {
                        viewModelBarWeekGet = viewModelBarWeek.get();
                    }
            }
            if ((dirtyFlags & 0x3c00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBarYear = null;

                    if (viewModel != null) {
                        viewModelBarYearListGet = viewModel.getYearTrend();
                        viewModelBarYear = viewModel.getYearDate();
                    }

                    updateRegistration(10, viewModelBarYear);
                    updateRegistration(11, viewModelBarYearListGet);


                    if (viewModelBarYear != null) {
                        viewModelBarYearGet = viewModelBarYear.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTodayFocusTimeText = null;

                    if (viewModel != null) {
                        // The text from getTotalCount is registered under id 6 and later passed to
                        // bindTodayFocusTimeText.
                        viewModelTodayFocusTimeText = viewModel.getTotalCount();
                    }

                    updateRegistration(6, viewModelTodayFocusTimeText);


                    if (viewModelTodayFocusTimeText != null) {
                        viewModelTodayFocusTimeTextGet = viewModelTodayFocusTimeText.get();
                    }
            }
            if ((dirtyFlags & 0x3088L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBarDay = null;

                    if (viewModel != null) {
                        viewModelBarDayListGet = viewModel.getHourTrend();
                        viewModelBarDay = viewModel.getHourDate();
                    }

                    updateRegistration(3, viewModelBarDayListGet);
                    updateRegistration(7, viewModelBarDay);


                    if (viewModelBarDay != null) {
                        viewModelBarDayGet = viewModelBarDay.get();
                    }
            }
            // Only the list is needed here; the pie total has its own group under mask 0x3010.
            if ((dirtyFlags & 0x3200L) != 0) {


                    if (viewModel != null) {
                        viewModelTrackDurationListGet = viewModel.getTidDurations();
                    }

                    updateRegistration(9, viewModelTrackDurationListGet);
            }
        }
        // Each adapter call repeats its group's mask, so it runs only when its inputs were
        // recomputed above. Otherwise the locals would still be null and would be pushed into the
        // view.
        if ((dirtyFlags & 0x3002L) != 0) {

            app.chart.binding.ChartBindingAdapters.bindTodayDurationText(this.summaryItem, viewModelTodayDurationTextGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            app.chart.binding.ChartBindingAdapters.bindTodayFocusTimeText(this.summaryItem, viewModelTodayFocusTimeTextGet);
        }
        if ((dirtyFlags & 0x3088L) != 0) {

            // The day, month, week and year adapters all draw into the same timeBar. When several
            // groups are dirty they run in this order, each with its own list and label.
            app.chart.binding.ChartBindingAdapters.bindBarDayData(this.timeBar, viewModelBarDayListGet, viewModelBarDayGet);
        }
        if ((dirtyFlags & 0x3120L) != 0) {

            app.chart.binding.ChartBindingAdapters.bindBarMonthData(this.timeBar, viewModelBarMonthListGet, viewModelBarMonthGet);
        }
        if ((dirtyFlags & 0x3005L) != 0) {

            app.chart.binding.ChartBindingAdapters.bindBarWeekData(this.timeBar, viewModelBarWeekListGet, viewModelBarWeekGet);
        }
        if ((dirtyFlags & 0x3c00L) != 0) {

            app.chart.binding.ChartBindingAdapters.bindBarYearData(this.timeBar, viewModelBarYearListGet, viewModelBarYearGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Both pie adapters receive the same duration list: the color marks first, then the
            // pie data.
            app.chart.binding.ChartBindingAdapters.bindColorMarkData(this.timePie, viewModelTrackDurationListGet);
            app.chart.binding.ChartBindingAdapters.bindTimePieData(this.timePie, viewModelTrackDurationListGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            app.chart.binding.ChartBindingAdapters.bindTimePieTotalDuration(this.timePie, viewModelTrackDurationTotalGet);
        }
    }

    /**
     * Passes 12 as the local field count, one slot for each id 0 to 11 used with
     * updateRegistration. It casts the mapped slots to the views the base class exposes.
     */
    private ChartSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (com.valdavo.timelist.module.chart.summary.ChartSummaryItemView) bindings[1]
            , (com.valdavo.timelist.module.chart.widget.ChartTimeBarView) bindings[3]
            , (com.valdavo.timelist.module.chart.widget.ChartTimePieView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties the
        // root back to this binding.
        this.summaryItem.setTag(null);
        this.timeBar.setTag(null);
        this.timePie.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2000 and schedules the first pass, so every group binds once even before a
        // view model is set, with null values.
        invalidateAll();
    }

    /**
     * True while any bit is set, including right after construction and after a change that has
     * not been bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags rather than ORing them; 0x2000 alone is enough because every mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 6, cast to the view model type; any other id returns false and
     * changes nothing. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setSummary((com.valdavo.timelist.module.chart.summary.ChartSummaryFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before flagging 0x1000, so the next executeBindings reads the new
     * reference. notifyPropertyChanged reports id 6 to observers of this binding, and
     * requestRebind schedules the pass; null is accepted and binds every group with null values.
     */
    @Override
    public void setSummary(@Nullable com.valdavo.timelist.module.chart.summary.ChartSummaryFragmentViewModel Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
