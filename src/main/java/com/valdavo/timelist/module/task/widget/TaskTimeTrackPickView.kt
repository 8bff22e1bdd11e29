/*
 * Pair of wheel pickers for choosing a tracked duration, one of whole hours and one of
 * quarter-hour steps. initPickers fills both wheels with labels that embed the number.
 * getSelectedDuration strips the unit suffix off the selected labels and converts hours and
 * minutes to milliseconds, so the labels must keep the number-plus-suffix form.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import cn.carbswang.android.numberpickerview.library.NumberPickerView

import com.valdavo.timelist.R

class TaskTimeTrackPickView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val hourPicker: NumberPickerView
    private val minutePicker: NumberPickerView
    init {
        inflate(context, R.layout.tl_task_add_time_track_pick_view, this)
        hourPicker = findViewById(R.id.hourPicker)
        minutePicker = findViewById(R.id.minutePicker)
        initPickers()
    }

    private fun initPickers() {
        val hours = ArrayList<String>()
        for (i in 0..24) {
            hours.add("${i}小时")
        }
        hourPicker.displayedValues = hours.toTypedArray()
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        hourPicker.value = 0
        val mins = ArrayList<String>()
        // Yields 15, 30, 45 and 60, matching minute picker indices 0 to 3.
        for (i in 15..60 step 15) {
            mins.add("${i}分钟")
        }
        minutePicker.displayedValues = mins.toTypedArray()
        minutePicker.minValue = 0
        minutePicker.maxValue = 3
        // Index 1 makes 30 minutes the initial selection.
        minutePicker.value = 1
    }

    /**
     * Get current selected time
     * @return unit ms
     */
    fun getSelectedDuration(): Long {
        val hourStr = hourPicker.displayedValues[hourPicker.value]
                .replace("小时", "", false)
        val minStr = minutePicker.displayedValues[minutePicker.value]
                .replace("分钟", "", false)
        // Example: hour label 2 and minute index 3 give 2 × 3,600,000 + 60 × 60,000 = 10,800,000
        // ms; the default selection gives 1,800,000 ms.
        val minutes = hourStr.toInt() * 60 * 60 * 1000L + minStr.toInt() * 60 * 1000L
        return minutes
    }
}
