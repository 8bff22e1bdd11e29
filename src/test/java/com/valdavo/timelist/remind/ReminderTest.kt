/*
 * Checks task reminders against Robolectric's shadow `AlarmManager` and `NotificationManager`.
 * `ReminderScheduler.schedule` (or the add dialog) sets an alarm. `fireNextAlarm` takes that
 * alarm, sends its pending broadcast and settles the looper, so the receiver posts a notification
 * that the tests read back. The tests also check whether a further alarm was set. One test shifts
 * the default time zone, and `@After` restores the zone captured when the instance was built.
 */
package com.valdavo.timelist.remind

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.add.TaskAddDialog
import ee.ReminderScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TimeListServer
import java.util.Calendar
import java.util.TimeZone

/** A task reminder is an alarm; when it goes off the receiver posts the notification. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    private val driver = AppDriver()

    @Before
    fun startServer() {
        TimeListServer.startShared()
    }

    /**
     * Read before any test body runs, so it holds the zone the test started with.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Getters, so every use fetches the shadow from the current app instead of caching one.
     */
    private val alarms get() = shadowOf(driver.app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(driver.app().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Goes off the way the system does it: the alarm's pending broadcast is sent, the looper runs. */
    private fun fireNextAlarm(): Long {
        // `nextScheduledAlarm` removes the alarm it returns from the shadow's list. A later read
        // therefore sees only alarms that were set again, which is what the null check in the
        // one-off test relies on.
        val alarm = alarms.nextScheduledAlarm ?: throw AssertionError("no alarm scheduled")
        // Sending the `PendingIntent` delivers the broadcast, and `settle` runs the looper so the
        // receiver actually handles it.
        alarm.operation!!.send()
        driver.settle()
        // Returns the trigger time so callers can check when the alarm was scheduled for.
        return alarm.triggerAtTime
    }

    @Test
    fun oneOffReminderPostsItsNotification() {
        GuestLogin.toMain(driver)
        val at = System.currentTimeMillis() + 60_000
        // The id passed here is the id the posted notification is looked up by below.
        ReminderScheduler.schedule(driver.app(), 7, at, "交周报", "下午五点前", RemindRepeatMode.NO_REPEAT.value)
        assertEquals(at, fireNextAlarm())

        val posted = shadowOf(notifications.getNotification(7))
        assertEquals("交周报", posted.contentTitle)
        assertEquals("下午五点前", posted.contentText)
        // A one-off reminder sets no further alarm.
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun repeatingRemindersAreSetAgainAtTheSameTime() {
        GuestLogin.toMain(driver)
        val first = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }
        ReminderScheduler.schedule(driver.app(), 8, first.timeInMillis, "跑步", null, RemindRepeatMode.DAY.value)
        fireNextAlarm()
        assertNotNull(notifications.getNotification(8))

        // This second `nextScheduledAlarm` read takes the alarm the receiver set again after
        // firing. For example, if the first alarm is at 10:05 today, the next must be at 10:05
        // tomorrow.
        val next = Calendar.getInstance().apply { timeInMillis = alarms.nextScheduledAlarm!!.triggerAtTime }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR))
        assertEquals(first.get(Calendar.HOUR_OF_DAY), next.get(Calendar.HOUR_OF_DAY))
        assertEquals(first.get(Calendar.MINUTE), next.get(Calendar.MINUTE))

    }

    /**
     * The add dialog's recommended-time chip ("今天 …") gives the new task its reminder: the alarm
     * is set at that hour, and when it goes off the task's title and note are shown.
     */
    @Test
    fun reminderChosenInTheAddDialogPostsItsNotification() {
        // A zone where it is now noon, so the chip recommends 15 o'clock today (the hours after the next one).
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset is 12 minus the UTC hour. For example, at 20:00 UTC it gives `GMT-08:00`,
        // where local time is 12. `%+03d` always writes the sign and two digits, so the offset
        // ranges from -11 to +12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)))
        val main = GuestLogin.toMain(driver) as MainActivity
        main.findViewById<View>(R.id.inbox).performClick()
        main.findViewById<View>(R.id.taskAddBtn).performClick()
        driver.settle()
        // The add dialog is a child of the home tab fragment, found under the tag `add_task`. The
        // cast throws if the dialog is not shown.
        val dialog = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME)!!.childFragmentManager.findFragmentByTag("add_task") as TaskAddDialog
        val form = dialog.mBinding.normalView
        form.taskTitleEdit.setText("交房租")
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.descBtn).performClick()
        form.taskDescEdit.setText("转给房东")
        val chips = form.findViewById<RecyclerView>(R.id.guessListView)
        // Takes the first chip whose label starts with the prefix that the test comment quotes.
        // `first` throws if no such chip is shown.
        val chip = (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { chipText(it).startsWith("今天 ") }
        chip.performClick()
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        // `peekNextScheduledAlarm` leaves the alarm in place, so `fireNextAlarm` can still take
        // and send it.
        LoginSteps.waitFor(driver, "the reminder's alarm") { alarms.peekNextScheduledAlarm() != null }

        val at = Calendar.getInstance().apply { timeInMillis = fireNextAlarm() }
        // With the noon zone set above, the chosen chip must have scheduled 15 o'clock.
        assertEquals(15, at.get(Calendar.HOUR_OF_DAY))
        // `single` asserts that exactly one notification was posted.
        val posted = shadowOf(notifications.allNotifications.single())
        assertEquals("交房租", posted.contentTitle)
        assertEquals("转给房东", posted.contentText)
    }

    /**
     * Assumes each chip is a `ViewGroup` whose first child is a `TextView`; the casts throw
     * otherwise.
     */
    private fun chipText(chip: View): String =
        ((chip as ViewGroup).getChildAt(0) as TextView).text.toString()
}
