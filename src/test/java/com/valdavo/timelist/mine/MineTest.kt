/*
 * Drives the app from launch as a guest up to the Mine tab, then checks each entry: picking a
 * theme, the feedback page, the about page and the rate button. One AppDriver holds the current
 * screen; each tap is followed by settle, so the next screen becomes current before it is cast.
 * waitFor polls in real time because server calls finish on other threads. The theme test also
 * starts a second AppDriver, to check that the choice survives a fresh launch.
 */
package com.valdavo.timelist.mine

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.R
import com.valdavo.timelist.module.about.AboutActivity
import com.valdavo.timelist.module.feedback.FeedBackActivity
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.privacy.PrivacyActivity
import com.valdavo.timelist.module.theme.detail.ThemeDetailActivity
import com.valdavo.timelist.module.theme.setting.ThemeSettingActivity
import com.valdavo.timelist.theme.ThemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Mine tab's entries, reached from the launcher as a guest: theme, feedback, about, rate the app. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * The helpers read and advance screens only through this driver, so each test walks its own
     * path from the launcher.
     */
    private val driver = AppDriver()

    /** Launcher -> privacy consent -> login -> other login -> 试用 -> main screen -> Mine tab. */
    private fun openMine(): MainActivity {
        val splash = driver.launch() as FragmentActivity
        // If no consent dialog is found, the safe calls skip the click and the flow goes on to
        // login.
        splash.supportFragmentManager.findFragmentByTag("privacy_dialog")?.requireView()
            ?.findViewById<View>(R.id.enterBtn)?.performClick()
        // The cast fails the test at once if the login screen is not current after the advance.
        val login = driver.advance(500) as FragmentActivity
        login.findViewById<View>(R.id.privacyLayout).performClick()
        login.findViewById<View>(R.id.otherLogin).performClick()
        driver.settle()
        val dialog = login.supportFragmentManager.findFragmentByTag("login_dialog") as DialogFragment
        // The search starts from the dialog's own window, whose views lie outside the activity's
        // hierarchy; the non-null assertion fails the test when no view shows that text.
        find(dialog.requireDialog().window!!.decorView, "试用")!!.performClick()
        // Each poll settles the driver and returns true once MainActivity is current, up to the
        // 10-second deadline.
        val main = waitFor { driver.settle() is MainActivity } as MainActivity
        main.findViewById<View>(R.id.mineTab).performClick()
        driver.settle()
        return main
    }

    /** Server calls run on other threads: real time passes while the looper runs. */
    private fun waitFor(condition: () -> Boolean): Activity {
        // The condition is checked before any sleep, so one that already holds returns at once.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // This helper never runs the looper itself: callers pass a condition that settles or
            // advances the driver.
            Thread.sleep(10)
        }
        return driver.current()
    }

    private fun find(root: View, text: String): View? {
        // Only an exact match of the whole text counts.
        if (root is TextView && root.text.toString() == text) return root
        // The search is depth-first in child order, so the first matching view is returned.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(activity: Activity, id: Int): Activity {
        activity.findViewById<View>(id).performClick()
        // The caller casts the returned screen to the one it expects, and the cast fails the test
        // on any other screen.
        return driver.settle()
    }

    /** The bottom bar's checked icon colour in the theme the screen wears. */
    private fun checkedIconColor(main: Activity): Int =
        ThemeManager.getInstance(main).getColorStateList(R.attr.tl_itemIconTint)!!
            .getColorForState(intArrayOf(android.R.attr.state_checked), 0)

    /** The checked icon colour the main screen's bottom bar wears. */
    private fun barIconColor(main: Activity): Int =
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).itemIconTintList!!
            .getColorForState(intArrayOf(android.R.attr.state_checked), 0)

    /**
     * Native graphics mode lets the screenshot hold real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedThemeRecoloursTheMainScreenAndStaysAfterRestart() {
        val main = openMine()
        val before = checkedIconColor(main)
        val settings = tap(main, R.id.themeSettingBtn) as ThemeSettingActivity
        (find(settings.window.decorView, "宇宙")!!.parent as View).performClick()
        // The click above goes to the parent of the theme's label, the row that holds it.
        val detail = driver.settle() as ThemeDetailActivity
        assertEquals("渺小的我们，在时间的尘埃中遨游。", detail.findViewById<TextView>(R.id.themeDesc).text.toString())
        val themed = tap(detail, R.id.applyBtn) as MainActivity
        // Applying the theme ends on a new MainActivity instance, not the first one.
        assertNotEquals(main, themed)
        assertNotEquals(before, checkedIconColor(themed))
        // The bar must actually show the colour that ThemeManager reports for the new theme.
        assertEquals(checkedIconColor(themed), barIconColor(themed))

        val again = AppDriver()
        again.launch()
        // Each poll advances the new driver by 500 until its main screen is current, so this
        // launch needs no login steps.
        val restarted = waitFor { again.advance(500) is MainActivity }
        assertEquals(checkedIconColor(themed), checkedIconColor(restarted))
        assertEquals(checkedIconColor(restarted), barIconColor(restarted))
        Thread.sleep(1000)
        again.advance(1000)
        again.screenshot(File("target/theme-main.png"))
    }

    @Test
    fun feedbackShowsItsPage() {
        val feedback = tap(openMine(), R.id.feedbackBtn) as FeedBackActivity
        val url = shadowOf(feedback.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.startsWith("http://www.app.example/feedback.html?uid="))
        assertFalse(url.endsWith("uid="))
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheTerms() {
        val about = tap(openMine(), R.id.aboutBtn) as AboutActivity
        assertEquals("V0.5.15", about.findViewById<TextView>(R.id.checkVersion).text.toString())
        val privacy = about.findViewById<TextView>(R.id.privacy)
        val text = privacy.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(privacy)
        val terms = driver.settle() as PrivacyActivity
        assertEquals("http://www.app.example/about/terms.html",
            shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** 去评分 with no app store installed tells the user so. */
    @Test
    fun rateWithoutAStoreSaysSo() {
        val main = openMine()
        // With activity checking on, starting an intent that no installed activity can handle
        // throws, so the app shows a toast instead.
        shadowOf(main.application).checkActivities(true)
        main.findViewById<View>(R.id.toMarket).performClick()
        assertEquals("没有可以打开的应用市场", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aboutDrawsTheLogo() {
        val about = tap(openMine(), R.id.aboutBtn) as AboutActivity
        val shot = AppDriver.screenshot(about.window.decorView, File("target/screens/about.png"))
        val logo = about.findViewById<View>(R.id.aboutLogo)
        // Window coordinates match the screenshot of the decor view; the assertion compares the
        // logo's centre with the pixel two to the left of its top edge.
        val at = IntArray(2).also { logo.getLocationInWindow(it) }
        // the logo's middle against the page just left of it
        assertNotEquals(shot.getPixel(at[0] - 2, at[1]), shot.getPixel(at[0] + logo.width / 2, at[1] + logo.height / 2))
    }

    @Test
    fun rateOpensTheAppStorePage() {
        val main = openMine()
        main.findViewById<View>(R.id.toMarket).performClick()
        // Without activity checking, the started intent is only recorded by the shadow and can be
        // read back here.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.valdavo.timelist", intent.dataString)
    }
}
