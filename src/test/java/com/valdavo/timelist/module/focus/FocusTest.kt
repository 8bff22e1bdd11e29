/*
 * Drives the app under Robolectric from guest login to the focus screen, then checks that a
 * count-down focus starts, that another sound scene can be picked, and how the focus length and
 * screen-on settings take effect. Each test reaches the focus screen through openFocus, which goes
 * from the main screen to the record tab, the add button's TrackDialog, a typed title and the time
 * mode button. sceneOf then takes the one FocusSceneFragment in that screen. Every click is
 * followed by driver.settle() so queued work runs, and its return value is read as the screen now
 * on top. The top-level functions take the driver as a parameter, so they do not need a test class
 * instance.
 */
package com.valdavo.timelist.module.focus

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import androidx.databinding.DataBindingUtil
import app.databinding.FocusSceneSelectFragmentBinding
import com.valdavo.timelist.module.focus.sceneselect.FocusSceneSelectFragment
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.valdavo.timelist.common.ui.TLNumberPickerDialog
import com.valdavo.timelist.module.focus.sceneviews.FocusCircleAnimView
import com.valdavo.timelist.module.focus.setting.FocusConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timer.TimerManager2

/** Jobs 32-34 from the launcher, as a guest: focus for a title from the record tab's add. */
@RunWith(RobolectricTestRunner::class)
class FocusTest {

    /**
     * JUnit makes a new test class instance for each test, so each test starts with its own
     * driver.
     */
    private val driver = AppDriver()

    private fun openFocus(title: String) = openFocus(driver, title)

    private fun scene(focus: FocusActivity) = sceneOf(focus)

    /** Count-down mode, start: the timer runs the record of the title. */
    @Test
    fun countDownFocusForATitle() {
        val focus = openFocus("背单词")
        val scene = scene(focus)
        // The title typed into the TrackDialog must reach the scene's view model unchanged.
        assertEquals("背单词", scene.viewModel.titleField.get())
        scene.requireView().findViewById<View>(R.id.focusModeBtn).performClick()
        driver.settle()
        // The mode picker is a child of the scene fragment, so it is looked up in that fragment's
        // child manager under "focus_mode"; the cast fails if nothing is shown.
        val picker = scene.childFragmentManager.findFragmentByTag("focus_mode") as DialogFragment
        picker.requireView().findViewById<View>(R.id.countDownLayout).performClick()
        driver.settle()
        assertTrue(scene.viewModel.isCountDown)

        scene.requireView().findViewById<View>(R.id.focusStart).performClick()
        driver.settle()
        // TimerManager2.instance is a singleton, so these checks read the timer that the start
        // button began, not a copy held by the screen.
        assertTrue(TimerManager2.instance.isActive)
        assertTrue(TimerManager2.instance.tempRecord!!.isCountDown())
        assertEquals("背单词", TimerManager2.instance.tempRecord!!.title)
    }

    /** Jobs 33 and 34: the sound button's screen picks another scene; the settings button's screen sets the focus length. */
    @Test
    fun soundSceneAndFocusLength() {
        val scene = scene(openFocus("写作"))
        scene.requireView().findViewById<View>(R.id.soundSceneBtn).performClick()
        // settle() returns the screen on top, which the sound button must have switched to
        // FocusSceneSelectActivity.
        val select = driver.settle() as FocusSceneSelectActivity
        val list = DataBindingUtil.getBinding<FocusSceneSelectFragmentBinding>(
            select.supportFragmentManager.fragments.single { it is FocusSceneSelectFragment }.requireView())!!.sceneListView
        // A RecyclerView has no child views until it is measured and laid out, so it gets a full
        // 1080 by 1920 pass before getChildAt(1) is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val before = FocusSceneConfig.getSelectedSceneKey()
        // The second row is tapped; the key saved in FocusSceneConfig must change from the one
        // read before the tap.
        list.getChildAt(1).performClick()
        driver.settle()
        assertNotEquals(before, FocusSceneConfig.getSelectedSceneKey())
        driver.back()

        scene.requireView().findViewById<View>(R.id.settingBtn).performClick()
        val settings = driver.settle() as FocusSettingActivity
        val picker = openLengthPicker(settings)
        // The test expects picker value 1 to be saved and shown as "10" after 确定, and in the test
        // below value 5 to show as "30".
        numberPicker(picker)!!.value = 1
        GuestLogin.clickText(picker, "确定")
        driver.settle()
        assertEquals("10", FocusConfig.focusDuration)
        assertEquals("10", settings.findViewById<TextView>(R.id.focusDurationText).text.toString())
    }

