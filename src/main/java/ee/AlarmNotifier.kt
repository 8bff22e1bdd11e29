/*
 * Posts a high-priority notification for a due reminder, first creating its channel on Android O
 * and later. The reminder's id is both the notification id and the tap intent's request code, so
 * each reminder has one notification and one pending intent.
 */
package ee

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valdavo.timelist.R

/**
 * Posts the notification of a reminder that is due: the task's title and description, under the
 * reminder's id; a tap opens the app.
 */
object AlarmNotifier {

    const val CHANNEL_ID = "remind"

    fun show(title: String, desc: String?, aId: Int, context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so this can repeat
            // on every show.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "任务提醒", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_done_white_24dp)
            .setContentTitle(title)
            .setContentText(desc)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Without a launch intent the notification still posts, but a tap only dismisses it
        // through auto-cancel.
        if (launch != null) {
            builder.setContentIntent(
                PendingIntent.getActivity(context, aId, launch, PendingIntent.FLAG_IMMUTABLE)
            )
        }
        // A later reminder with the same aId replaces this notification.
        manager.notify(aId, builder.build())
    }
}
