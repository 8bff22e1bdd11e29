/*
 * Reacts to timer events by fading out and stopping the shared player when the timer finishes or
 * is cancelled, if it is still playing, and ignores the other timer events.
 */
package app.player

import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import timer.TimerCallback

class PlaybackCallback : TimerCallback {

    override fun onFinish() {
        val exoPlayer = ExoPlayerWrapper.getInstance()
        if (exoPlayer.isPlaying) {
            exoPlayer.fadeOutAndStop()
        }
    }

    override fun onCancel() {
        val exoPlayer = ExoPlayerWrapper.getInstance()
        if (exoPlayer.isPlaying) {
            exoPlayer.fadeOutAndStop()
        }
    }

    override fun onTick(msTime: Long) {

    }

    override fun onResume2() {

    }

    override fun onRecordUpdate(recordDetail: TrackTimeRecordDetail) {

    }
}
