/*
 * Shows tracked time records for the day picked on a calendar, plus a floating bar for the running
 * timer. A calendar pick sets the view model's day and week keys and calls load(). Observed
 * LiveData then reloads on day data, stops the pull-to-refresh spinner on week data and scrolls
 * the list on a count. Two buses feed it: the timer bus through TrackTimerListener (start, tick,
 * finish, cancel), and greenrobot EventBus, where focus, record and timer-state events each
 * trigger a reload. Greenrobot registration happens in onAttach, and both buses are released in
 * onDestroy.
 */
package com.valdavo.timelist.module.track.cal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.focus.FocusActivity
import com.valdavo.timelist.module.track.add.TrackDialog
import com.valdavo.timelist.module.track.detail.TrackTimeRecordDetailActivity
import app.databinding.TrackTimeCalFragmentBinding
import app.util.getWeekKey
import extensions.showTrackDialog
import focus.FocusEvent
import helper.TrackRecordHelper
import java.util.Date
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timer.EventBus
import timer.RecordEvent
import timer.TrackTimerListener
import timerstate.TimerStateEvent
import utils.TimeFormatUtils
import app.util.formatDate

/**
 * The one fragment serves as the list adapter's click and swipe listener, the calendar's select
 * and month listener, and the timer bus listener.
 */
