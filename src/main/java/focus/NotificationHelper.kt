/*
 * Each instance holds a title and text, and posts or cancels the focus notification under one id,
 * which is 1001 unless given. build creates the low-importance focus channel on Android O and
 * later. It returns a builder that callers can change before passing it to show.
 */
package focus

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valdavo.timelist.R

/** One notification of the focus channel: build it, then show it under its id. */
class NotificationHelper(
    private val context: Context,
    private val title: String?,
    private val text: String?,
    private val notificationId: Int = FOCUS_NOTIFICATION_ID
) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun build(): NotificationCompat.Builder? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance makes the channel's repeated updates silent.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "专注", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.tl_ic_track_focus)
            .setContentTitle(title)
            .setContentText(text)
    }

    /** A null builder shows nothing. */
    fun show(builder: NotificationCompat.Builder?) {
        builder ?: return
        manager.notify(notificationId, builder.build())
    }

    /**
     * Because the id is fixed, any instance can cancel what another one posted, whatever its title
     * or text.
     */
    fun cancel() {
        manager.cancel(notificationId)
    }

    companion object {
        const val CHANNEL_ID = "focus"
        const val FOCUS_NOTIFICATION_ID = 1001
    }
}
