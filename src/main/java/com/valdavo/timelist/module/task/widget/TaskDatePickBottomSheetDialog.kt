/*
 * Shows a bottom sheet for picking a task's start date, an optional end date and optional times,
 * and returns the choice through callbacks. The caller sets `date`, the start and end fields or
 * setters, the visibility flags and the two callbacks before the view is created, because
 * `onViewCreated` and `initCalendarView` read them only once. After that, the calendar's range
 * listener and the two switches update the private `startDate`, `endDate`, `startTime` and
 * `endTime`. On confirm, `collectResult` merges in the title view's times, copies everything back
 * into the public fields and calls `confirmCallback`, before `dismissListener` runs.
 */
package com.valdavo.timelist.module.task.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TlTaskDatePickBottomSheetDialogBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valdavo.timelist.base.TLBaseBottomSheetDialogFragment
import callback.OnSwitchCheckedListener
import logging.Logger
import java.util.Date

class TaskDatePickBottomSheetDialog : TLBaseBottomSheetDialogFragment() {
    private lateinit var binding: TlTaskDatePickBottomSheetDialogBinding

    private var selectedDate: Date? = null
    /**
     * Backed by `selectedDate`, which is read only in `initCalendarView`, where it seeds both the
     * start and end selection.
     */
    var date: Date?
        get() = selectedDate
        set(value) {
            selectedDate = value
        }


    // 起始日期的年、月、日
    var startYear: Int? = null
    var startMonth: Int? = null
    var startDay: Int? = null

    // 结束日期的年、月、日
    var endYear: Int? = null
    var endMonth: Int? = null
    var endDay: Int? = null

    // 起始日期和结束日期的时间
    var startHour: Int? = null
    var startMinute: Int? = null
    var endHour: Int? = null
    var endMinute: Int? = null

    // 是否包含时间
    var isTimeEnabled: Boolean = false
    /**
     * Picks the initial expanded or collapsed time section in `onViewCreated`, but the
     * `updateTimePickers` call that `initCalendarView` posts runs later and then decides by
     * `isTimeEnabled`.
     */
    var isTimeSelected = false
    /**
     * Runs from `onDismiss`, so it fires after cancel, after confirm and on any other dismissal.
     */
    var dismissListener: ((dialog: TaskDatePickBottomSheetDialog) -> Unit)? = null
    /**
     * Invoked only from `collectResult`, that is, from the confirm button; any of the four
     * arguments may be null.
     */
    var confirmCallback: ((startDate: SelectedDate?, startTime: SelectedTime?, endDate: SelectedDate?, endTime: SelectedTime?) -> Unit)? = null

    // 是否包含起始时间
    var isStartTimeEnabled: Boolean = false

    // 是否包含结束时间
    var isEndTimeEnabled: Boolean = false

    // 是否是区间, 只要选择了终止日期, 就是区间
    var isRangeMode: Boolean = false


    /**
     * The working selection that listeners and `collectResult` edit; the public year, month, day,
     * hour and minute fields mirror it only after `setStartDateTime` or `setEndDateTime` runs.
     */
    private var startDate: SelectedDate? = null

    private var startTime: SelectedTime? = null
    private var endDate: SelectedDate? = null
    private var endTime: SelectedTime? = null


    /**
     * Always replaces `startDate`, even with all-null parts, and also overwrites `isTimeEnabled`,
     * so the include-time switch follows whether a start time was given.
     */
    fun setStartDateTime(year: Int?, month: Int?, day: Int?, startHour: Int? = null, startMinute: Int? = null) {
        this.startYear = year
        this.startMonth = month
        this.startDay = day
        this.startHour = startHour
        this.startMinute = startMinute
        // Both parts are needed: hour 9 with a null minute gives false, and `startTime` is then
        // left holding its previous value rather than cleared.
        this.isStartTimeEnabled = this.startHour != null && this.startMinute != null
        this.isTimeEnabled = isStartTimeEnabled
        startDate = SelectedDate(this.startYear, this.startMonth, this.startDay)
        if (isStartTimeEnabled) {
            startTime = SelectedTime(this.startHour, this.startMinute)
        }
    }

    fun setEndDateTime(endYear: Int?, endMonth: Int?, endDay: Int?, endHour: Int?, endMinute: Int?) {
        this.endYear = endYear
        this.endMonth = endMonth
        this.endDay = endDay
        this.endHour = endHour
        this.endMinute = endMinute
        // All three end parts must be non-null, so a partial end date turns range mode off; unlike
        // the start setter, this does not touch `isTimeEnabled`.
        this.isRangeMode = this.endYear != null && this.endMonth != null && this.endDay != null
        this.isEndTimeEnabled = this.endHour != null && this.endMinute != null
        endDate = SelectedDate(this.endYear, this.endMonth, this.endDay)
        if (isEndTimeEnabled) {
            endTime = SelectedTime(this.endHour, this.endMinute)
        }
    }

