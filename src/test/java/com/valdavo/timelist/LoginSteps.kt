package com.valdavo.timelist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valdavo.timelist.module.login.LoginActivity
import java.io.OutputStream
import java.io.PrintStream

/**
 * Steps through the app's own screens that the account tests (and any test that needs a user)
 * take: from the launcher through the privacy consent to the login screen, and the guest login.
 */
object LoginSteps {

    /** Launches the app, agrees to the privacy policy and waits out the splash: the login screen. */
    fun openLogin(driver: AppDriver): LoginActivity {
        val splash = driver.launch() as FragmentActivity
        val privacy = splash.supportFragmentManager.findFragmentByTag("privacy_dialog")
        privacy?.requireView()?.findViewById<View>(R.id.enterBtn)?.performClick()
        return driver.advance(500) as LoginActivity
    }

    /** "Other login" list -> 试用, with the agreement ticked; returns once the login screen closed. */
    fun loginAsGuest(driver: AppDriver, login: LoginActivity) {
        login.findViewById<View>(R.id.privacyLayout).performClick()
        pickOtherLogin(driver, login, "试用")
        waitFor(driver, "guest login") { login.isDestroyed }
    }

    /** Opens the login screen's "other login" list and taps the item. */
    fun pickOtherLogin(driver: AppDriver, login: LoginActivity, item: String) {
        login.findViewById<View>(R.id.otherLogin).performClick()
        driver.settle()
        val dialog = login.supportFragmentManager.findFragmentByTag("login_dialog") as DialogFragment
        click(dialog.requireDialog().window!!.decorView, item)
        driver.settle()
    }

    /** Taps the text view that shows the text, anywhere under root. */
    fun click(root: View, text: String) {
        val view = find(root, text) ?: throw AssertionError("no view shows \"$text\"")
        view.performClick()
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

        fun lastCode(phone: String): String? =
            Regex("SMS to $phone: 验证码 (\\d+)").findAll(text).lastOrNull()?.groupValues?.get(1)
    }
}