class TrackTimeCalFragment : TLBaseFragment(),
    TrackTimeRecordAdapter.OnItemClickListener,
    TrackTimeRecordAdapter.OnSwipeLeftListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener,
    TrackTimerListener, TrackTimeRecordAdapter.OnSwipeRightListener {

    companion object {
        const val TAG = "track"

        fun newInstance(): TrackTimeCalFragment = TrackTimeCalFragment()
    }

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment.
     */
    private val viewModel by viewModels<TrackTimeCalViewModel>()

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: TrackTimeCalFragmentBinding

    /**
     * Set when a timer-state event arrives while the fragment is not resumed; onResume consumes it
     * once.
     */
    private var needRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = TrackTimeCalFragmentBinding.inflate(inflater, container, false)
        mBinding.setViewModel(viewModel)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the removeListener call in onDestroy, which goes through
        // getListenerManager().
        EventBus.getInstance().addTimerListener(this)
        // Month is not zero-padded, so month 5 gives "5月" after the year and "年".
        mBinding.dateText.text = (mBinding.calendarView.curYear.toString() + "年" + mBinding.calendarView.curMonth + "月")
        // Bound to viewLifecycleOwner so these observers stop when the view is destroyed but the
        // fragment lives on.
        viewModel.dayLiveData.observe(viewLifecycleOwner) {
            reloadRecords()
        }
        viewModel.weekLiveData.observe(viewLifecycleOwner) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.countLiveData.observe(viewLifecycleOwner) {
            mBinding.trackTimeCalendarListView.scrollToPosition(it)
        }
        // Shows the view model's messages, such as the trial cap's refusal of a record.
        bindViewModel(viewModel)
        // Initial fetch of the day's records and the summary; later fetches come from calendar
        // picks, refreshes and events.
        reloadRecords()
        viewModel.refreshSummary()
    }

    // 当前计时页面
    private fun showTimerRecord(detail: TrackTimeRecordDetail) {
        // Posting defers the update to the view's message queue, so it runs after any pending
        // layout. The duration comes from the timer bus, not from detail.
        mBinding.trackTimeBottomFloatView.post {

            val currentTimeMillis = EventBus.getInstance().getCurrentMillis()
            Logger.tag("sampledev").d("updateTimeCountUpUi millisUntilFinished=$currentTimeMillis")
            Logger.tag("sampledev").d("updateTimeCountUpUi millisUntilFinished=${TimeFormatUtils.formatDuration(currentTimeMillis)}")
            Logger.tag("sampledev").d("updateTimeCountUpUi timerInfo=${detail.timerInfo}")
            mBinding.trackTimeBottomFloatView.setDurationText(TimeFormatUtils.formatDuration(currentTimeMillis))
            mBinding.trackTimeBottomFloatView.visibility = View.VISIBLE
            mBinding.trackBtn.visibility = View.GONE
            mBinding.trackTimeBottomFloatView.setCountDown(detail.isCountDown())
            mBinding.trackTimeBottomFloatView.setTrackTitle(detail.title)
            mBinding.trackTimeBottomFloatView.setPageName(detail.pName)
            // A timer that is not running shows a fixed duration and does not tick.
            if (EventBus.getInstance().isRunning()) {
                mBinding.trackTimeBottomFloatView.startTicking()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dateText.setOnClickListener { view ->
            if (mBinding.calendarLayout.isExpand()) {
                mBinding.calendarLayout.shrink()
            } else {
                mBinding.calendarLayout.expand()
            }
        }

        mBinding.backTodayBtn.setOnClickListener {
            mBinding.calendarView.scrollToCurrent()
        }

        mBinding.calendarView.setOnCalendarSelectListener(this)
        mBinding.calendarView.setOnMonthChangeListener(this)
        // The same three listener slots are filled by this fragment; see onItemClick, onSwipeLeft
        // and onSwipeRight.
        mBinding.trackTimeCalendarListView.onTrackTimeItemClickListener = this
        mBinding.trackTimeCalendarListView.onTrackTimeItemRemoveClickListener = this
        mBinding.trackTimeCalendarListView.onTrackTimeItemContinueClickListener = this

        // The spinner is cleared only when weekLiveData emits, in the observer above.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            reloadRecords()
            viewModel.refreshSummary()
        }

        mBinding.trackBtn.setOnClickListener {
            showAddTrackDialog()
        }

        // Tapping the bar's title or page selector opens the same dialog as trackBtn.
        mBinding.trackTimeBottomFloatView.trackRecordTitle.setOnClickListener {
            showAddTrackDialog()
        }

        mBinding.trackTimeBottomFloatView.pageSelector.setOnClickListener {
            showAddTrackDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so many missed events still cause just one reload.
        if (needRefresh) {
            needRefresh = false
            reloadRecords()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().getListenerManager().removeListener(this)
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    private fun reloadRecords() {
        viewModel.load()
    }

    /**
     * MAIN delivery keeps view model and view calls on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusEvent(event: FocusEvent) {
        reloadRecords()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordEvent(event: RecordEvent) {
        reloadRecords()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStateEvent(event: TimerStateEvent) {
        // The reload runs now only if the fragment is resumed; otherwise it waits for onResume.
        if (isResumed) {
            reloadRecords()
        } else {
            // reload later in onResume
            needRefresh = true
        }
    }

    override fun onTimerStart(recordDetail: TrackTimeRecordDetail) {
        showTimerRecord(recordDetail)
    }

    override fun onMonthChange(year: Int, month: Int) {
        mBinding.dateText.text = (year.toString() + "年" + month + "月")
    }

    override fun onSwipeRight(trackTimeRecordDetail: TrackTimeRecordDetail?) {
        // Passes this fragment and the detail as given, even if it is null.
        TrackRecordHelper.getInstance().continueRecord(this, trackTimeRecordDetail)
    }

    override fun onItemClick(trackTimeRecordDetail: TrackTimeRecordDetail?) {
        TrackTimeRecordDetailActivity.start(context, trackTimeRecordDetail)
    }

    override fun onSwipeLeft(trackTimeRecordDetail: TrackTimeRecordDetail?) {
        // When the detail is null the safe call passes a null record.
        viewModel.deleteRecord(trackTimeRecordDetail?.record)
    }

    private fun showAddTrackDialog() {
        // The dialog's date is the selected calendar day, so new records belong to the day on
        // screen. onStart starts the timer and shows the bar at once.
        TrackDialog().showTrackDialog(
            this,
            date = Date(mBinding.calendarView.selectedCalendar.timeInMillis),
            onFocus = {
                FocusActivity.start(context, it)
            },
            onAdd = {
                viewModel.saveRecord(it)
            },
            onStart = {
                EventBus.getInstance().start(it)
                showTimerRecord(it)
            }
        )
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        // Both keys come from the same millis, so the day and week the view model loads always
        // match the selection.
        viewModel.selectedDay = Date(calendar.timeInMillis).formatDate()
        viewModel.selectedWeek = Date(calendar.timeInMillis).getWeekKey()
        reloadRecords()
        // The back-to-today button shows only when a day other than today is selected.
        if (calendar.isCurrentDay) {
            mBinding.backTodayBtn.visibility = View.GONE
        } else {
            mBinding.backTodayBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Only the text changes here; showTimerRecord sets visibility and titles.
     */
    override fun onTick(millis: Long) {
        mBinding.trackTimeBottomFloatView.setDurationText(TimeFormatUtils.formatDuration(millis))
    }

    /**
     * Undoes showTimerRecord: hides the bar and restores the track button.
     */
    override fun onFinish() {
        mBinding.trackTimeBottomFloatView.visibility = View.GONE
        mBinding.trackBtn.visibility = View.VISIBLE
    }

    /**
     * Same UI reset as onFinish.
     */
    override fun onCancel() {
        mBinding.trackTimeBottomFloatView.visibility = View.GONE
        mBinding.trackBtn.visibility = View.VISIBLE
    }

}
