/*
 * Dialog fragment that lets the user pick a single day or a day range on a calendar view, then
 * reports the choice through two optional callbacks. Callers set startDate and endDate as
 * "year/month/day" strings, with currentDate as a fallback, before the view is built.
 * onViewCreated picks single or range mode from these strings, and onActivityCreated, which runs
 * later, scrolls the calendar and fills the begin and end text fields. onClick flips the
 * rangeEnabled and timeEnabled flags together with the calendar's select mode and switch icons.
 * Confirming reads the two text fields and the selected calendar back out.
 */
package com.valdavo.timelist.module.task.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseDialogFragment
import app.databinding.TaskDatePickDialogBinding
import java.util.Date
import timber.log.Timber
import util.getDayOfMonth
import util.getMonthNumber
import util.getYear

class TaskDatePickDialog : TLBaseDialogFragment(), View.OnClickListener {

    private lateinit var mBinding: TaskDatePickDialogBinding
    /**
     * Mirrors whether the calendar is in range mode and whether the end-date switch shows checked;
     * onClick and onViewCreated change all three together.
     */
    private var rangeEnabled = false
    /**
     * Flipped by includeTimeBtn, and set from startTime in restoreRange.
     */
    private var timeEnabled = false
    /**
     * Day the calendar scrolls to on open when startDate is null or empty.
     */
    var currentDate: Date = Date()
    var dateCallback: DateCallback? = null
    var rangeCallback: RangeCallback? = null
    /**
     * Expected as "year/month/day" with three integer parts, or split/toInt throws. A range is
     * restored only when startDate and endDate are both non-empty.
     */
    var startDate: String? = null
    var endDate: String? = null
    var startTime: String? = null
    var endTime: String? = null

    /**
     * Puts the calendar into range mode from startDate and endDate. startDate must be set whenever
     * endDate is, because the !! throws otherwise; a non-empty startTime on its own only turns
     * timeEnabled on.
     */
    private fun restoreRange() {
        if (startTime.isNullOrEmpty().not()) {
            timeEnabled = true
        }
        if (endDate.isNullOrEmpty().not()) {
            mBinding.calendarView.setSelectRangeMode()
            with(startDate!!.split("/")) {
                val endDates = endDate!!.split("/")
                mBinding.calendarView.setSelectCalendarRange(get(0).toInt(), get(1).toInt(), get(2).toInt(),
                    endDates[0].toInt(), endDates[1].toInt(), endDates[2].toInt())
            }
            rangeEnabled = true
            mBinding.endDateToggle.setImageResource(R.drawable.tl_switch_checked_ic)
        }
    }

    /**
     * With isEnd true, the texts come from the library's selected range list rather than from
     * calendar. A three-day selection gives a list of three, whose first and last entries fill the
     * two fields; a null list or a list of one leaves both fields untouched. With isEnd false,
     * only the begin field is set and the end field is emptied.
     */
    private fun updateDateTexts(isEnd: Boolean, calendar: Calendar) {
        val calendarList = mBinding.calendarView.selectCalendarRange
        if (isEnd) {
            calendarList?.takeIf { it.size > 1 }?.run {
                val beginDate = calendarList[0]
                mBinding.calendarBeginDate.setText("${beginDate.year}/${beginDate.month}/${beginDate.day}")
                val endDate = calendarList[calendarList.size - 1]
                mBinding.calendarEndDate.setText("${endDate.year}/${endDate.month}/${endDate.day}")
            }
        } else {
            mBinding.calendarBeginDate.setText("${calendar.year}/${calendar.month}/${calendar.day}")
            mBinding.calendarEndDate.setText("")
        }
    }

