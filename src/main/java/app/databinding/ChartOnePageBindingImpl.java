/*
 * Keeps a one-page chart screen in step with its view model. It finds seven views, reads fourteen
 * observable fields and lists from the view model, and passes their values to ChartBindingAdapters
 * and a TextView setter. Each observable has a local id from 0 to 13 and a matching dirty bit.
 * onFieldChange turns a change notice into that bit, while setViewModel and invalidateAll set the
 * two high bits. executeBindings then takes a snapshot of the bits, re-reads and re-registers only
 * the observables they cover, and updates only the views whose masks match. Every flag change
 * happens under the object's lock, and the views change only when executeBindings runs after
 * requestRebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valdavo.timelist.R;
import app.chart.binding.ChartBindingAdapters;

public class ChartOnePageBindingImpl extends ChartOnePageBinding {

    /**
     * Null means the layout has no included bindings, so mapBindings has nothing extra to set up.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. The swipe refresh layout is found by id
     * and put in slot 6, and slots 0 to 5 come from the views the layout tags.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    }
    /**
     * The root FrameLayout (slot 0) and the date TextView (slot 2) are kept here rather than in
     * the base type.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView dateLabel;

    // bits 0x1-0x2000 track the observed fields, 0x4000 the view model, 0x8000 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a seven-slot array, which the private constructor
     * then casts slot by slot.
     */
    public ChartOnePageBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChartOnePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable ids, matching cases 0 to 13 in onFieldChange. Slots
        // 1, 5, 4, 6 and 3 are passed in the order the base type's parameters expect, and a slot
        // holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 14
            , (com.valdavo.timelist.module.chart.onepage.views.ChartDateNavigateView) bindings[1]
            , (com.valdavo.timelist.module.chart.onepage.views.ChartOnePageProjectListView) bindings[5]
            , (com.valdavo.timelist.module.chart.onepage.views.ChartOnePagePieView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.valdavo.timelist.module.chart.onepage.views.ChartOnePageTrendView) bindings[3]
            );
        // Each view's locating tag is reset to null once the view has been found, so the tags do
        // not stay on the views.
        this.dateNavigateView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateLabel = (android.widget.TextView) bindings[2];
        this.dateLabel.setTag(null);
        this.projectListView.setTag(null);
        this.pieView.setTag(null);
        this.trendView.setTag(null);
        // Links the root view to this binding so that it can be found again from that view.
        setRootTag(root);
        // Runs last so that the first executeBindings pushes every value, even before a view model
        // is set, when every read gives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because 0x8000 alone is enough: every section mask in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Only schedules the work; the views are updated when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set. There are no included layouts to check, so this flag word
        // alone decides the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = false;
        // Id 6 is the view model variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, meaning this layout has no such
        // variable, and an object of the wrong type fails at the cast.
        if (6 == variableId) {
            setViewModel((com.valdavo.timelist.module.chart.onepage.ChartOnePageViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.valdavo.timelist.module.chart.onepage.ChartOnePageViewModel ViewModel) {
        // A null view model is allowed: the next pass reads nothing from it, registers null for
        // each id it rebinds, and passes null or false to the adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is in every section mask, so a new view model refreshes every observable and
            // view. Unlike invalidateAll, it ORs into the bits already pending.
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners of this binding that variable 6 changed, before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration. Each case
        // casts the object to the type registered under that id and sets bit 1 << id; for example,
        // id 7 sets 0x80. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onDatePickTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBarWeekChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onBarWeekListChanged((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay>) object, fieldId);
            case 3 :
                return onBarDayListChanged((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationHour>) object, fieldId);
            case 4 :
                return onHasRightDateChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onBarTotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onBarMonthChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onBarDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onHasLeftDateChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onBarMonthListChanged((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay>) object, fieldId);
            case 10 :
                return onTrackDurationListChanged((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationTid>) object, fieldId);
            case 11 :
                return onProjectItemsChanged((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.ProjectSummary>) object, fieldId);
            case 12 :
                return onBarYearChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onBarYearListChanged((androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler works the same way: only fieldId 0 sets its bit and returns true, and any other
     * property id returns false and leaves the flags unchanged.
     */
    private boolean onDatePickTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDatePickText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBarWeekChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBarWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBarWeekListChanged(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> ViewModelBarWeekList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBarDayListChanged(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationHour> ViewModelBarDayList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasRightDateChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasRightDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 tracks the view model's totalDuration field, whose value ends up as the text of the
     * dateLabel TextView.
     */
    private boolean onBarTotalChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackDurationTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBarMonthChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBarMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 tracks hourLabel and shares mask 0xc088 with hourDurations (id 3), so a change to
     * either re-sends both to trendView.
     */
    private boolean onBarDayChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBarDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasLeftDateChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasLeftDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onBarMonthListChanged(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> ViewModelBarMonthList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onTrackDurationListChanged(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationTid> ViewModelTrackDurationList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onProjectItemsChanged(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.ProjectSummary> ViewModelProjectItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onBarYearChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBarYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is yearDurations (bit 0x2000). The year mask 0xf000 is 0xc000 | 0x2000 | 0x1000, which
     * covers both year bits.
     */
    private boolean onBarYearListChanged(androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> ViewModelBarYearList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change notice that arrives while the
        // views are updating therefore sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationTid> viewModelTrackDurationList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasRightDate = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> viewModelBarWeekList = null;
        java.lang.String viewModelDatePickText1 = null;
        // The view model is read once into a local, so every section below works on the same
        // instance even if setViewModel runs during the pass.
        com.valdavo.timelist.module.chart.onepage.ChartOnePageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> viewModelBarMonthList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasLeftDate = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.ProjectSummary> viewModelProjectItems = null;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationDay> viewModelBarYearList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBarWeek = null;
        java.lang.Boolean viewModelHasRightDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBarDay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDatePickText2 = null;
        java.lang.Boolean viewModelHasLeftDateGet = null;
        // These unboxed flags default to false, so bindHasLeftDate and bindHasRightDate get false
        // when there is no view model, no field or a null value.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasLeftDateGet = false;
        androidx.databinding.ObservableArrayList<com.valdavo.timelist.db.entry.querymap.TrackDurationHour> viewModelBarDayList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBarMonth = null;
        java.lang.String viewModelTrackDurationTotalGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBarYear = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBarTotal2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasRightDateGet = false;
        java.lang.String viewModelBarWeekGet = null;
        java.lang.String viewModelBarDayGet = null;
        java.lang.String viewModelBarMonthGet = null;
        java.lang.String viewModelBarYearGet = null;

        // 0xffff covers all sixteen bits, so the read phase is skipped only when nothing is
        // pending, for example on a second executeBindings with no change in between.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each section tests its own bits plus 0xc000, so a full rebind or a new view model
            // re-reads every section. For example, with flags 0x0080 (hourLabel changed), 0x80 &
            // 0xc088 is nonzero and the hour section runs, while 0x80 & 0xc001 is 0 and the date
            // text is skipped.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateLabel
                        viewModelDatePickText2 = viewModel.getDateLabel();
                    }
                    // Moves the listener for id 0 to whatever observable was just read, so a
                    // replaced field instance is watched from now on. Passing null, as happens
                    // with no view model, drops the earlier registration.
                    updateRegistration(0, viewModelDatePickText2);


                    if (viewModelDatePickText2 != null) {
                        // read viewModel.dateLabel.getValue()
                        viewModelDatePickText1 = viewModelDatePickText2.get();
                    }
            }
            // Mask 0xc006 joins weekLabel (id 1, 0x2) and weekDurations (id 2, 0x4), because
            // bindWeekBarData takes both; a change to either re-reads both.
            if ((dirtyFlags & 0xc006L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weekLabel
                        viewModelBarWeek = viewModel.getWeekLabel();
                        // read viewModel.weekDurations
                        viewModelBarWeekList = viewModel.getWeekDurations();
                    }
                    updateRegistration(1, viewModelBarWeek);
                    updateRegistration(2, viewModelBarWeekList);


                    if (viewModelBarWeek != null) {
                        // read viewModel.weekLabel.getValue()
                        viewModelBarWeekGet = viewModelBarWeek.get();
                    }
            }
            // 0xc088 covers hourDurations (0x8) and hourLabel (0x80), which go together to
            // bindHourBarData.
            if ((dirtyFlags & 0xc088L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hourDurations
                        viewModelBarDayList = viewModel.getHourDurations();
                        // read viewModel.hourLabel
                        viewModelBarDay = viewModel.getHourLabel();
                    }
                    updateRegistration(3, viewModelBarDayList);
                    updateRegistration(7, viewModelBarDay);


                    if (viewModelBarDay != null) {
                        // read viewModel.hourLabel.getValue()
                        viewModelBarDayGet = viewModelBarDay.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRightDate
                        viewModelHasRightDate = viewModel.getHasRightDate();
                    }
                    updateRegistration(4, viewModelHasRightDate);


                    if (viewModelHasRightDate != null) {
                        // read viewModel.hasRightDate.getValue()
                        viewModelHasRightDateGet = viewModelHasRightDate.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasRightDate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasRightDateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRightDateGet);
            }
            // The totalDuration string read here is what the dateLabel TextView shows.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalDuration
                        viewModelBarTotal2 = viewModel.getTotalDuration();
                    }
                    updateRegistration(5, viewModelBarTotal2);


                    if (viewModelBarTotal2 != null) {
                        // read viewModel.totalDuration.getValue()
                        viewModelTrackDurationTotalGetValue = viewModelBarTotal2.get();
                    }
            }
            // 0xc240 covers monthLabel (0x40) and monthDurations (0x200).
            if ((dirtyFlags & 0xc240L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthLabel
                        viewModelBarMonth = viewModel.getMonthLabel();
                        // read viewModel.monthDurations
                        viewModelBarMonthList = viewModel.getMonthDurations();
                    }
                    updateRegistration(6, viewModelBarMonth);
                    updateRegistration(9, viewModelBarMonthList);


                    if (viewModelBarMonth != null) {
                        // read viewModel.monthLabel.getValue()
                        viewModelBarMonthGet = viewModelBarMonth.get();
                    }
            }
            // Left-date availability uses bit 0x100 (id 8), kept separate from the right-date bit
            // 0x10, so each can update the navigator alone.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLeftDate
                        viewModelHasLeftDate = viewModel.getHasLeftDate();
                    }
                    updateRegistration(8, viewModelHasLeftDate);


                    if (viewModelHasLeftDate != null) {
                        // read viewModel.hasLeftDate.getValue()
                        viewModelHasLeftDateGet = viewModelHasLeftDate.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasLeftDate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasLeftDateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLeftDateGet);
            }
            // tidDurations is passed as the whole list with no get(). Changes to its contents
            // reach this code through onTrackDurationListChanged as bit 0x400.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tidDurations
                        viewModelTrackDurationList = viewModel.getTidDurations();
                    }
                    updateRegistration(10, viewModelTrackDurationList);
            }
            // projectSummaries (id 11, bit 0x800) is also passed as the whole list.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectSummaries
                        viewModelProjectItems = viewModel.getProjectSummaries();
                    }
                    updateRegistration(11, viewModelProjectItems);
            }
            // The year label and list are read together because bindYearBarData needs both.
            if ((dirtyFlags & 0xf000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearLabel
                        viewModelBarYear = viewModel.getYearLabel();
                        // read viewModel.yearDurations
                        viewModelBarYearList = viewModel.getYearDurations();
                    }
                    updateRegistration(12, viewModelBarYear);
                    updateRegistration(13, viewModelBarYearList);


                    if (viewModelBarYear != null) {
                        // read viewModel.yearLabel.getValue()
                        viewModelBarYearGet = viewModelBarYear.get();
                    }
            }
        }
        // The write phase tests the same masks again, so a view is updated only when its inputs
        // were read in this pass. Locals from skipped sections keep their null or false defaults
        // and are never sent.
        if ((dirtyFlags & 0xc001L) != 0) {

            ChartBindingAdapters.bindDatePickText(this.dateNavigateView, viewModelDatePickText1);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // dateNavigateView gets three separate updates (date text, left flag, right flag), and
            // each runs only when its own bit is set.
            ChartBindingAdapters.bindHasLeftDate(this.dateNavigateView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasLeftDateGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            ChartBindingAdapters.bindHasRightDate(this.dateNavigateView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasRightDateGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // The dateLabel TextView receives the totalDuration string, which can be null when
            // there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, viewModelTrackDurationTotalGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // The project list view receives the ObservableArrayList itself, not a copy of its
            // items.
            ChartBindingAdapters.bindProjectList(this.projectListView, viewModelProjectItems);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            ChartBindingAdapters.bindPieData(this.pieView, viewModelTrackDurationList);
        }
        // Four adapter calls target trendView. On a full rebind or a new view model all four run
        // in the order hour, month, week, year, so the year call is the last to reach the view; a
        // single change runs only its own call.
        if ((dirtyFlags & 0xc088L) != 0) {

            ChartBindingAdapters.bindHourBarData(this.trendView, viewModelBarDayList, viewModelBarDayGet);
        }
        if ((dirtyFlags & 0xc240L) != 0) {

            ChartBindingAdapters.bindMonthBarData(this.trendView, viewModelBarMonthList, viewModelBarMonthGet);
        }
        if ((dirtyFlags & 0xc006L) != 0) {

            ChartBindingAdapters.bindWeekBarData(this.trendView, viewModelBarWeekList, viewModelBarWeekGet);
        }
        if ((dirtyFlags & 0xf000L) != 0) {

            // Runs for bits 0x1000, 0x2000, 0x4000 or 0x8000.
            ChartBindingAdapters.bindYearBarData(this.trendView, viewModelBarYearList, viewModelBarYearGet);
        }
    }
}
