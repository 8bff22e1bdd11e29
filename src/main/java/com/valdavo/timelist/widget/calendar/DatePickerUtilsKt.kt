/*
 * Configures this TLDatePickerDialog and shows it as a child dialog of the given fragment. It
 * passes the picked Date to a plain lambda and applies the dismiss listener and cancelable flag;
 * both callbacks default to doing nothing.
 */
package com.valdavo.timelist.widget.calendar

import android.content.DialogInterface
import com.valdavo.timelist.base.TLBaseFragment
import java.util.Date

fun TLDatePickerDialog.showDatePicker(
    fragment: TLBaseFragment,
    onDatePickListener: (Date) -> Unit = {},
    dismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener { },
    cancelable: Boolean = false
) {
    isCancelable = cancelable
    setOnDateSelectedListener(object : TLDatePickerDialog.OnDateSetListener {
        override fun onDateSelected(date: Date) {
            onDatePickListener(date)
        }
    })
    setOnDismissListener(dismissListener)
    show(fragment.childFragmentManager, "date_picker")
}
