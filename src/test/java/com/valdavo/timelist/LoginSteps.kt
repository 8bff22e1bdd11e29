package com.valdavo.timelist

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.api.ApiClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.RangeMonthView
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.login.LoginActivity
import com.valdavo.timelist.module.login.LoginPasswordActivity
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.add.TaskAddDialog
import com.valdavo.timelist.module.task.widget.TaskDatePickBottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.Calendar

/**
 * Steps through the app's own screens that the tests take: from the launcher through the privacy
 * consent to the login screen, the "other login" list, waiting for server calls, the codes the
 * server replacement sends, adding a project or opening the add-task dialog, and the finger
 * gestures on a list or a month calendar.
 */
object LoginSteps {

    /** Launches the app, agrees to the privacy policy and waits out the splash: the login screen. */
    fun openLogin(driver: AppDriver): LoginActivity {
        val splash = driver.launch() as FragmentActivity
        val privacy = splash.supportFragmentManager.findFragmentByTag("privacy_dialog")
        privacy?.requireView()?.findViewById<View>(R.id.enterBtn)?.performClick()
        return driver.advance(500) as LoginActivity
    }

    /** Opens the login screen's "other login" list and taps the item. */
    fun pickOtherLogin(driver: AppDriver, login: LoginActivity, item: String) {
        login.findViewById<View>(R.id.otherLogin).performClick()
        driver.settle()
        val dialog = login.supportFragmentManager.findFragmentByTag("login_dialog") as DialogFragment
        GuestLogin.clickText(dialog.requireDialog().window!!.decorView, item)
        driver.settle()
    }

    fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /**
     * Server calls run on other threads: lets real time pass and runs the main looper until the
     * condition holds (10 s at most).
     */
    fun waitFor(driver: AppDriver, what: String, condition: () -> Boolean): Activity? {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
            driver.settle()
        }
        return driver.settle()
    }

    /** A phone user with a password (code and password through the app's ApiClient), logged in on the password screen. */
    fun enterAsMember(driver: AppDriver, phone: String): MainActivity {
        SmsInbox.listen()
        val api = ApiClient.instance.api
        api.sendCaptcha(phone).execute()
        val user = api.loginCaptcha(phone, SmsInbox.lastCode(phone)!!).execute().body()!!.data!!
        api.setPassword(user.uid, "secret").execute()
        val login = openLogin(driver)
        login.findViewById<View>(R.id.privacyLayout).performClick()
        pickOtherLogin(driver, login, "密码登录")
        val screen = driver.current<LoginPasswordActivity>()
        screen.findViewById<View>(R.id.privacyCheckBox).performClick()
        screen.findViewById<EditText>(R.id.accountEdit).setText(phone)
        screen.findViewById<EditText>(R.id.passwordEdit).setText("secret")
        screen.findViewById<View>(R.id.loginBtn).performClick()
        return waitFor(driver, "the main screen") { driver.current<Activity>() is MainActivity } as MainActivity
    }

    /** The drawer's add button, a name and the dialog's sure button: the new project, once the drawer shows it. */
    fun addProject(driver: AppDriver, main: MainActivity, name: String): Project {
        val count = main.projectListDrawerMenu.getItems().orEmpty().size
        main.findViewById<View>(R.id.addPageBtn).performClick()
        driver.settle()
        (main.supportFragmentManager.findFragmentByTag("project_add") as DialogFragment).requireView().apply {
            findViewById<EditText>(R.id.projectNameEditText).setText(name)
            findViewById<View>(R.id.sureBtn).performClick()
        }
        waitFor(driver, "the new project") { main.projectListDrawerMenu.getItems().orEmpty().size == count + 1 }
        return main.projectListDrawerMenu.getItems()!!.first { it.name == name }
    }

    /** As the home list's add button does (TaskListFragment2.showAddTaskDialog). */
    fun openAddTaskDialog(driver: AppDriver, main: MainActivity, project: Project): TaskAddDialog {
        TaskAddDialog.newInstance(project).show(main.supportFragmentManager, "add_task")
        driver.settle()
        return main.supportFragmentManager.findFragmentByTag("add_task") as TaskAddDialog
    }

    /** The add dialog's date button, then the date sheet's time switch, its clock set to hour:minute, and its confirm. */
    fun pickTime(driver: AppDriver, add: TaskAddDialog, hour: Int, minute: Int) {
        add.mBinding.bottomActionLayout.findViewById<View>(R.id.dateBtn).performClick()
        driver.settle()
        val picker = add.childFragmentManager.findFragmentByTag("date_pick") as TaskDatePickBottomSheetDialog
        picker.requireView().findViewById<View>(R.id.includeTimeSwitch).performClick()
        picker.requireView().findViewById<View>(R.id.startTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        picker.requireView().findViewById<View>(R.id.sureBtn).performClick()
        driver.settle()
    }

    /** Press the row, pick it up as ItemTouchHelper does on a long press, move once to y, lift. */
    fun drag(list: RecyclerView, row: View, y: Float) {
        val down = SystemClock.uptimeMillis()
        val x = row.width / 2f
        val startY = row.top + row.height / 2f
        fun touch(action: Int, at: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, at, 0))
        touch(MotionEvent.ACTION_DOWN, startY)
        (list.getItemDecorationAt(0) as ItemTouchHelper).startDrag(list.getChildViewHolder(row))
        touch(MotionEvent.ACTION_MOVE, startY + 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        touch(MotionEvent.ACTION_MOVE, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        touch(MotionEvent.ACTION_UP, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    /** The SMS the server replacement prints on System.out (its stand-in for sending SMS). */
    object SmsInbox {
        private val text = StringBuffer()

        init {
            val out = System.out
            System.setOut(PrintStream(object : OutputStream() {
                override fun write(b: Int) {
                    out.write(b)
                }

                override fun write(b: ByteArray, off: Int, len: Int) {
                    out.write(b, off, len)
                    text.append(String(b, off, len, Charsets.UTF_8))
                }
            }, true, "UTF-8"))
        }

        /** Call before the code is sent, so the print is caught. */
        fun listen() = Unit

        fun codes(phone: String): List<String> =
            Regex("SMS to $phone: 验证码 (\\d+)").findAll(text).map { it.groupValues[1] }.toList()

        fun lastCode(phone: String): String? = codes(phone).lastOrNull()
    }

    /** A tap on the day's cell of the month shown (6 rows of 7, from the week of the 1st). */
    fun tapDay(driver: AppDriver, calendarView: CalendarView, day: Calendar) {
        val month = (0 until calendarView.childCount).map { calendarView.getChildAt(it) }.first { it is RangeMonthView }
        month.draw(Canvas(Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888)))
        val first = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis(); set(Calendar.DAY_OF_MONTH, 1)
        }
        val start = (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 7) % 7)) }
        val index = Math.round((startOfDay(day) - startOfDay(start)) / 86_400_000.0).toInt()
        val x = (index % 7 + 0.5f) * month.width / 7
        val y = (index / 7 + 0.5f) * month.height / 6
        val now = SystemClock.uptimeMillis()
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        driver.settle()
    }

    private fun startOfDay(c: Calendar): Long = (c.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