    /** 屏幕常亮 off and focus 30, left with the back key: the focus screen lets the screen sleep and offers 30 minutes. */
    @Test
    fun settingsLeftWithTheBackKeyAreObeyed() {
        val focus = openFocus("练琴")
        val scene = scene(focus)
        scene.requireView().findViewById<View>(R.id.settingBtn).performClick()
        val settings = driver.settle() as FocusSettingActivity
        val wake = settings.findViewById<View>(R.id.wakeSwitch)
        val down = SystemClock.uptimeMillis()
        // Sends a down and an up event 50 ms apart at (5, 5) instead of calling performClick, so
        // the switch's own touch handling runs.
        wake.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        wake.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        driver.settle()
        val picker = openLengthPicker(settings)
        numberPicker(picker)!!.value = 5
        GuestLogin.clickText(picker, "确定")
        driver.settle()
        // The settings are left with the back key, not a save button; back() must return the focus
        // screen that is still open underneath.
        assertEquals(focus, driver.back())
        assertEquals("30", scene.requireView().findViewById<FocusCircleAnimView>(R.id.focusAnimView).getSelectedValue())
        // Masking the window flags with FLAG_KEEP_SCREEN_ON gives 0 only when that bit is clear,
        // meaning the screen may sleep.
        assertEquals(0, focus.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** The length picker is a dialog's width, not squeezed to its title's. */
    @Test
    fun lengthPickerIsDialogWide() {
        scene(openFocus("写作")).requireView().findViewById<View>(R.id.settingBtn).performClick()
        val settings = driver.settle() as FocusSettingActivity
        val picker = openLengthPicker(settings)
        // Compares the picker's root view width with the tl_dialog_width dimension in pixels.
        assertEquals(settings.resources.getDimensionPixelSize(R.dimen.tl_dialog_width), picker.width)
    }

    /** The settings' focus length row: its number picker dialog's view. */
    private fun openLengthPicker(settings: FocusSettingActivity): View {
        // The dialog is opened by a child of one of the settings fragments, so the search goes
        // through every top-level fragment's child manager; single() fails if there is none or
        // more than one.
        settings.findViewById<View>(R.id.focusDurationLayout).performClick()
        driver.settle()
        return settings.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TLNumberPickerDialog>().single().requireView()
    }

    /**
     * Depth-first search in child order that returns the first NumberPickerView under v, or null
     * when there is none.
     */
    private fun numberPicker(v: View): NumberPickerView? = when (v) {
        is NumberPickerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { numberPicker(v.getChildAt(it)) }
        else -> null
    }
}

/** Main screen as a guest, record tab, add, a title, the focus button: the focus screen. */
fun openFocus(driver: AppDriver, title: String): FocusActivity = focusFromRecordTab(driver, GuestLogin.toMain(driver) as MainActivity, title)

/** The record tab's add button: its TrackDialog. */
fun trackDialogFromRecordTab(driver: AppDriver, main: MainActivity): DialogFragment {
    // The record tab is picked first so that TrackTimeCalFragment is added under TAB_RECORD before
    // it is looked up.
    main.findViewById<View>(R.id.recordTab).performClick()
    driver.settle()
    val tab = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_RECORD) as TrackTimeCalFragment
    tab.requireView().findViewById<View>(R.id.trackBtn).performClick()
    driver.settle()
    // TrackDialog is shown from the tab's child fragment manager, not the activity's.
    return tab.childFragmentManager.findFragmentByTag(TrackDialog.TAG) as DialogFragment
}

/**
 * Types the title into the TrackDialog and presses the time mode button, which must bring
 * FocusActivity to the top; the cast fails otherwise.
 */
fun focusFromRecordTab(driver: AppDriver, main: MainActivity, title: String): FocusActivity {
    val dialog = trackDialogFromRecordTab(driver, main).requireView()
    dialog.findViewById<EditText>(R.id.trackTitleEdit).setText(title)
    dialog.findViewById<View>(R.id.timeModeBtn).performClick()
    return driver.settle() as FocusActivity
}

/**
 * single() fails unless the focus screen holds exactly one FocusSceneFragment.
 */
fun sceneOf(focus: FocusActivity) = focus.supportFragmentManager.fragments.filterIsInstance<FocusSceneFragment>().single()
