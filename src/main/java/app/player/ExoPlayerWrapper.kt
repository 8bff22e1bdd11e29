/*
 * Owns one process-wide ExoPlayer, built on the application context with long buffering limits and
 * adaptive track selection, and exposes simple controls over it. Callers load a raw resource with
 * playRawResource, which only prepares it, then start it with play. pause, stop and fadeOutAndStop
 * end playback, and the last two also rewind to the start. State is read from the player on each
 * call, so the wrapper keeps nothing besides the player and the context.
 */
package app.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Application
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.valdavo.timelist.utilities.AppContext

class ExoPlayerWrapper {

    private val context: Application = AppContext.getApplication()

    private var player: SimpleExoPlayer

    companion object {
        /**
         * SYNCHRONIZED lazy creation builds exactly one wrapper even when several threads ask for
         * it first at once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExoPlayerWrapper()
        }

        /**
         * Renamed for the JVM because the instance property's getter already takes the name
         * getInstance.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    init {
        // Buffers at least 300000 ms (five minutes) and at most 600000 ms (ten minutes) of media,
        // keeping the library defaults for how much must be buffered before playback starts or
        // resumes.
        val loadControl: DefaultLoadControl =
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    300000,
                    600000,
                    DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                    DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                )
                .createDefaultLoadControl()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)
        player = SimpleExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .build()
    }

    fun addListener(listener: Player.EventListener) {
        player.addListener(listener)
    }

    /**
     * Any state outside the four known constants yields an empty string.
     */
    fun getPlaybackStateName(): String {
        return when (playbackState) {
            Player.STATE_IDLE -> "idle"
            Player.STATE_BUFFERING -> "buffering"
            Player.STATE_READY -> "ready"
            Player.STATE_ENDED -> "ended"
            else -> ""
        }
    }

    val playbackState: Int
        get() = player.playbackState

    fun getExoPlayer(): ExoPlayer {
        return player
    }

    fun isIdle(): Boolean = player.playbackState == Player.STATE_IDLE

    /**
     * Buffering counts as playing here, because only the idle and ended states are excluded.
     */
    val isPlaying: Boolean
        get() = player.playWhenReady && player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED

    /**
     * Does nothing if playback was not requested, leaving the player untouched.
     */
    fun pause() {
        if (player.playWhenReady) {
            player.playWhenReady = false
        }
    }

    fun play() {
        player.playWhenReady = true
    }

    /**
     * Prepares the item but does not start it, so play starts it unless playWhenReady is already
     * true.
     */
    fun playRawResource(resourceId: Int) {
        val mediaItem: MediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(resourceId))
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    fun stop() {
        // Clearing playWhenReady first means a later prepare does not resume on its own.
        player.playWhenReady = false
        player.stop()
        player.seekTo(0)
    }

    fun removeListener(eventListener: Player.EventListener) {
        player.removeListener(eventListener)
    }

    fun setRepeatOne() {
        player.repeatMode = Player.REPEAT_MODE_ONE
    }

    fun setPlaybackSpeed(speed: Float) {
        // Pitch stays at 1, so the speed changes without raising or lowering the sound.
        val playbackParameters = PlaybackParameters(speed, 1f)
        player.playbackParameters = playbackParameters
    }

    fun setVolume(volume: Float) {
        player.volume = volume
    }


    /**
     * Must run on a thread with a Looper, since ValueAnimator requires one. The volume ramps from
     * its current level to 0 over 1500 ms, and then the player stops and rewinds.
     */
    fun fadeOutAndStop() {
        val originVolume = player.volume
        val animator = ValueAnimator.ofFloat(originVolume, 0f)
        animator.duration = 1500L
        animator.addUpdateListener { valueAnimator ->
            val currentVolume = valueAnimator.animatedValue as Float
            player.volume = currentVolume
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                player.playWhenReady = false
                player.stop()
                player.seekTo(0)
                // Restores the volume captured at the start so the next playback is not silent.
                player.volume = originVolume
            }
        })
        animator.start()
    }


    class PlayerEventListener : Player.EventListener {

    }

}
