/*
 * Timer face implementing TimePicker2 that switches a ring progress bar and several text views
 * between two layouts. Picker mode shows a number picker for choosing a duration, and clock mode
 * shows a running time. The countDown flag, set by setCountDown, decides which layout show, hide
 * and onCancel restore. It also decides whether updateTime advances the ring. Ring progress is the
 * difference between TimerManager2's timerInfo and the given time, in seconds rounded up.
 */
package com.valdavo.timelist.module.focus.sceneviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.widget.RingProgressBar
import com.valdavo.timelist.widget.TextColorNumberPicker
import focus.TimePicker2
import kotlin.math.ceil
import timer.DurationFormat
import timer.TimerManager2

class FocusCircleAnimView : FrameLayout, TimePicker2 {

    private val progressBar: RingProgressBar
    private val numberPicker: TextColorNumberPicker
    private val countDownTextView: TextView
    private val countDownUnitsTextView: TextView
    private val pickerDivider: FrameLayout
    private val restTextView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        inflate(context, R.layout.tl_focus_scene_rain_anim_view, this)
        progressBar = findViewById(R.id.ringProgressBar)
        countDownUnitsTextView = findViewById(R.id.countDownUnits)
        numberPicker = findViewById(R.id.numberPicker)
        countDownTextView = findViewById(R.id.focusDownTimeTextView)
        restTextView = findViewById(R.id.focusRestText)
        pickerDivider = findViewById(R.id.pickerDivider)

    }

    /**
     * true selects picker mode and turns on ring updates in updateTime. false selects clock mode.
     * Starts as false.
     */
    private var countDown = false

    /**
     * Clears the clock text and ring so a later switch starts from a blank face.
     */
    private fun showPickerMode() {
        numberPicker.visibility = VISIBLE
        countDownTextView.visibility = GONE
        countDownTextView.text = ""
        setProgress(0)
        countDownUnitsTextView.visibility = VISIBLE
        pickerDivider.visibility = VISIBLE
    }

    /**
     * Shows 00:00 and an empty ring until updateTime or setTitle changes them. The divider stays
     * visible in both modes.
     */
    private fun showCountDownMode() {
        numberPicker.visibility = GONE
        countDownTextView.visibility = VISIBLE
        countDownTextView.text = "00:00"
        setProgress(0)
        countDownUnitsTextView.visibility = GONE
        pickerDivider.visibility = VISIBLE
    }


    /**
     * show and hide act the same way. Each restores the layout chosen by countDown, bringing back
     * the divider that confirm hid. Neither touches the rest label.
     */
    override fun show() {
        if (countDown) showPickerMode() else showCountDownMode()
    }

    override fun hide() {
        if (countDown) showPickerMode() else showCountDownMode()
    }

    override fun reset() {
    }

    /**
     * Leaves only the clock text visible. countDown is unchanged, so a later show or hide brings
     * back the layout it selects.
     */
    override fun confirm() {
        countDownTextView.visibility = VISIBLE
        numberPicker.visibility = GONE
        countDownUnitsTextView.visibility = GONE
        restTextView.visibility = GONE
        pickerDivider.visibility = GONE
    }

    override fun setTitle(countDownTimeText: String) {
        countDownTextView.text = countDownTimeText
    }

    /**
     * confirm hides the rest label, so the label is made visible only after confirm runs.
     * Reversing the order would leave it hidden.
     */
    override fun setSelectedValue(countDownTimeText: String) {
        setTitle(countDownTimeText)
        confirm()
        restTextView.visibility = VISIBLE
    }

    override fun getSelectedPosition(): Int {
        // 选择器的值比下标大1
        return numberPicker.value - 1
    }

    /**
     * Uses the same minus-one offset. With min 1 and displayed values ["5", "10"], picker value 2
     * returns "10". A value past the end of the array throws.
     */
    override fun getSelectedValue(): String {
        return numberPicker.displayedValues[numberPicker.value - 1]
    }

    /**
     * Takes the raw picker value, which is one more than the index returned by
     * getSelectedPosition.
     */
    override fun setDefValue(value: Int) {
        numberPicker.value = value
    }

    override fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    override fun setProgressMax(progress: Int) {
        progressBar.max = progress
    }

    /**
     * Example: timerInfo 1500000 and time 1499001 differ by 999, and 999 / 1000 rounds up to 1. So
     * the ring moves to 1 as soon as any time passes. The title updates in both modes.
     */
    override fun updateTime(time: Long) {
        if (countDown) {
            val progress = ceil((TimerManager2.instance.timerInfo - time) / 1000f).toInt()
            setProgress(progress)
        }
        setTitle(DurationFormat.formatClock(time))
    }

    /**
     * The layout switch in hide also resets the ring and clock text.
     */
    override fun onCancel() {
        hide()
    }

    /**
     * Applies the layout immediately, so calling this mid-run clears the ring and the clock text.
     */
    fun setCountDown(countDownEnable: Boolean = false) {
        countDown = countDownEnable
        if (countDownEnable) {
            showPickerMode()
        } else {
            showCountDownMode()
        }
    }

    fun setMaxValue(maxValue: Int) {
        numberPicker.maxValue = maxValue
    }

    /**
     * NumberPicker shows displayedValues[value - minValue]. The minus-one offset in the getters
     * matches the picker's display only when the min is 1.
     */
    fun setMinValue(minValue: Int) {
        numberPicker.minValue = minValue
    }

    fun setNumberPicker(displayedValues: Array<String>) {
        numberPicker.displayedValues = displayedValues
    }

}
