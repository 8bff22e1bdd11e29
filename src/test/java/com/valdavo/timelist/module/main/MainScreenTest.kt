/*
 * Goes from the app's launch through the privacy dialog, the login screen and the login dialog's
 * "试用" entry to the main screen as a trial user. It then checks that a second launch goes straight
 * to the main screen, and that the Mine tab shows the trial greeting. enterAsGuest does the clicks
 * in the order the screens appear. After the guest entry it uses waitFor, which sleeps in real
 * time and settles the driver until MainActivity is on top, since the login reaches the server
 * from other threads. find searches a view tree for a TextView with exactly the given text.
 */
package com.valdavo.timelist.module.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.R
import com.valdavo.timelist.module.login.LoginActivity
import com.valdavo.timelist.module.mine.MineFragment
import com.valdavo.timelist.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TimeListServer

/** From the launcher: try the app as a guest, the main screen and its Mine tab. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val driver = AppDriver()

    @Before
    fun startServer() {
        // Runs before every test, so the server is up before the guest login reaches it.
        TimeListServer.startShared()
    }

    /** Privacy -> login -> agreement ticked -> other login -> 试用 -> the main screen. */
    private fun enterAsGuest(): MainActivity {
        val splash = driver.launch() as FragmentActivity
        // The privacy dialog is found by its "privacy_dialog" tag; the !! fails the test if the
        // splash screen has not shown it.
        splash.supportFragmentManager.findFragmentByTag("privacy_dialog")!!
            .requireView().findViewById<View>(R.id.enterBtn).performClick()
        // Moves the driver clock 500 ms on, after which the screen on top must be LoginActivity.
        val login = driver.advance(500) as LoginActivity
        // The agreement row is ticked before "other login" is pressed, following the order in the
        // doc comment above.
        login.findViewById<View>(R.id.privacyLayout).performClick()
        login.findViewById<View>(R.id.otherLogin).performClick()
        driver.settle()
        val list = login.supportFragmentManager.findFragmentByTag("login_dialog") as DialogFragment
        // The login dialog's views live in its own window, so the "试用" text is searched from that
        // window's decor view.
        find(list.requireDialog().window!!.decorView, "试用")!!.performClick()
        return waitFor { driver.current<Activity>() is MainActivity } as MainActivity
    }

    @Test
    fun guestLoginOpensMainScreenAndNextStartGoesStraightThere() {
        val main = enterAsGuest()
        assertTrue(UserSession.instance.currentUser!!.isTrial())
        assertNotNull(main.findViewById(R.id.fragmentContainer))

        // A fresh AppDriver launches the app again; reaching MainActivity after 500 ms shows that
        // the guest login from the first launch is still in effect.
        val second = AppDriver()
        second.launch()
        assertTrue(second.advance(500) is MainActivity)
    }

    @Test
    fun mineTabShowsTheTrialGreeting() {
        val main = enterAsGuest()
        main.findViewById<View>(R.id.mineTab).performClick()
        driver.settle()
        val mine = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_MINE) as MineFragment
        assertNotNull(find(mine.requireView(), "登录享受更多服务"))
        // The bottom navigation's selected item must follow the tab that was clicked.
        assertEquals(R.id.mineTab, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }

    /**
     * Depth-first search in child order; it returns the first TextView whose whole text equals the
     * given string, or null.
     */
    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** Server calls run on other threads: lets real time pass and runs the looper (10 s at most). */
    private fun waitFor(condition: () -> Boolean): Activity? {
        // The 10 s limit is measured in wall-clock time, not in the driver's clock.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // The 10 ms sleep gives the server threads real time to run before the looper is
            // settled again.
            Thread.sleep(10)
            driver.settle()
        }
        // After the condition holds, a last settle() returns the screen on top so the caller can
        // cast it.
        return driver.settle()
    }
}
