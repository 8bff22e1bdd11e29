package com.valdavo.timelist.module.focus

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.R
import com.valdavo.timelist.module.focus.sceneselect.FocusSceneSelectActivity
import com.valdavo.timelist.module.focus.setting.FocusSettingActivity
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.track.add.TrackDialog
import com.valdavo.timelist.module.track.cal.TrackTimeCalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timer.TimerManager2

/** Jobs 32-34 from the launcher, as a guest: focus for a title from the record tab's add. */
@RunWith(RobolectricTestRunner::class)
class FocusTest {

    private val driver = AppDriver()

    private fun openFocus(title: String): FocusActivity {
        val main = GuestLogin.toMain(driver) as MainActivity
        main.findViewById<View>(R.id.recordTab).performClick()
        driver.settle()
        val tab = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_RECORD) as TrackTimeCalFragment
        tab.requireView().findViewById<View>(R.id.trackBtn).performClick()
        driver.settle()
        val dialog = (tab.childFragmentManager.findFragmentByTag(TrackDialog.TAG) as DialogFragment).requireView()
        dialog.findViewById<EditText>(R.id.trackTitleEdit).setText(title)
        dialog.findViewById<View>(R.id.timeModeBtn).performClick()
        return driver.settle() as FocusActivity
    }

    private fun scene(focus: FocusActivity) = focus.supportFragmentManager.fragments.filterIsInstance<FocusSceneFragment>().single()

    /** Job 32: count-down mode, start: the timer runs the record of the title. */
    @Test
    fun countDownFocusForATitle() {
        val focus = openFocus("背单词")
        val scene = scene(focus)
        assertEquals("背单词", scene.viewModel.titleField.get())
        scene.requireView().findViewById<View>(R.id.focusModeBtn).performClick()
        driver.settle()
        val picker = scene.childFragmentManager.findFragmentByTag("focus_mode") as DialogFragment
        picker.requireView().findViewById<View>(R.id.countDownLayout).performClick()
        driver.settle()
        assertTrue(scene.viewModel.isCountDown)

        scene.requireView().findViewById<View>(R.id.focusStart).performClick()
        driver.settle()
        assertTrue(TimerManager2.instance.isActive)
        assertTrue(TimerManager2.instance.tempRecord!!.isCountDown())
        assertEquals("背单词", TimerManager2.instance.tempRecord!!.title)
    }

    /** Jobs 33 and 34: the sound and settings buttons open their screens. */
    @Test
    fun soundSceneAndSettingsOpen() {
        val focus = openFocus("写作")
        val scene = scene(focus)
        scene.requireView().findViewById<View>(R.id.soundSceneBtn).performClick()
        assertTrue(driver.settle() is FocusSceneSelectActivity)
        driver.back()
        scene.requireView().findViewById<View>(R.id.settingBtn).performClick()
        assertTrue(driver.settle() is FocusSettingActivity)
    }
}