    /**
     * Runs after onViewCreated, so the texts written here replace the year and month label that
     * was set there.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (startDate.isNullOrEmpty().not()) {
            with(startDate!!.split("/")) {
                mBinding.calendarView.scrollToCalendar(get(0).toInt(), get(1).toInt(), get(2).toInt(), false, false)
            }
        } else {
            val calendar = java.util.Calendar.getInstance()
            calendar.time = currentDate
            mBinding.calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonthNumber(), calendar.getDayOfMonth(), false, false)
        }
        // When both dates are present, onViewCreated has already selected a range, so the range
        // list is used; otherwise the single selected day fills the begin field.
        if (startDate.isNullOrEmpty().not() && endDate.isNullOrEmpty().not()) {
            val calendar = mBinding.calendarView.selectedCalendar
            updateDateTexts(true, calendar)
        } else {
            val calendar = mBinding.calendarView.selectedCalendar
            updateDateTexts(false, calendar)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> {
                this.dismiss()
            }
            R.id.endDateBtn -> {
                // Both branches read the old value, because rangeEnabled is flipped only after
                // them.
                if (rangeEnabled) {
                    mBinding.taskDatePickTitle.collapseStart()
                    mBinding.endDateToggle.setImageResource(R.drawable.tl_switch_unchecked_ic)
                    mBinding.calendarView.setSelectSingleMode()
                    mBinding.calendarEndDate.setText("")
                } else {
                    mBinding.taskDatePickTitle.expandStart()
                    mBinding.endDateToggle.setImageResource(R.drawable.tl_switch_checked_ic)
                    mBinding.calendarView.setSelectRangeMode()
                    // Entering range mode with no day selected starts the range at today, so the
                    // begin field is not left empty.
                    if (!mBinding.calendarView.selectedCalendar.isAvailable) {
                        val calendar = java.util.Calendar.getInstance()
                        mBinding.calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonthNumber(), calendar.getDayOfMonth())
                        mBinding.calendarView.setSelectStartCalendar(calendar.getYear(), calendar.getMonthNumber(), calendar.getDayOfMonth())
                        val cal = mBinding.calendarView.selectedCalendar
                        updateDateTexts(false, cal)
                    }
                }
                rangeEnabled = !rangeEnabled
            }
            R.id.sureBtn -> {
                val startDate = mBinding.calendarBeginDate.text.toString()
                val endDate = mBinding.calendarEndDate.text.toString()
                Timber.tag("tluser").d("startDate=$startDate endDate=$endDate")
                // rangeCallback always gets the raw field texts, which may be empty strings,
                // before any date callback runs.
                rangeCallback?.onRangeSelected(startDate, endDate)

                // In range mode the selected calendar's millis go to onTimeSelected. Otherwise
                // onDateSelected fires only for an available selection, so single mode with
                // nothing picked sends no date at all.
                val isAvailable = mBinding.calendarView.selectedCalendar.isAvailable
                val year = mBinding.calendarView.selectedCalendar.year
                val month = mBinding.calendarView.selectedCalendar.month
                val day = mBinding.calendarView.selectedCalendar.day
                if (rangeEnabled) {
                    dateCallback?.onTimeSelected(Date(mBinding.calendarView.selectedCalendar.timeInMillis))
                } else if (isAvailable) {
                    dateCallback?.onDateSelected(year, month, day)
                }
                this.dismiss()
            }
            R.id.clearDateBtn -> {
                // Resets to single mode with no selection, scrolled to today, and empties both
                // text fields.
                mBinding.endDateToggle.setImageResource(R.drawable.tl_switch_unchecked_ic)
                mBinding.calendarView.setSelectSingleMode()
                val calendar = java.util.Calendar.getInstance()
                mBinding.calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonthNumber(),
                    calendar.getDayOfMonth(), false, false)
                mBinding.calendarView.clearSelectRange()
                mBinding.calendarBeginDate.text = ""
                mBinding.calendarEndDate.text = ""
                rangeEnabled = false
            }
            R.id.includeTimeBtn -> {
                // Changes only the title's end section, the switch icon and timeEnabled.
                if (timeEnabled) {
                    mBinding.taskDatePickTitle.collapseEnd()
                    mBinding.includeTimeToggle.setImageResource(R.drawable.tl_switch_unchecked_ic)
                } else {
                    mBinding.taskDatePickTitle.expandEnd()
                    mBinding.includeTimeToggle.setImageResource(R.drawable.tl_switch_checked_ic)
                }
                timeEnabled = !timeEnabled
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = TaskDatePickDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super calls dismissListener, on every dismissal, including cancel and confirm.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All five buttons route to onClick, which dispatches on the view id.
        mBinding.cancelBtn.setOnClickListener(this)
        mBinding.endDateBtn.setOnClickListener(this)
        mBinding.sureBtn.setOnClickListener(this)
        mBinding.clearDateBtn.setOnClickListener(this)
        mBinding.includeTimeBtn.setOnClickListener(this)

        // Same restore as restoreRange, without the startTime check. Both dates put the calendar
        // in range mode; otherwise it scrolls to startDate if one is given and stays in single
        // mode.
        if (endDate.isNullOrEmpty().not() && startDate.isNullOrEmpty().not()) {
            mBinding.calendarView.setSelectRangeMode()
            with(startDate!!.split("/")) {
                val endDates = endDate!!.split("/")
                mBinding.calendarView.setSelectCalendarRange(get(0).toInt(), get(1).toInt(), get(2).toInt(),
                    endDates[0].toInt(), endDates[1].toInt(), endDates[2].toInt())
            }
            rangeEnabled = true
            mBinding.endDateToggle.setImageResource(R.drawable.tl_switch_checked_ic)
        } else {
            if (startDate.isNullOrEmpty().not()) {
                with(startDate!!.split("/")) {
                    mBinding.calendarView.scrollToCalendar(get(0).toInt(), get(1).toInt(), get(2).toInt())
                }
            }
            mBinding.calendarView.setSelectSingleMode()
        }
        val calendar = mBinding.calendarView.selectedCalendar
        // The begin field first shows a year and month label, and each month page change rewrites
        // that label. After scrolling, the field holds the label until the next range selection
        // replaces it.
        mBinding.calendarBeginDate.text = "${calendar.year}年${calendar.month}月"
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            mBinding.calendarBeginDate.setText("${year}年${month}月")
        }
        mBinding.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
                Timber.tag("tluser").d("onCalendarSelectOutOfRange $calendar")
            }

            // Every tap in range mode arrives here; isEnd decides whether the range list or just
            // this day feeds the fields.
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                Timber.tag("tluser").d("onCalendarRangeSelect $calendar isEnd=$isEnd")
                updateDateTexts(isEnd, calendar)
            }

            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
                Timber.tag("tluser").d("onSelectOutOfRange $calendar isOutOfMinRange=$isOutOfMinRange")
            }
        })
        // Single-mode selections are only logged and do not update the text fields.
        mBinding.calendarView.setOnCalendarSelectListener(CalendarSelectListener())
    }

    /**
     * Redeclares the platform dismiss callback under this dialog's name.
     */
    interface DismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface)
    }

    /**
     * Both methods have empty defaults, so an implementer overrides only the one it needs.
     */
    interface DateCallback {
        fun onTimeSelected(date: Date) {}

        fun onDateSelected(year: Int, month: Int, day: Int) {}
    }

    interface RangeCallback {
        /**
         * Receives the begin and end field texts as they are shown, either of which can be empty.
         */
        fun onRangeSelected(startDate: String?, endDate: String?)
    }
}
