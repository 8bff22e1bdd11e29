/*
 * A dialog in which the user names a time entry, attaches it to a task and project, and then
 * either starts or edits the shared timer's record or saves a manual record with a picked date and
 * duration. In onActivityCreated it reads the fragment arguments, copies any project, record or
 * task into the TrackViewModel and the views, and subscribes to recommendation entries. The button
 * handlers then call buildRecord, which combines the title field, the two duration pickers and the
 * view model's date, hour and minute. Each confirming handler passes its record to one of four
 * nullable listener properties and then dismisses. Between onActivityCreated and onDestroy the
 * dialog is registered with the TrackTimer singleton, so its controls follow the timer's start,
 * tick and reset events.
 */
package com.valdavo.timelist.module.track.add

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.valdavo.timelist.base.TLBaseDialogFragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.recommend.TrackTitleRecommendView
import com.valdavo.timelist.utilities.IdUtils
import com.valdavo.timelist.utilities.KeyboardUtils
import com.valdavo.timelist.widget.calendar.TLDatePickerDialog
import com.valdavo.timelist.R
import app.databinding.TrackDialogBinding
import app.track3.TrackViewModel
import timer.TrackTimerListener
import timer.TrackTimer
import utils.TimeFormatUtils
import datetime.DateUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class TrackDialog :
    TLBaseDialogFragment(),
    TrackTitleRecommendView.TrackTitleClickListener,
    TrackTimerListener {

    // ==================== 常量定义 ====================
    companion object {
        const val TAG = "track_dialog"
    }

    // ==================== 成员变量 ====================
    private var hourChanged = false
    /**
     * Seeds the view model's date and the date label in onActivityCreated. Assign it before the
     * dialog is shown, because it is not read again after that.
     */
    var mDate: Date = Date()
    private val viewModel by viewModels<TrackViewModel>()
    /**
     * Hour choices from 00 to 12. buildRecord maps the picker index back through this array, so
     * the longest manual duration is 12 h 55 min, which is 46,500,000 ms.
     */
    private val hourArray = arrayOf(
        "00", "01", "02", "03", "04", "05", "06",
        "07", "08", "09", "10", "11", "12"
    )
    /**
     * Minute choices are unevenly spaced (00, 01, then steps of five), so a picker index is not a
     * minute count: index 3 means 10 minutes.
     */
    private val minuteArray = arrayOf(
        "00", "01", "05", "10", "15", "20", "25", "30",
        "35", "40", "45", "50", "55"
    )
    /**
     * Thirty minutes in milliseconds. It is used only to preselect the pickers through getHourText
     * and getMinuteText; buildRecord computes its own local duration instead.
     */
    private var duration: Long = 1800000L

    // ==================== ViewBinding ====================
    private lateinit var binding: TrackDialogBinding

    // ==================== 回调接口 ====================
    var onTrackTimerRecordListener: TimerRecordListener? = null
    /**
     * Receives a manual record whose stop time has already been derived from its start time and
     * duration.
     */
    var onTrackManualRecordListener: ManualRecordListener? = null
    /**
     * Receives the running timer's own record after its task, project and title have been
     * replaced.
     */
    var onTrackTimeRecordChangeListener: TimeRecordChangeListener? = null
    /**
     * Receives a new record from the time mode button. It shares the TimerRecordListener type with
     * onTrackTimerRecordListener.
     */
    var onTrackFocusRecordListener: TimerRecordListener? = null

    // ==================== 接口定义 ====================
    interface TimerRecordListener {
        fun onRecordReady(record: TrackTimeRecordDetail)
    }

    interface ManualRecordListener {
        fun onRecordReady(record: TrackTimeRecordDetail)
    }

    interface TimeRecordChangeListener {
        fun onRecordReady(record: TrackTimeRecordDetail)
    }

    // ==================== Fragment生命周期 ====================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gravity = Gravity.BOTTOM
        setWindowHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrackDialogBinding.inflate(inflater, container, false)
        // Gives the layout's data binding expressions access to the view model.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPickers()
        binding.trackTitleRecommendView.trackTitleRecommendListItemListener = this
        binding.trackTitleEdit.setOnClickListener { onTitleClick(it) }
        binding.pageSelector.setOnClickListener { onProjectClick(it) }
        binding.dateBtn.setOnClickListener { onDatePickerClick(it) }
        binding.taskMenuBtn.setOnClickListener { onToggleRecommend(it) }
        binding.trackManualBtn.setOnClickListener { onToggleTimeInput(it) }
        binding.startTrackBtn.setOnClickListener { onConfirmClick(it) }
        binding.manualBtn.setOnClickListener { onManualConfirmClick(it) }
        binding.taskSelectBtn.setOnClickListener { onTaskClick(it) }
        binding.cancelBtn.setOnClickListener { onCancelClick(it) }
        // Passes a freshly built record to the focus listener and closes the dialog, whatever the
        // timer's state.
        binding.timeModeBtn.setOnClickListener { onTrackFocusRecordListener?.onRecordReady(buildRecord()); dismiss() }
        binding.trackTitleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The focus check means text set by code while the field is unfocused never
                // reaches the view model. The equality check skips redundant updates when the text
                // matches the stored title.
                if (binding.trackTitleEdit.hasFocus()) {
                    val newTitle = s.toString().trim()
                    if (newTitle != viewModel.taskTitle) {
                        viewModel.updateTitle(newTitle)
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers for timer callbacks; onDestroy removes the listener again.
        TrackTimer.getInstance().addListener(this)

        // The show_time_pick argument opens the dialog directly in manual mode, giving the same
        // visibility state as the second branch of onToggleTimeInput.
        val shouldShowTimePicker = shouldShowTimePicker()
        if (shouldShowTimePicker) {
            binding.durationPickerLayout.visibility = View.VISIBLE
            binding.trackDurationModeLayout.visibility = View.VISIBLE
            binding.startTrackBtn.visibility = View.GONE
            binding.dateBtn.visibility = View.VISIBLE
        }

        viewModel.setDate(mDate)
        viewModel.dateText.set(DateUtils.formatDatePicker(mDate))

        val project = getProject()
        if (project != null) {
            viewModel.project = project
            viewModel.projectId = project.pid
            binding.pageName.setText(project.name)
        }

        // A record to edit takes priority: its project name replaces the one set from the page
        // argument, and a task argument is considered only when no record is given.
        val record = getRecord()
        if (record != null) {
            viewModel.updateFromDetail(record)
            binding.pageName.setText(record.pName)
            binding.trackTitleEdit.setText(record.title)
        } else {
            val task = getTask()
            if (task != null) {
                binding.taskSelectBtn.visibility = View.GONE
                binding.trackTitleRecommendView.visibility = View.GONE
                // Focus is cleared before setText so the watcher ignores this text, then restored
                // afterwards.
                binding.trackTitleEdit.clearFocus()
                binding.trackTitleEdit.setText(task.title)
                binding.trackTitleEdit.requestFocus()
                viewModel.taskId = task.tid
            }
        }

        viewModel.loadRecommendations()

        // Without a task, the keyboard is hidden after a 100 ms delay. The field's current text,
        // which may come from a record, is pushed to the view model directly, because setText
        // updates it only while the field has focus.
        if (getTask() == null) {
            binding.trackTitleEdit.postDelayed({ hideKeyboard() }, 100)
            viewModel.updateTitle(binding.trackTitleEdit.text.toString().trim())
        }

        // Observing with viewLifecycleOwner stops the updates once the dialog's view is destroyed.
        observeRecommendations()
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackTimer.getInstance().removeListener(this)
    }

    // ==================== 辅助方法 ====================

    /**
     * 从Bundle获取关联的Project
     */
    private fun getProject(): Project? {
        // The arguments are read under the keys page, record, task and show_time_pick. A missing
        // bundle or key yields null, or false for show_time_pick.
        return arguments?.getParcelable("page")
    }

    /**
     * 从Bundle获取要编辑的TrackTimeRecordDetail
     */
    private fun getRecord(): TrackTimeRecordDetail? {
        return arguments?.getParcelable("record")
    }

    /**
     * 从Bundle获取关联的Task
     */
    private fun getTask(): Task? {
        return arguments?.getParcelable("task")
    }

    /**
     * 是否显示时间选择器
     */
    private fun shouldShowTimePicker(): Boolean {
        return arguments?.getBoolean("show_time_pick") ?: false
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.trackTitleEdit)
    }

    /**
     * 构建TrackTimeRecordDetail对象
     */
    private fun buildRecord(record: TrackTimeRecordDetail? = null): TrackTimeRecordDetail {
        val taskId = viewModel.taskId
        val title = binding.trackTitleEdit.text.toString()
        // This stores the raw field text, untrimmed, whereas the text watcher stores a trimmed
        // title.
        viewModel.taskTitle = title

        // Example: hour index 2 gives "02" and minute index 3 gives "10", so 2 × 3,600,000 + 10 ×
        // 60,000 = 7,800,000 ms.
        val hour = hourArray[binding.hourPicker.value].toInt()
        val minute = minuteArray[binding.minutePicker.value].toInt()
        val duration = hour * 3600000L + minute * 60000L

        // The start time is the view model's date with its own hour and minute strings applied,
        // and seconds and milliseconds zeroed.
        val selectedDate = Calendar.getInstance().apply {
            time = viewModel.date
            val hourOfDay = viewModel.hour.toInt()
            val min = viewModel.minute.toInt()
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, min)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        // When editing an existing record, only the task id, project id, project name and title
        // are replaced; its duration and start time stay as they were.
        return if (record != null) {
            record.tid = taskId
            record.pid = viewModel.projectId
            record.pName = viewModel.projectName
            record.title = title
            record
        } else {
            TrackTimeRecordDetail(
                IdUtils.generateId(),
                title,
                viewModel.getToken(),
                taskId,
                duration,
                DateUtils.formatDate(selectedDate),
                null,
                pid = viewModel.projectId,
                pName = viewModel.projectName
            )
        }
    }

    // ==================== 事件处理 ====================

    /**
     * 标题点击处理
     */
    private fun onTitleClick(view: View) {
        KeyboardUtils.hideSoftInput(binding.trackTitleEdit)
    }

    /**
     * 项目点击处理
     */
    private fun onProjectClick(view: View) {
        showProjectPicker(context)
    }

    /**
     * 日期点击处理
     */
    private fun onDatePickerClick(view: View) {
        showDatePicker()
    }

    /**
     * 切换推荐视图
     */
    private fun onToggleRecommend(view: View) {
        // The date button's visibility follows the recommendation list's visibility.
        val isVisible = binding.trackTitleRecommendView.visibility == View.VISIBLE
        if (isVisible) {
            binding.trackTitleRecommendView.visibility = View.GONE
            binding.dateBtn.visibility = View.GONE
        } else {
            binding.trackTitleRecommendView.visibility = View.VISIBLE
            binding.dateBtn.visibility = View.VISIBLE
        }
    }

    /**
     * 切换时间输入
     */
    private fun onToggleTimeInput(view: View) {
        // Manual mode shows the duration pickers and the date button and hides the start button;
        // the other branch reverses this.
        val isVisible = binding.durationPickerLayout.visibility == View.VISIBLE
        if (isVisible) {
            binding.durationPickerLayout.visibility = View.GONE
            binding.trackDurationModeLayout.visibility = View.GONE
            binding.startTrackBtn.visibility = View.VISIBLE
            binding.dateBtn.visibility = View.GONE
        } else {
            binding.durationPickerLayout.visibility = View.VISIBLE
            binding.trackDurationModeLayout.visibility = View.VISIBLE
            binding.startTrackBtn.visibility = View.GONE
            binding.dateBtn.visibility = View.VISIBLE
        }
    }

    /**
     * 确认按钮点击
     */
    private fun onConfirmClick(view: View) {
        // While the timer runs, its current record is edited and passed to the change listener;
        // otherwise a new record goes to the timer listener. The dialog closes in both cases.
        if (TrackTimer.getInstance().isRunning) {
            onTrackTimeRecordChangeListener?.onRecordReady(buildRecord(TrackTimer.getInstance().record))
            dismiss()
        } else {
            onTrackTimerRecordListener?.onRecordReady(buildRecord())
            dismiss()
        }
    }

    /**
     * 手动时间确认
     */
    private fun onManualConfirmClick(view: View) {
        val record = buildRecord()
        record.setManual()
        record.startTime = record.startTime
        // The start time is parsed with an ISO offset pattern. If the start is missing or parsing
        // gives null, 0 ms is used.
        val startTime = record.startTime?.let {
            DateUtils.parseDate(it, "yyyy-MM-dd'T'HH:mm:ssXXX")?.time
        } ?: 0L
        val duration = record.duration ?: 0L
        // The stop time is start plus duration: a 09:00 start with 1,800,000 ms gives 09:30.
        record.stopTime = DateUtils.formatDate(Date(startTime + duration))
        onTrackManualRecordListener?.onRecordReady(record)
        dismiss()
    }

    /**
     * 任务点击
     */
    private fun onTaskClick(view: View) {
        val currentSelection = viewModel.project
        TaskSelectDialog.show(
            this,
            currentSelection
        ) { selectedTask, selectedProject ->
            viewModel.taskId = selectedTask?.tid
            // The task's project id is set first; a selected project, when present, then overrides
            // it along with the name and the label.
            viewModel.projectId = selectedTask?.pid
            viewModel.taskTitle = selectedTask?.title

            binding.trackTitleEdit.setText(selectedTask?.title)
            binding.trackTitleEdit.setSelection(selectedTask?.title?.length ?: 0)
            if (selectedProject != null) {
                viewModel.project = selectedProject
                viewModel.projectId = selectedProject.pid
                viewModel.projectName = selectedProject.name
                binding.pageName.setText(selectedProject.name)
            }

            binding.trackTitleRecommendView.visibility = View.GONE
        }
    }

    /**
     * 取消按钮点击
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    // ==================== 数据加载 ====================

    /**
     * 观察推荐列表
     */
    private fun observeRecommendations() {
        // Each emitted list replaces the items in the recommendation view.
        viewModel.entriesLiveData.observe(viewLifecycleOwner) { entries ->
            updateRecommendations(entries)
        }
    }

    /**
     * 更新推荐列表
     */
    private fun updateRecommendations(entries: ArrayList<TrackEntry>) {
        binding.trackTitleRecommendView.setRecommendItems(entries)
    }

    // ==================== 选择器配置 ====================

    /**
     * 设置时间选择器
     */
    private fun setupPickers() {
        binding.hourPicker.apply {
            displayedValues = hourArray
            minValue = 0
            maxValue = hourArray.size - 1
            // With the default 30 minutes, the hour text "00" selects index 0 and the minute text
            // "30" selects index 7.
            value = hourArray.indexOf(getHourText())
        }

        binding.minutePicker.apply {
            displayedValues = minuteArray
            minValue = 0
            maxValue = minuteArray.size - 1
            value = minuteArray.indexOf(getMinuteText())
        }

        // Only the hour picker gets a listener, and only after the initial values are set, so that
        // preselection does not reset the minutes.
        binding.hourPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            onPickerValueChanged(picker, oldVal, newVal)
        }
    }

    /**
     * 选择器值改变处理：首次调整小时时将分钟归零
     */
    private fun onPickerValueChanged(picker: NumberPickerView, oldVal: Int, newVal: Int) {
        // Only the first hour change in this dialog instance resets the minute picker to index 0,
        // which is "00"; later hour changes leave the minutes alone.
        if (!hourChanged) {
            hourChanged = true
            binding.minutePicker.value = 0
        }
    }

    // ==================== 选择器获取值（辅助方法） ====================

    /**
     * 获取小时显示文本
     */
    private fun getHourText(): String {
        // Example: 5,400,000 ms divided by 3,600,000 gives 1, padded to "01".
        val hour = duration / 3600000L
        return if (hour < 10) "0$hour" else hour.toString()
    }

    /**
     * 获取分钟显示文本
     */
    private fun getMinuteText(): String {
        // Example: 5,400,000 ms modulo 3,600,000 leaves 1,800,000, divided by 60,000 gives 30,
        // shown as "30".
        val minute = duration % 3600000 / 60000L
        return if (minute < 10) "0$minute" else minute.toString()
    }

    // ==================== 对话框 ====================

    /**
     * 显示日期选择器
     */
    private fun showDatePicker() {
        val picker = TLDatePickerDialog()
        picker.setOnlyDate(true)
        // The picker opens on the view model's date, and a chosen date updates both the date and
        // its label text.
        picker.setSelectedDate(viewModel.date)
        picker.setOnDateSelectedListener(object : TLDatePickerDialog.OnDateSetListener {
            override fun onDateSelected(date: Date) {
                viewModel.setDate(date)
                viewModel.dateText.set(DateUtils.formatDatePicker(date))
            }
        })
        picker.setOnDismissListener { dialog -> picker.attachView(binding.root) }
        picker.show(childFragmentManager, "date_picker")
    }

    /**
     * 显示项目选择器
     */
    private fun showProjectPicker(context: Context?): AlertDialog? {
        // The names keep the order of viewModel.projects, so the index that onProjectPicked
        // receives points at the same project in that list.
        val projectNames = viewModel.projects.map { it.name }.toTypedArray()
        return context?.let { ctx ->
            AlertDialog.Builder(ctx, R.style.TL_AlertDialog)
                .setItems(
                    projectNames
                ) { dialog, which -> onProjectPicked(dialog, which) }
                .setNegativeButton("取消") { dialog, which -> onProjectPickCancel(dialog, which) }
                .show()
        }
    }

    /**
     * 项目选择完成
     */
    private fun onProjectPicked(dialog: DialogInterface, which: Int) {
        val selected = viewModel.projects[which]
        // A null project id is stored as an empty string, unlike onItemClick, which may store
        // null.
        viewModel.projectId = selected.pid ?: ""
        viewModel.projectName = selected.name
        viewModel.project = selected
        binding.pageName.setText(selected.name)
        dialog.dismiss()
    }

    /**
     * 项目选择取消
     */
    private fun onProjectPickCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // ==================== ListItemListener 接口实现 ====================

    /**
     * 推荐条目点击处理
     */
    override fun onItemClick(view: View, trackEntry: TrackEntry?) {
        viewModel.taskId = trackEntry?.tid
        viewModel.taskTitle = trackEntry?.title

        binding.trackTitleEdit.setText(trackEntry?.title)
        binding.trackTitleEdit.setSelection(trackEntry?.title?.length ?: 0)
        // The project id and name always follow the entry. viewModel.project changes only if a
        // project with that id exists, otherwise it keeps its previous value.
        viewModel.projectId = trackEntry?.pid
        viewModel.projectName = trackEntry?.pName ?: ""
        viewModel.projects.firstOrNull { it.pid == trackEntry?.pid }?.let { viewModel.project = it }
        binding.pageName.setText(trackEntry?.pName)

        binding.trackTitleRecommendView.visibility = View.GONE
    }

    // ==================== TrackTimerListener 接口实现 ====================

    /**
     * 计时器重置
     */
    override fun onTimerReset() {
        // Puts the dialog back into its idle state: the elapsed text is hidden, manual entry and
        // the date button are offered, and the title is cleared.
        binding.recordTimeText.visibility = View.GONE
        binding.trackManualBtn.visibility = View.VISIBLE
        binding.trackTitleEdit.text?.clear()
        binding.dateBtn.visibility = View.VISIBLE
        binding.startTrackBtn.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
    }

    /**
     * 计时器滴答
     */
    override fun onTimerTick(millisUntilFinished: Long) {
        // The tick value is shown in the text view, formatted by TimeFormatUtils.
        binding.recordTimeText.text = TimeFormatUtils.format(millisUntilFinished)
    }

    /**
     * 计时开始
     */
    override fun onTrackStarted(recordDetail: TrackTimeRecordDetail) {
        // While tracking, the start button shows a done icon so a further tap confirms through
        // onConfirmClick's running branch.
        binding.startTrackBtn.setImageResource(R.drawable.ic_done_white_24dp)
        binding.dateBtn.visibility = View.GONE
        binding.trackManualBtn.visibility = View.GONE
        binding.recordTimeText.visibility = View.VISIBLE
    }
}
