package com.valdavo.timelist.remind

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import ee.ReminderScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TimeListServer
import java.util.Calendar

/** Job 20: a task reminder is an alarm; when it goes off the receiver posts the notification. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    private val driver = AppDriver()

    @Before
    fun startServer() {
        TimeListServer.startShared()
    }

    private val alarms get() = shadowOf(driver.app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(driver.app().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Goes off the way the system does it: the alarm's pending broadcast is sent, the looper runs. */
    private fun fireNextAlarm(): Long {
        val alarm = alarms.nextScheduledAlarm ?: throw AssertionError("no alarm scheduled")
        alarm.operation!!.send()
        driver.settle()
        return alarm.triggerAtTime
    }

    @Test
    fun oneOffReminderPostsItsNotification() {
        GuestLogin.toMain(driver)
        val at = System.currentTimeMillis() + 60_000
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

        val next = Calendar.getInstance().apply { timeInMillis = alarms.nextScheduledAlarm!!.triggerAtTime }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR))
        assertEquals(first.get(Calendar.HOUR_OF_DAY), next.get(Calendar.HOUR_OF_DAY))
        assertEquals(first.get(Calendar.MINUTE), next.get(Calendar.MINUTE))

    }
}
