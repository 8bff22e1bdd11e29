package ee

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.valdavo.timelist.remind.RemindReceiver

/**
 * Sets the system alarm of one reminder: at timeMillis RemindReceiver gets the alarm broadcast
 * with the reminder's id, time, title, description and repeat mode. A reminder id has one alarm;
 * scheduling it again replaces the earlier one.
 */
object ReminderScheduler {

    const val ACTION_ALARM = "com.valdavo.efficientlist.alarm"

    fun schedule(context: Context, aId: Int, timeMillis: Long, title: String, desc: String?, repeatMode: Int) {
        val intent = Intent(context, RemindReceiver::class.java)
            .setAction(ACTION_ALARM)
            .putExtra("aId", aId)
            .putExtra("date", timeMillis)
            .putExtra("title", title)
            .putExtra("desc", desc)
            .putExtra("repeatMode", repeatMode)
        val pending = PendingIntent.getBroadcast(
            context, aId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, pending)
    }
}
