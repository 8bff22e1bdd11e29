/*
 * Runs a focus session screen. The user picks a duration from a number picker and starts a
 * count-down or count-up timer through the shared TimerManager2, with optional looping audio
 * through the shared ExoPlayerWrapper. The record and project are read from the arguments and
 * bound to FocusViewModel in onActivityCreated, where the fragment also registers as timer
 * callback and player listener; onDestroy removes both. Action-view events drive the timer and
 * player, and timer callbacks drive the animated progress view. Mode, duration, sound and scene
 * media come from FocusModeConfig, FocusConfig and FocusSceneConfig.
 */
package com.valdavo.timelist.module.focus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.FocusSceneFragmentBinding
import app.player.ExoPlayerWrapper
import app.track3.showTrackManualTaskPickDialog
import app.util.ScreenWakeLock
import com.google.android.exoplayer2.Player
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.focus.sceneselect.FocusSceneSelectActivity
import com.valdavo.timelist.module.focus.setting.FocusConfig
import com.valdavo.timelist.module.focus.setting.FocusSettingActivity
import com.valdavo.timelist.module.track.dialog.TrackManualTaskPickDialog
import com.valdavo.timelist.utilities.ShortUuid
import focus.FocusViewModel
import timer.DurationFormat
import timer.TimerCallback
import timer.TimerManager2
import java.util.Date

