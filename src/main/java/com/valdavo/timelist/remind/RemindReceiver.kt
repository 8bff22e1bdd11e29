/*
 * Handles broadcasts for reminders and does nothing on the boot-completed action. For the alarm
 * action it reads the reminder from the intent extras and shows its notification through
 * AlarmNotifier. It then logs the alarm id and, for a repeating reminder, asks ReminderScheduler
 * for the next occurrence, which carries the same extras forward.
 */
package com.valdavo.timelist.remind

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ee.AlarmNotifier
import ee.ReminderScheduler
import logging.Logger
import java.util.Calendar

class RemindReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        when (action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                // Nothing is done on boot
            }
            "com.valdavo.efficientlist.alarm" -> {
                // A missing aId or date falls back to -1, but a missing title makes the non-null
                // assertion throw, so neither the notification nor the rescheduling happens.
                val aId = intent!!.getIntExtra("aId", -1)
                val date = intent.getLongExtra("date", -1)
                val title = intent.getStringExtra("title")!!
                val desc = intent.getStringExtra("desc")
                val repeatMode =
                    intent.getIntExtra("repeatMode", RemindRepeatMode.NO_REPEAT.value)
                fireAlarm(title, desc, aId, context)
                // Runs after the notification is shown, and passes the same aId, so each repeat
                // reuses the same alarm identity.
                scheduleNextRepeat(context, date, title, desc, aId, repeatMode)
            }
        }
    }

    private fun fireAlarm(title: String, desc: String?, aId: Int, context: Context) {
        AlarmNotifier.show(title, desc, aId, context)
        Logger.tagged("tl_dev").info("onAlarm aId=$aId")
    }

    // Schedules the next alarm at the same time of day, according to the repeat mode
    private fun scheduleNextRepeat(context: Context, date: Long, title: String, desc: String?, aId: Int, repeatMode: Int) {
        val formerCal = Calendar.getInstance()
        formerCal.timeInMillis = date

        // The next time starts from now, not from the old date; only the hour and minute are
        // copied, so seconds and milliseconds stay at the current values. For example, a Monday
        // 08:30 daily reminder firing late on Tuesday becomes Wednesday 08:30.
        val newCal = Calendar.getInstance()
        newCal.set(Calendar.HOUR_OF_DAY, formerCal.get(Calendar.HOUR_OF_DAY))
        newCal.set(Calendar.MINUTE, formerCal.get(Calendar.MINUTE))

        // Any mode not matched below, such as NO_REPEAT, schedules nothing, which ends the repeat
        // chain.
        if (repeatMode == RemindRepeatMode.DAY.value) {
            newCal.add(Calendar.DAY_OF_MONTH, 1)
            ReminderScheduler.schedule(context, aId, newCal.timeInMillis, title, desc, repeatMode)
        } else if (repeatMode == RemindRepeatMode.WEEK.value) {
            newCal.add(Calendar.DAY_OF_MONTH, 7)
            ReminderScheduler.schedule(context, aId, newCal.timeInMillis, title, desc, repeatMode)
        } else if (repeatMode == RemindRepeatMode.MONTH.value) {
            // Calendar clamps the day when the next month is shorter, so January 31 becomes the
            // last day of February.
            newCal.add(Calendar.MONTH, 1)
            ReminderScheduler.schedule(context, aId, newCal.timeInMillis, title, desc, repeatMode)
        } else if (repeatMode == RemindRepeatMode.YEAR.value) {
            newCal.add(Calendar.YEAR, 1)
            ReminderScheduler.schedule(context, aId, newCal.timeInMillis, title, desc, repeatMode)
        } else if (repeatMode == RemindRepeatMode.WORKDAY.value) {
            // Friday becomes Saturday and then moves 2 days to Monday; Saturday becomes Sunday and
            // then moves 1 day to Monday.
            newCal.add(Calendar.DAY_OF_MONTH, 1)
            // Skip the weekend to the next Monday
            val dow = newCal.get(Calendar.DAY_OF_WEEK)
            when (dow) {
                Calendar.SATURDAY -> newCal.add(Calendar.DAY_OF_MONTH, 2)
                Calendar.SUNDAY -> newCal.add(Calendar.DAY_OF_MONTH, 1)
            }
            ReminderScheduler.schedule(context, aId, newCal.timeInMillis, title, desc, repeatMode)
        }
    }
}
