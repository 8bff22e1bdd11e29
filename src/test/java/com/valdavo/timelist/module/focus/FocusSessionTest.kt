package com.valdavo.timelist.module.focus

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLNumberPickerDialog
import com.valdavo.timelist.module.focus.sceneselect.FocusSceneSelectActivity
import com.valdavo.timelist.module.focus.sceneselect.FocusSceneSelectFragment
import com.valdavo.timelist.module.focus.setting.FocusSettingActivity
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.track.cal.TrackTimeCalFragment
import com.valdavo.timelist.module.track.recordRows
import app.player.ExoPlayerWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import timer.TimerManager2
import java.time.Duration

/**
 * Focus sessions from the launcher, as a guest: a session's end, an early stop, the lengths from the
 * settings, the scene kept. TimerManager ticks on its own thread and reads System.currentTimeMillis:
 * its classes are instrumented here so that it reads Robolectric's clock, which the tests advance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["timer.TimerManager"])
class FocusSessionTest {

    private val driver = AppDriver()

    private fun startCountDown(scene: FocusSceneFragment) {
        scene.requireView().findViewById<View>(R.id.focusModeBtn).performClick()
        driver.settle()
        (scene.childFragmentManager.findFragmentByTag("focus_mode") as DialogFragment)
            .requireView().findViewById<View>(R.id.countDownLayout).performClick()
        driver.settle()
        scene.requireView().findViewById<View>(R.id.focusStart).performClick()
        driver.settle()
    }

    /** Lets Robolectric's clock move on, then waits (real time) for the timer's next tick to see it. */
    private fun pass(minutes: Long, seen: () -> Boolean) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes))
        LoginSteps.waitFor(driver, "the timer's tick", seen)
    }

    private fun finishDialog(scene: FocusSceneFragment) =
        scene.childFragmentManager.findFragmentByTag("focus_finish") as FocusFinishFragment?

    /** Back on the record tab once the focus screen is left: today's rows. */
    private fun recordTabRows(): List<String> {
        val main = driver.current<Activity>() as MainActivity
        val tab = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_RECORD) as TrackTimeCalFragment
        var rows = emptyList<String>()
        LoginSteps.waitFor(driver, "the record") { recordRows(tab).also { rows = it }.isNotEmpty() }
        return rows
    }

    /** A 25-minute count-down runs to its end: the finish screen, and the record of 25 minutes. */
    @Test
    fun countDownEndsWithTheFinishScreenAndTheRecord() {
        val scene = sceneOf(openFocus(driver, "背单词"))
        startCountDown(scene)
        assertEquals(25 * 60_000L, TimerManager2.instance.timerInfo)

        pass(25) { finishDialog(scene) != null }
        assertFalse(TimerManager2.instance.isActive)
        val finish = finishDialog(scene)!!.requireView()
        assertEquals("25分钟的专注", finish.findViewById<TextView>(R.id.focusDurationText).text.toString())
        finish.findViewById<View>(R.id.exitBtn).performClick()
        driver.settle()
        assertEquals(listOf("背单词 25分钟"), recordTabRows())
    }

    /** Pause after 10 minutes, then stop: the session ends there and its 10 minutes are saved; skipping the rest starts the next. */
    @Test
    fun stoppedEarlySavesTheTimeFocused() {
        val scene = sceneOf(openFocus(driver, "读论文"))
        startCountDown(scene)
        pass(10) { TimerManager2.instance.remainingTime <= 15 * 60_000L }
        val start = scene.requireView().findViewById<TextView>(R.id.focusStart)
        assertEquals("暂停", start.text.toString())
        start.performClick()
        scene.requireView().findViewById<View>(R.id.focusStop).performClick()
        LoginSteps.waitFor(driver, "the finish screen") { finishDialog(scene) != null }
        assertFalse(TimerManager2.instance.isActive)
        val finish = finishDialog(scene)!!.requireView()
        assertEquals("10分钟的专注", finish.findViewById<TextView>(R.id.focusDurationText).text.toString())
        // skipping the rest starts the next session at once; the focus screen closed, it runs on
        finish.findViewById<View>(R.id.skipRestBtn).performClick()
        driver.settle()
        assertTrue(TimerManager2.instance.isActive)
        scene.requireView().findViewById<View>(R.id.closeBtn).performClick()
        driver.settle()
        assertEquals(listOf("读论文 10分钟"), recordTabRows())
    }

    /** Focus 30 and rest 10 in the settings; back on the focus screen the next session lasts 30 minutes. */
    @Test
    fun nextSessionUsesTheLengthsSet() {
        val scene = sceneOf(openFocus(driver, "练琴"))
        scene.requireView().findViewById<View>(R.id.settingBtn).performClick()
        val settings = driver.settle() as FocusSettingActivity
        pick(settings, R.id.focusDurationLayout, "30")
        pick(settings, R.id.focusRestDurationLayout, "10")
        settings.toolBarLayout!!.findViewById<View>(com.valdavo.timelist.common.AppResources.ViewIds.titleLeftBtn).performClick()
        assertEquals(sceneOf(driver.settle() as FocusActivity), scene)

        startCountDown(scene)
        assertEquals(30 * 60_000L, TimerManager2.instance.timerInfo)
        scene.requireView().findViewById<View>(R.id.settingBtn).performClick()
        val again = driver.settle() as FocusSettingActivity
        assertEquals("30", again.findViewById<TextView>(R.id.focusDurationText).text.toString())
        assertEquals("10", again.findViewById<TextView>(R.id.focusRestDurationText).text.toString())
    }

    private fun pick(settings: FocusSettingActivity, layout: Int, value: String) {
        settings.findViewById<View>(layout).performClick()
        driver.settle()
        val dialog = settings.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TLNumberPickerDialog>().single()
        val picker = numberPicker(dialog.requireView())!!
        picker.value = picker.displayedValues.indexOf(value)
        GuestLogin.clickText(dialog.requireView(), "确定")
        driver.settle()
    }

    /** A scene picked is the one the next start shows and plays. */
    @Test
    fun sceneIsKeptAtTheNextStart() {
        val focus = openFocus(driver, "写作")
        sceneOf(focus).requireView().findViewById<View>(R.id.soundSceneBtn).performClick()
        val select = driver.settle() as FocusSceneSelectActivity
        val list = selectBinding(select).sceneListView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(2).performClick() // rain, forest, ocean, ...
        driver.settle()
        driver.back()
        sceneOf(focus).requireView().findViewById<View>(R.id.closeBtn).performClick()
        driver.settle()

        // the next start
        val scene = sceneOf(focusFromRecordTab(driver, driver.current<Activity>() as MainActivity, "写作"))
        startCountDown(scene)
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.tl_focus_ocean),
            ExoPlayerWrapper.instance.getExoPlayer().currentMediaItem!!.playbackProperties!!.uri)
        scene.requireView().findViewById<View>(R.id.soundSceneBtn).performClick()
        val next = driver.settle() as FocusSceneSelectActivity
        assertEquals("海洋", selectBinding(next).sceneNameText.text.toString())
    }

    private fun selectBinding(select: FocusSceneSelectActivity) = androidx.databinding.DataBindingUtil.getBinding<app.databinding.FocusSceneSelectFragmentBinding>(
        select.supportFragmentManager.fragments.single { it is FocusSceneSelectFragment }.requireView())!!

    private fun numberPicker(v: View): NumberPickerView? = when (v) {
        is NumberPickerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { numberPicker(v.getChildAt(it)) }
        else -> null
    }
}
