/*
 * Shows a full-width dialog whose hour and minute pickers start from the current duration. On
 * confirm it turns the chosen indices back into milliseconds and hands them to durationListener.
 * Picker setup reads mBinding, so it runs in onViewCreated, after onCreateView has inflated the
 * binding.
 */
package com.valdavo.timelist.module.track.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.valdavo.timelist.base.TLBaseDialogFragment
import app.databinding.TrackDurationPickerDialogBinding

/** 追踪时长选择弹窗 */
class TrackDurationPickerDialog : TLBaseDialogFragment() {

    interface OnDurationSelectedListener {
        fun onDurationSelected(duration: Long)
    }

    /** 时长选择监听器 */
    var durationListener: OnDurationSelectedListener? = null

    /** 追踪时长，单位毫秒 */
    var duration: Long = 30 * 60 * 1000

    var titleText: String = "添加"

    // 获取小时部分的字符串表示
    private fun getHourPartString(): String {
        val total = duration / (60 * 60 * 1000).toLong()
        return if (total < 10) "0$total" else total.toString()
    }

    // 从小时值数组中找到第一个不小于当前小时的索引，找不到时返回0
    private fun getHourPartIndex(): Int {
        val currentHour = getHourPartString().toInt()
        val length = hourValues.size
        var i = 0
        while (i < length) {
            // Picks the first hour value at or above the current hour; a duration over 12 hours
            // matches none and falls back to index 0, "00".
            if (hourValues[i].toInt() >= currentHour) {
                return i
            }
            i++
        }

        return 0
    }

    // 获取分钟部分的字符串表示
    private fun getMinutePartString(): String {
        // Minutes left after whole hours: 5,400,000 % 3,600,000 = 1,800,000, then / 60,000 = 30.
        val total = duration % (60 * 60 * 1000).toLong() / (60 * 1000)
        return if (total < 10) "0$total" else total.toString()
    }

    // 从分钟值数组中找到第一个不小于当前分钟的索引，找不到时返回0
    private fun getMinutePartIndex(): Int {
        val currentMinute = getMinutePartString().toInt()
        val length = minuteValues.size
        var i = 0
        while (i < length) {
            // Rounds up to the next 5-minute step, so 32 minutes selects "35"; 56 to 59 minutes
            // find no match and fall back to index 0, "00".
            if (minuteValues[i].toInt() >= currentMinute) {
                return i
            }
            i++
        }

        return 0
    }

    // 根据PickerView中的小时和分钟索引计算追踪时长（毫秒）
    private fun calculateDuration(): Long {
        // Picker values are indices because setupPickers uses a range of 0 to the last array
        // index; indices 2 and 3 give 2 * 3,600,000 + 15 * 60,000 = 8,100,000 ms.
        val hourIndex = mBinding.hourPicker.value
        val minuteIndex = mBinding.minutePicker.value
        val hour = hourValues[hourIndex].toLong()
        val minute = minuteValues[minuteIndex].toLong()

        return hour * 3600 * 1000 + minute * 60 * 1000
    }

    // 绑定UI
    private lateinit var mBinding: TrackDurationPickerDialogBinding

    // 设置PickerView数据
    private val hourValues = arrayOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
    private val minuteValues = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")

    private fun onConfirmClicked(view: View) {
        val duration = calculateDuration()
        this.durationListener?.onDurationSelected(duration)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onPickerValueChanged(picker: NumberPickerView, oldVal: Int, newVal: Int) {

    }

    private fun setupPickers() {
        // 小时选择
        mBinding.hourPicker.displayedValues = hourValues
        mBinding.hourPicker.minValue = 0
        mBinding.hourPicker.maxValue = hourValues.size - 1
        // The default 30 minutes opens the pickers at "00" and "30".
        mBinding.hourPicker.value = getHourPartIndex()

        // 分钟选择
        mBinding.minutePicker.displayedValues = minuteValues
        mBinding.minutePicker.minValue = 0
        mBinding.minutePicker.maxValue = minuteValues.size - 1
        mBinding.minutePicker.value = getMinutePartIndex()

        // 设置监听
        mBinding.hourPicker.setOnValueChangedListener { picker, oldVal, newVal -> onPickerValueChanged(picker, oldVal, newVal) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TrackDurationPickerDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPickers()
        // titleText must be set before the view is created for the button to show it.
        mBinding.sureBtn.text = titleText
        mBinding.sureBtn.setOnClickListener { onConfirmClicked(it) }
        mBinding.cancelBtn.setOnClickListener { onCancelClicked(it) }
    }

}