    /**
     * These three flags are read once in `onViewCreated`; setting them later does not change the
     * shown buttons.
     */
    var isEndDateVisible: Boolean = true
    var isIncludeTimeVisible: Boolean = true
    var isClearDateVisible: Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `binding` is lateinit, so every other method that touches views must run after this.
        binding = TlTaskDatePickBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this@TaskDatePickBottomSheetDialog.dismissListener?.invoke(this@TaskDatePickBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        // `collectResult` runs before `dismiss`, so `confirmCallback` sees the picked values
        // before `dismissListener` fires.
        binding.sureBtn.setOnClickListener {
            collectResult()
            dismiss()
        }

        binding.endDateSwitch.setSwitchCheckedListener(object : OnSwitchCheckedListener {
            override fun onSwitchChecked(checked: Boolean) {
                this@TaskDatePickBottomSheetDialog.isRangeMode = checked
                updateRangeMode()
            }
        })

        binding.includeTimeSwitch.setSwitchCheckedListener(object : OnSwitchCheckedListener {
            override fun onSwitchChecked(checked: Boolean) {
                this@TaskDatePickBottomSheetDialog.isTimeEnabled = checked
                updateTimeEnabled()
            }
        })

        // Clears every field and calendar selection but leaves `isRangeMode`, `isTimeEnabled` and
        // both switches as they are.
        binding.clearDateBtn.setOnClickListener {
            binding.taskDatePickTitle.reset()
            startYear = null
            startMonth = null
            startDay = null
            startHour = null
            startMinute = null
            endYear = null
            endMonth = null
            endDay = null
            endHour = null
            endMinute = null
            startDate = null
            startTime = null
            endDate = null
            endTime = null
            binding.calendarView.clearSelectRange()
            binding.calendarView.clearSingleSelect()
        }
        initCalendarView()
        binding.endDateBtn.visibility = if (isEndDateVisible) View.VISIBLE else View.GONE
        binding.includeTimeBtn.visibility = if (isIncludeTimeVisible) View.VISIBLE else View.GONE
        binding.clearDateBtn.visibility = if (isClearDateVisible) View.VISIBLE else View.GONE
        binding.clearDateBtn.visibility = if (isClearDateVisible) View.VISIBLE else View.GONE
        if (isTimeSelected) {
            binding.taskDatePickTitle.expandEnd()
        } else {
            binding.taskDatePickTitle.collapseEnd()
        }


        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.taskDatePickIndicator.setCountText(year, month)
        }
        binding.taskDatePickIndicator.dateLeftClick = { binding.calendarView.scrollToPre() }
        binding.taskDatePickIndicator.dateRightClick = { binding.calendarView.scrollToNext() }
        // Sets the indicator's first text from the calendar's current month; after that, the
        // listener above keeps it in step as the arrows scroll.
        binding.taskDatePickIndicator.setCountText(binding.calendarView.curYear, binding.calendarView.curMonth)
    }



    /**
     * Turning range mode off clears only `endDate`; `endTime` stays until `collectResult` or the
     * time switch changes it.
     */
    private fun updateRangeMode() {
        if (isRangeMode) {
            binding.taskDatePickTitle.expandStart()
            binding.calendarView.setSelectRangeMode()
        } else {
            binding.taskDatePickTitle.collapseStart()
            binding.calendarView.setSelectSingleMode()
            endDate = null
        }

    }

    /**
     * String templates print null parts as "null", and numbers have no padding: month 3 and day 7
     * show as ".../3/7".
     */
    private fun updateDateLabels() {
        binding.taskDatePickTitle.expandStart()
        binding.taskDatePickTitle.setStartDate("${startYear}/${startMonth}/${startDay}")
        binding.taskDatePickTitle.setEndDate("${endYear}/${endMonth}/${endDay}")
    }

    /**
     * The end time is written only when both end hour and end minute were given; otherwise the end
     * picker keeps whatever it held.
     */
    private fun updateTimePickers() {
        if (isTimeEnabled) {
            binding.taskDatePickTitle.expandEnd()
            binding.taskDatePickTitle.setStartHourAndMinute(startHour, startMinute)
            if (isEndTimeEnabled) {
                binding.taskDatePickTitle.setEndHourAndMinute(endHour, endMinute)
            }
        } else {
            binding.taskDatePickTitle.collapseEnd()
        }

    }


    /**
     * Turning time off drops both times, but `collectResult` still takes any non-empty time the
     * title view returns.
     */
    private fun updateTimeEnabled() {
        if (isTimeEnabled) {
            binding.taskDatePickTitle.expandEnd()
        } else {
            startTime = null
            endTime = null
            binding.taskDatePickTitle.collapseEnd()
        }
    }

    /**
     * `applyStartDate` runs before `setStartDateTime` recomputes `isStartTimeEnabled`, so a time
     * is taken from `selectedDate` only if an earlier call had already enabled it.
     */
    private fun initCalendarView() {
        applyStartDate(selectedDate)
        applyEndDate(selectedDate)
        // Rebuilds startDate and endDate from the year/month/day fields; missing start fields
        // fall back to what applyStartDate assigned from selectedDate.
        setStartDateTime(startYear ?: startDate?.year, startMonth ?: startDate?.month, startDay ?: startDate?.day, startHour, startMinute)
        // This always replaces the `endDate` that `applyEndDate` built from `selectedDate`, so the
        // range end and `isRangeMode` come only from the end fields.
        setEndDateTime(endYear, endMonth, endDay, endHour, endMinute)
        if (startYear != null && startMonth != null && startDay != null) {
        }
        if (isRangeMode) {
            // The calendar range is preselected only when both ends are complete; otherwise range
            // mode stays on with nothing selected.
            if (startDate?.isComplete() == true && endDate?.isComplete() == true) {
                binding.calendarView.setSelectCalendarRange(
                    startDate?.year!!, startDate?.month!!, startDate?.day!!,
                    endDate?.year!!, endDate?.month!!, endDate?.day!!
                )
                binding.taskDatePickTitle.post {
                    updateDateLabels()
                }
            }
        } else {
            // `startDate` is never null here because `setStartDateTime` just assigned it, so an
            // incomplete start falls back to the calendar's current selection.
            if (startDate?.isComplete() == false) {
                binding.calendarView.selectedCalendar?.apply {
                    // Called without hour or minute, this sets `isStartTimeEnabled` and
                    // `isTimeEnabled` to false, which the posted `updateTimePickers` then
                    // reflects.
                    setStartDateTime(year, month, day)
                }
            }
            // Requires start year, month and day to be set by this point, whether from the fields,
            // from `selectedDate` or from the calendar's selection.
            binding.calendarView.scrollToCalendar(startYear!!, startMonth!!, startDay!!)
            binding.taskDatePickTitle.setStartDate("${startYear}/${startMonth}/${startDay}")
        }
        binding.taskDatePickTitle.post {
            updateTimePickers()
        }
        // The switches are set only after the modes have settled from the fields above.
        binding.endDateSwitch.setChecked(isRangeMode)
        binding.includeTimeSwitch.setChecked(isTimeEnabled)
        binding.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(p0: Calendar?) {
            }

            // With the second argument true and a non-empty range, the first and last days become
            // start and end. Otherwise only the start moves: a tap on day 3 sets the start, and a
            // later tap on day 9 gives a range from 3 to 9.
            override fun onCalendarRangeSelect(p0: Calendar?, p1: Boolean) {
                val calendarRange = binding.calendarView.selectCalendarRange
                if (p1 && calendarRange.isNotEmpty()) {
                    Logger.tag("devuser").info("onCalendarRangeSelect calendarRange=" + calendarRange)
                    val first = calendarRange.first()
                    val end = calendarRange.last()
                    startDate = SelectedDate(first?.year, first?.month, first?.day)
                    endDate = SelectedDate(end?.year, end?.month, end?.day)
                    binding.taskDatePickTitle.setStartDate("${first?.year}/${first?.month}/${first?.day}")
                    binding.taskDatePickTitle.setEndDate("${end?.year}/${end?.month}/${end?.day}")
                } else {
                    startDate = SelectedDate(p0?.year, p0?.month, p0?.day)
                    binding.taskDatePickTitle.setStartDate("${p0?.year}/${p0?.month}/${p0?.day}")
                }
            }

            override fun onSelectOutOfRange(p0: Calendar?, p1: Boolean) {
            }

        })

    }

    /**
     * A null date leaves the current start untouched.
     */
    private fun applyStartDate(date: Date?) {
        if (date == null) {
            return
        }
        startDate = SelectedDate(date)
        if (isStartTimeEnabled) {
            startTime = SelectedTime(date)
        }

    }

    private fun applyEndDate(date: Date?) {
        if (date == null) {
            return
        }
        endDate = SelectedDate(date)
        if (isEndTimeEnabled) {
            endTime = SelectedTime(date)
        }
    }

    /**
     * Times typed in the title view win over stored times only when they are non-empty strings.
     */
    private fun collectResult() {
        val sTime = binding.taskDatePickTitle.getStartTime()
        val eTime = binding.taskDatePickTitle.getEndTime()
        if (!sTime.isNullOrEmpty()) {
            startTime = SelectedTime(sTime)
        }
        if (!eTime.isNullOrEmpty()) {
            endTime = SelectedTime(eTime)
        }
        // In single mode with no range, a calendar selection with a positive year becomes the
        // start date; a year of 0 or less keeps the existing one.
        if (!isRangeMode && binding.calendarView.selectCalendarRange.isNullOrEmpty()) {
            binding.calendarView.selectedCalendar?.takeIf { it.year > 0 }?.let {
                startDate = SelectedDate(it.year, it.month, it.day)
            }
        }
        // The year/month/day and hour/minute fields follow the picked dates, for callers that read them.
        setStartDateTime(startDate?.year, startDate?.month, startDate?.day, startTime?.hour, startTime?.minute)
        setEndDateTime(endDate?.year, endDate?.month, endDate?.day, endTime?.hour, endTime?.minute)
        confirmCallback?.invoke(startDate, startTime, endDate, endTime)
    }

}
