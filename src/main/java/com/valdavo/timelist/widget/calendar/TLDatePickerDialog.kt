package com.valdavo.timelist.widget.calendar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.util.Date

/** Picks a day on a month calendar; the day tapped goes to the listener and closes the dialog. */
class TLDatePickerDialog : DialogFragment() {

    interface OnDateSetListener {
        fun onDateSelected(date: Date)
    }

    private var onlyDate = true
    private var selectedDate = Date()
    private var listener: OnDateSetListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /** Only a day is picked, no time of day (the only kind this dialog offers). */
    fun setOnlyDate(onlyDate: Boolean) {
        this.onlyDate = onlyDate
    }

    fun setSelectedDate(date: Date) {
        selectedDate = date
    }

    fun setOnDateSelectedListener(listener: OnDateSetListener?) {
        this.listener = listener
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    /** Gives the focus back to the view that opened the picker. */
    fun attachView(view: View) {
        view.requestFocus()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendarView = CalendarView(requireContext())
        val day = java.util.Calendar.getInstance().apply { time = selectedDate }
        calendarView.scrollToCalendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
            day.get(java.util.Calendar.DAY_OF_MONTH))
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                if (!isClick) return
                listener?.onDateSelected(Date(calendar.timeInMillis))
                dismiss()
            }
        })
        return AlertDialog.Builder(requireContext()).setView(calendarView).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}
