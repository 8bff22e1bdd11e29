/*
 * Dialog in which the user picks a day on a calendar view and a range of day, week, month or year
 * from four toggle buttons. The range buttons act as a single-choice group through isSelected, and
 * rangeType reads back which one is selected. Confirm sends the calendar's selected day and the
 * range string to the listener and then dismisses; cancel only dismisses. Set selectedDate before
 * the dialog is shown so the calendar opens on it, and set listener before confirm.
 */
package com.valdavo.timelist.module.chart.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ChartDatePickerDialogBinding
import util.dayOfMonth
import util.monthNumber
import util.year
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseDialogFragment
import java.util.Calendar
import java.util.Date

class ChartDatePickerDialog : TLBaseDialogFragment() {

    interface DateSelectionListener {
        fun onDateSelected(date: Date, rangeType: String)
    }

    var listener: DateSelectionListener? = null

    private lateinit var mBinding: ChartDatePickerDialogBinding

    /**
     * This is read only once, to scroll the calendar; later picks on the calendar do not write
     * back to it.
     */
    var selectedDate: Date = Date()

    private val rangeButtons = ArrayList<View>()

    /**
     * If no button is selected, or the id is unknown, the range falls back to "day".
     */
    private val rangeType: String
        get() {
            val activeButton = rangeButtons.find { it.isSelected }?.id
            return when (activeButton) {
                R.id.dayBtn -> "day"
                R.id.weekBtn -> "week"
                R.id.monthBtn -> "month"
                R.id.yearBtn -> "year"
                else -> "day"
            }
        }


    private fun onDayButtonClick(it: View) {
        selectTab(it)
    }


    private fun onWeekButtonClick(it: View) {
        selectTab(it)
    }

    private fun onMonthButtonClick(it: View) {
        selectTab(it)
    }

    private fun onYearButtonClick(it: View) {
        selectTab(it)
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    /**
     * The result comes from the calendar's current selection, not from selectedDate.
     */
    private fun onConfirmClick(it: View) {
        val time = mBinding.calendarView.selectedCalendar.timeInMillis
        val date = Date(time)
        listener?.onDateSelected(date, rangeType)
        dismiss()
    }

    /**
     * Only the clicked button ends up selected and all the others are cleared, so at most one
     * range is active.
     */
    private fun selectTab(view: View) {
        rangeButtons.forEach {
            it.isSelected = it == view
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cal = Calendar.getInstance()
        cal.time = selectedDate
        // Runs after onViewCreated, so mBinding is already bound when the calendar jumps to the
        // year, month and day of selectedDate.
        mBinding.calendarView.scrollToCalendar(cal.year, cal.monthNumber, cal.dayOfMonth, false, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ChartDatePickerDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first keeps the list from holding buttons from an earlier view when the view is
        // created again.
        rangeButtons.clear()
        rangeButtons.add(mBinding.dayBtn)
        rangeButtons.add(mBinding.weekBtn)
        rangeButtons.add(mBinding.monthBtn)
        rangeButtons.add(mBinding.yearBtn)

        // Day is the default on every view creation, which matches rangeType's fallback.
        mBinding.dayBtn.isSelected = true

        mBinding.dayBtn.setOnClickListener {
            onDayButtonClick(it)
        }

        mBinding.weekBtn.setOnClickListener {
            onWeekButtonClick(it)
        }

        mBinding.monthBtn.setOnClickListener {
            onMonthButtonClick(it)
        }

        mBinding.yearBtn.setOnClickListener {
            onYearButtonClick(it)
        }

        mBinding.cancelBtn.setOnClickListener {
            onCancelClick(it)
        }

        mBinding.sureBtn.setOnClickListener {
            onConfirmClick(it)
        }
    }
}
