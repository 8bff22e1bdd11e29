/*
 * Decides how to enter the focus screen from a fragment, through one lazily created shared
 * instance. When the timer is active it compares the requested work with the stored record by tid:
 * a match opens the focus screen with the new work, and a mismatch shows FocusInProgressDialog to
 * either return to the running focus or stop it and start the new work. startFocusForTask first
 * builds a record from a task and its project.
 */
package com.valdavo.timelist.module.focus

import androidx.fragment.app.Fragment
import app.player.ExoPlayerWrapper
import app.util.formatIso8601
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.ShortUuid
import focus.DialogUtils
import timer.TimerManager2
import java.util.Date

/**
 *  页面跳转辅助类
 */
class FocusHelper {
  companion object {
    /**
     * Created on first access under a lock, so concurrent callers get the same instance.
     */
    val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FocusHelper() }
  }

  /**
   * Stops the timer and fades out any playing audio before other work takes over.
   */
  private fun stopFocus() {
    TimerManager2.instance.stopTimer()
    ExoPlayerWrapper.getInstance().let {
      if (it.isPlaying) {
        it.fadeOutAndStop()
      }
    }
  }

  fun getUserId(): String {
    return UserSession.getInstance().getUid()
  }

  fun startFocusForTask(fragment: TLBaseFragment, task: Task?, project: Project?) {
    // If either the task or the project is null, nothing happens.
    if (task != null && project != null) {
      val focus = TrackTimeRecordDetail(
        trackId = ShortUuid.generate(),
        title = task.title,
        uid = task.uid,
        tid = task.tid,
        startTime = Date().formatIso8601(),
        status = 2,
        entryType = "task",
        pid = project.pid,
        pName = project.name,
        pCover = project.cover
      )
      instance.startFocus(fragment, focus, project)
    }
  }

  fun startFocus(fragment: Fragment, work: TrackTimeRecordDetail? = null, project: Project? = null) {
    if (TimerManager2.instance.isActive) {
      val ot = TimerManager2.readRecord(getUserId())
      // Null tids compare equal too: with no work passed and no stored record, null == null holds
      // and the screen opens directly.
      if (work?.tid == ot?.tid) {
        FocusActivity.start(fragment.requireContext(), work, project)
      } else {
        // Confirm reopens without a record, so start falls back to the timer's temporary record;
        // cancel stops the timer and any playing audio first, then launches the new work.
        DialogUtils.show(FocusInProgressDialog(), ot?.title, fragment, {
          FocusActivity.start(fragment.requireContext())
        }, {
          stopFocus()
          work?.trackId = ""
          FocusActivity.start(fragment.requireContext(), work, project)
        })
      }
    } else {
      // The trackId generated in startFocusForTask is replaced by an empty string before launch,
      // here and on the dialog's cancel path.
      work?.trackId = ""
      FocusActivity.start(fragment.requireContext(), work, project)
    }
  }
}