class FocusSceneFragment : TLBaseFragment(), TimerCallback,
    FocusController.OnFocusActionListener,
    Player.EventListener {

    val viewModel: FocusViewModel by viewModels()
    private lateinit var mBinding: FocusSceneFragmentBinding

    /**
     * Read from the arguments on each access under the keys that newInstance writes; null when
     * there are no arguments or nothing was stored.
     */
    private val project: Project?
        get() = arguments?.getParcelable("project")

    private val recordDetail: TrackTimeRecordDetail?
        get() = arguments?.getParcelable("record")

    companion object {
        // Only the keys "sceneName", "record" and "project" are written; record defaults to null,
        // and the two parcelables are read back by the getters above.
        fun newInstance(
            sceneName: String,
            record: TrackTimeRecordDetail? = null,
            project: Project?
        ): FocusSceneFragment {
            val f = FocusSceneFragment()
            val args = Bundle()
            args.putString("sceneName", sceneName)
            args.putParcelable("record", record)
            args.putParcelable("project", project)
            f.arguments = args
            return f
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // returning from the focus settings screen
        if (203 == requestCode && resultCode == Activity.RESULT_OK) {
            reloadSettings()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding must come first, because showRecordName reads viewModel.currentRecord.
        viewModel.bindRecord(recordDetail, project)
        showRecordName(viewModel.currentRecord)

        // Any stored mode other than "count_down" means count-up, and both views are told the same
        // mode.
        viewModel.isCountDown = FocusModeConfig.getFocusMode() == "count_down"
        mBinding.focusAnimView.setCountDown(viewModel.isCountDown)
        mBinding.focusActionView.setCountDown(viewModel.isCountDown)

        // These registrations are paired with the removals in onDestroy.
        TimerManager2.instance.addCallback(this)
        ExoPlayerWrapper.getInstance().addListener(this)

        if (viewModel.isCountDown) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so onActivityCreated, onViewCreated and onResume rely on this
        // running before them.
        mBinding = FocusSceneFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        TimerManager2.instance.removeCallback(this)
        ExoPlayerWrapper.getInstance().removeListener(this)
        ScreenWakeLock.releaseWakeLock(context)
        // Audio is faded out only when no timer is active; with a timer still running, playback
        // continues after this screen is destroyed.
        if (!TimerManager2.instance.isActive &&
            ExoPlayerWrapper.getInstance().isPlaying
        ) {
            ExoPlayerWrapper.getInstance().fadeOutAndStop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a scene chosen in FocusSceneSelectActivity shows on return.
        mBinding.focusBaseBgView.loadBackground(FocusSceneConfig.getImageRes())
        // The keep-screen-on setting is applied on every resume; the wake lock is released in onDestroy.
        ScreenWakeLock.applyWakeLock(FocusConfig.isScreenWakelockOpen, context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            focusModeBtn.setOnClickListener { showModePicker() }
            soundSceneBtn.setOnClickListener { FocusSceneSelectActivity.start(context) }
            closeBtn.setOnClickListener { activity?.finish() }
            settingBtn.setOnClickListener { FocusSettingActivity.start(this@FocusSceneFragment) }

            // The picker range runs from 1 to the number of options; with 4 options it spans 1 to
            // 4.
            val options = this@FocusSceneFragment.viewModel.durationOptions
            focusAnimView.setNumberPicker(options)
            focusAnimView.setMinValue(1)
            focusAnimView.setMaxValue(options.size)
            focusAnimView.setDefValue(this@FocusSceneFragment.viewModel.getSelectedPosition())
            focusActionView.setOnFocusActionListener(this@FocusSceneFragment)

            // Choosing another task rebinds the view model, updates the title and hands the task
            // to the timer through resumeRecord.
            focusTitleLayout.setOnClickListener {
                val dialog = TrackManualTaskPickDialog()
                dialog.showTrackManualTaskPickDialog(this@FocusSceneFragment, this@FocusSceneFragment.viewModel.currentRecord, project) { task ->
                    this@FocusSceneFragment.viewModel.bindRecord(task, project)
                    showRecordName(task)
                    TimerManager2.instance.resumeRecord(task)
                }
            }
        }
    }

    override fun onFocusStart() {
        // Here the timer and audio are paused rather than started; starting happens in
        // onFocusFinish.
        TimerManager2.instance.pauseTimer()
        if (ExoPlayerWrapper.getInstance().isPlaying) {
            ExoPlayerWrapper.getInstance().pause()
        }
    }

    override fun onFocusFinish() {
        // The selection is converted to milliseconds, kept on the record as its duration and used
        // in seconds as the progress maximum; 1,500,000 ms gives a maximum of 1500.
        val value = mBinding.focusAnimView.getSelectedValue()
        viewModel.setSelectedIndexValue(mBinding.focusAnimView.getSelectedPosition())
        viewModel.startDate = Date()
        val millis = DurationFormat.parseMinutesToMillis(value)
        mBinding.focusAnimView.setProgressMax((millis / 1000).toInt())
        viewModel.currentRecord?.duration = millis
        // isRunning is set in onFinish, so a session started after a completed one gets a freshly
        // generated trackId.
        if (viewModel.isRunning) {
            viewModel.currentRecord?.trackId = ShortUuid.generate()
        }
        if (viewModel.isCountDown) {
            TimerManager2.instance.startCountDown(viewModel.currentRecord)
        } else {
            TimerManager2.instance.startCountUp(viewModel.currentRecord)
        }
        mBinding.focusAnimView.confirm()

        // Audio starts only when sound is enabled and nothing is playing, so a running track is
        // not restarted; repeat-one keeps it looping.
        if (FocusConfig.isSoundOpen) {
            val wrapper = ExoPlayerWrapper.getInstance()
            if (!wrapper.isPlaying) {
                wrapper.setRepeatOne()
                wrapper.playRawResource(FocusSceneConfig.getAudioRes())
                wrapper.play()
            }
        }
    }

    override fun onFinish() {
        // isRunning is set here, and it controls whether the next onFocusFinish assigns a new
        // trackId.
        mBinding.focusAnimView.hide()
        mBinding.focusActionView.start()
        showToast("专注已完成")
        viewModel.isRunning = true
        viewModel.refreshTotalTime()
        // DialogFragment.show commits a transaction, which throws IllegalStateException after
        // state is saved, so the dialog is skipped then.
        if (!childFragmentManager.isStateSaved) showFinishDialog()
    }

    /** The finish screen: rest (nothing times it), the next session at once, or leave. */
    private fun showFinishDialog() {
        val dialog = FocusFinishFragment()
        // Shows the elapsed time at the moment the session finished.
        dialog.duration = TimerManager2.instance.elapsedTime
        dialog.listener = object : FocusFinishFragment.FinishListener {
            override fun onContinue() = dialog.dismiss()
            override fun onRestart() {
                dialog.dismiss()
                // Simulates a tap on the start button so a restart follows the same path as a user
                // start.
                mBinding.focusActionView.findViewById<View>(com.valdavo.timelist.R.id.focusStart).performClick()
            }
            override fun onDone() {
                dialog.dismiss()
                activity?.finish()
            }
        }
        dialog.show(childFragmentManager, "focus_finish")
    }

    override fun onTick(totalTime: Long) {
        mBinding.focusAnimView.updateTime(totalTime)
    }

    override fun onRestStart() {
        // Rest clears the timer and resumes audio only if it is not already playing.
        TimerManager2.instance.clearTimer()
        if (!ExoPlayerWrapper.getInstance().isPlaying) {
            ExoPlayerWrapper.getInstance().play()
        }
    }

    override fun onRestFinish() {
        // Ending rest stops the timer and fades out any playing audio.
        TimerManager2.instance.stopTimer()
        if (ExoPlayerWrapper.getInstance().isPlaying) {
            ExoPlayerWrapper.getInstance().fadeOutAndStop()
        }
    }

    override fun onFocusCancel() {
        // Cancel resets the progress view before stopping audio and the timer.
        mBinding.focusAnimView.reset()
        if (ExoPlayerWrapper.getInstance().isPlaying) {
            ExoPlayerWrapper.getInstance().fadeOutAndStop()
        }
        TimerManager2.instance.stopTimer()
    }

    private fun saveCurrentRecord() {
        onFocusFinish()
    }

    private fun showModePicker() {
        // The dialog opens on the current mode; a choice is stored in the view model, persisted
        // through FocusModeConfig and applied to both views.
        val dialog = FocusModePickerDialog()
        dialog.selectedMode = viewModel.isCountDown
        dialog.listener = (object : FocusModePickerDialog.ModePickerListener {
            override fun onModeSelected(countDown: Boolean) {
                viewModel.isCountDown = countDown
                FocusModeConfig.setCountDownMode(countDown)
                onCountDownChanged(countDown)
            }
        })
        dialog.show(childFragmentManager, "focus_mode")
    }

    private fun onCountDownChanged(countDown: Boolean) {
        mBinding.focusAnimView.setCountDown(countDown)
        mBinding.focusActionView.setCountDown(countDown)
        // While a timer is active, count-down puts the action view in its start state and count-up
        // puts it in its resume state.
        if (TimerManager2.instance.isActive) {
            if (countDown) {
                mBinding.focusActionView.start()
            } else {
                mBinding.focusActionView.resume()
            }
        }
    }

    private fun reloadSettings() {
        // Re-reads the duration from FocusConfig and moves the picker's default to its position.
        viewModel.setSelectedValue(FocusConfig.focusDuration)
        mBinding.focusAnimView.setDefValue(viewModel.getSelectedPosition())
    }

    override fun onRecordUpdate(recordDetail: TrackTimeRecordDetail) {
        super.onRecordUpdate(recordDetail)
        val timerManager = TimerManager2.instance
        val isActive = timerManager.isActive
        // With no active timer, both views return to their idle state.
        if (!isActive) {
            mBinding.focusAnimView.reset()
            mBinding.focusActionView.start()
        } else {
            // Resyncs the views with the running timer: the selected value comes from elapsed
            // minutes and the progress maximum from elapsed seconds, so 600,000 ms elapsed gives a
            // maximum of 600, and the remaining time is drawn.
            val elapsedTime = timerManager.elapsedTime
            val remainingTime = timerManager.remainingTime
            val value = DurationFormat.formatMinutes(elapsedTime)
            viewModel.setSelectedValue(value)

            mBinding.focusAnimView.reset()
            mBinding.focusAnimView.setProgressMax((elapsedTime / 1000).toInt())
            mBinding.focusAnimView.updateTime(remainingTime)
            mBinding.focusAnimView.confirm()
            mBinding.focusActionView.resume()
            // A paused timer is shown paused after the resume call above, so the last action-view
            // state matches the timer.
            if (timerManager.isPaused) {
                mBinding.focusAnimView.confirm()
                mBinding.focusActionView.pause()
            }
        }
    }

    private fun showRecordName(recordDetail: TrackTimeRecordDetail?) {
        // A null record leaves the shown project name unchanged.
        if (recordDetail == null) {
            return
        }
        viewModel.projectNameField.set(recordDetail.pName)
    }
}
