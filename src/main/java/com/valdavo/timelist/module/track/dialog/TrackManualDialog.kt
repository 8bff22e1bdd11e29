/*
 * Runs two steps in one layout. While firstUI is visible, the sure button confirms the title;
 * switchToDurationMode then swaps to nextUI and the button saves. TrackViewModel holds the choice
 * and feeds the recommended entries and the selected labels through LiveData. buildRecord turns
 * that choice into a record, onSureClick adds the picked duration ending now, and deliver hands it
 * to the callback and dismisses; subclasses override onTitleConfirmed to reuse buildRecord and
 * deliver.
 */
package com.valdavo.timelist.module.track.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.TrackManualDialogBinding
import app.track3.TrackViewModel
import app.util.formatIso8601
import com.valdavo.timelist.base.TLBaseDialogFragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.recommend.TrackTitleRecommendView
import com.valdavo.timelist.utilities.ShortUuid
import java.util.Date

/**
 * Logs time by hand: first what was done (typed, or an earlier entry, or the task given), then how
 * long. The record, stopped now, goes to the callback.
 */
open class TrackManualDialog : TLBaseDialogFragment(), TrackTitleRecommendView.TrackTitleClickListener {
    private lateinit var binding: TrackManualDialogBinding
    private val trackViewModel by viewModels<TrackViewModel>()
    private var callback: ((TrackTimeRecordDetail) -> Unit)? = null
    /**
     * Hour choices run from "00" to "12".
     */
    private val hours = Array(13) { String.format("%02d", it) }
    /**
     * Minute choices run from "00" to "55" in steps of five.
     */
    private val minutes = Array(12) { String.format("%02d", it * 5) }

    fun setCallback(callback: ((TrackTimeRecordDetail) -> Unit)?) {
        this.callback = callback
    }

    fun getBinding(): TrackManualDialogBinding = binding

    fun getViewModel(): TrackViewModel = trackViewModel

    /**
     * Subclasses read the record passed as "trackRecordDetail" to carry its fields over.
     */
    fun getRecordDetail(): TrackTimeRecordDetail? = arguments?.getParcelable("trackRecordDetail")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gravity = Gravity.BOTTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrackManualDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hourPicker.displayedValues = hours
        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = hours.size - 1
        binding.minutePicker.displayedValues = minutes
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = minutes.size - 1
        // Index 6 shows "30", so the default duration is 0 h 30 min.
        binding.minutePicker.value = 6
        binding.trackTitleRecommendView.trackTitleRecommendListItemListener = this
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.sureBtn.setOnClickListener { onSureClick() }
        binding.trackHistory.setOnClickListener { trackViewModel.searchEntries(binding.trackTitleEdit.text.toString()) }
        // Entries found by searchEntries fill the recommendation list, and a change of the
        // selected detail refreshes the labels.
        trackViewModel.entriesLiveData.observe(viewLifecycleOwner) { binding.trackTitleRecommendView.setRecommendItems(it) }
        trackViewModel.detailLiveData.observe(viewLifecycleOwner) { showSelected() }
        trackViewModel.updateFromProject(arguments?.getParcelable<Project>("project"))
        arguments?.getParcelable<Task>("task")?.let { trackViewModel.updateFromTask(it) }
        // Shows the labels at once, without waiting for detailLiveData.
        showSelected()
        trackViewModel.searchEntries("")
    }

    /** Shows the duration pickers for what was picked. */
    fun switchToDurationMode() {
        binding.firstUI.visibility = View.GONE
        binding.nextUI.visibility = View.VISIBLE
        binding.sureBtn.text = getString(com.valdavo.timelist.R.string.tl_track_save)
    }

    override fun onItemClick(view: View, entry: TrackEntry?) {
        trackViewModel.updateFromEntry(entry)
        // buildRecord treats the edit box's text as a newly typed title only when it differs from
        // trackViewModel.taskTitle.
        binding.trackTitleEdit.setText(entry?.title)
    }

    private fun showSelected() {
        binding.selectedTrackTitle.text = trackViewModel.taskTitle
        binding.selectedProjectName.text = trackViewModel.projectName
    }

    /** The record of what was picked, not yet timed. */
    protected fun buildRecord(): TrackTimeRecordDetail {
        val typed = binding.trackTitleEdit.text.toString().trim()
        // The typed text replaces the title and drops the task id only in the first step, and only
        // when the trimmed text is non-empty and differs from the chosen title. For example,
        // picking a task and then typing "Reading" records "Reading" with no task.
        if (binding.firstUI.visibility == View.VISIBLE && typed.isNotEmpty() && typed != trackViewModel.taskTitle) {
            trackViewModel.taskId = null
            trackViewModel.taskTitle = typed
        }
        return TrackTimeRecordDetail(ShortUuid.generate(), trackViewModel.taskTitle, trackViewModel.getToken(), trackViewModel.taskId,
            entryType = trackViewModel.entryType, pid = trackViewModel.projectId, pName = trackViewModel.projectName,
            pCover = trackViewModel.projectCover)
    }

    /** First step: what was done. The base dialog then asks how long. */
    protected open fun onTitleConfirmed() {
        // Called for its side effect: in the first step it may swap in the typed title, which
        // showSelected then displays. The returned record is thrown away.
        buildRecord()
        showSelected()
        switchToDurationMode()
    }

    protected fun deliver(record: TrackTimeRecordDetail) {
        callback?.invoke(record)
        dismiss()
    }

    private fun onSureClick() {
        if (binding.firstUI.visibility == View.VISIBLE) {
            onTitleConfirmed()
            return
        }
        // firstUI is gone at this point, so buildRecord keeps the title chosen in the first step.
        val record = buildRecord()
        // Values come from the labels: "01" and "30" give 3600000 + 1800000 = 5400000 ms.
        val duration = hours[binding.hourPicker.value].toLong() * 3600_000L + minutes[binding.minutePicker.value].toLong() * 60_000L
        val now = Date()
        record.setManual()
        record.duration = duration
        // The record ends now and starts duration milliseconds earlier, both written as ISO 8601
        // text. With 00:00, start and stop are the same instant.
        record.startTime = Date(now.time - duration).formatIso8601()
        record.stopTime = now.formatIso8601()
        deliver(record)
    }
}
