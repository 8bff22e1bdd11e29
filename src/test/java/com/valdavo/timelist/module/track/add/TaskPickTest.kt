/*
 * Drives the app as a guest through a task pick for a time record. A task is created in a new
 * project through the add-task dialog. Then the record tab's track dialog opens its task picker,
 * and the test checks that the task's row shows both unfiltered and after the project is chosen in
 * the picker's project list. Clicking that row must copy the task's title into the record's title
 * field. `@Before` runs before the test method, so each run starts with the server call in place.
 */
package com.valdavo.timelist.module.track.add

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.focus.trackDialogFromRecordTab
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.TimeListServer

/** From the launcher, as a guest: a task added in a project is picked for a record in the record tab's add dialog (all tasks, then the project's). */
@RunWith(RobolectricTestRunner::class)
class TaskPickTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own `AppDriver`.
     */
    private val driver = AppDriver()

    @Before
    fun startServer() {
        TimeListServer.startShared()
    }

    @Test
    fun taskPickedInThePickerTitlesTheRecord() {
        val main = GuestLogin.toMain(driver) as MainActivity
        val project = LoginSteps.addProject(driver, main, "学习")
        val add = LoginSteps.openAddTaskDialog(driver, main, project)
        add.mBinding.normalView.taskTitleEdit.setText("背单词")
        add.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        // Polls until the add dialog is no longer added, meaning it dismissed itself after saving.
        // The picker reads the saved task later, so the test must not open the picker before this.
        LoginSteps.waitFor(driver, "the task saved") { !add.isAdded }

        val dialog = trackDialogFromRecordTab(driver, main)
        val track = dialog.requireView()
        track.findViewById<View>(R.id.taskSelectBtn).performClick()
        driver.settle()

        // The picker lives in the track dialog's child fragment manager under this tag, and the
        // cast throws if it was not shown.
        val picker = dialog.childFragmentManager.findFragmentByTag("task_select") as DialogFragment
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.rvTask)
        // The picker's rows as laid out on a 1080 x 1920 screen.
        fun laidOut(): RecyclerView = rows.apply {
            // Measuring exactly 1080 wide and at most 1920 high, then laying out, makes the
            // RecyclerView create its row views, so `childCount` reflects the bound rows rather
            // than staying 0.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 1920)
        }
        // `laidOut()` runs again on every poll, so rows the adapter receives later are laid out
        // before they are counted.
        LoginSteps.waitFor(driver, "the task in the picker") { laidOut().childCount == 1 }
        assertEquals("背单词", rows.getChildAt(0).findViewById<TextView>(R.id.taskTitle).text.toString())

        // The picker's project button: the project picked shows its open tasks.
        picker.requireView().findViewById<View>(R.id.btnSelect).performClick()
        driver.settle()
        val projects = ShadowDialog.getLatestDialog() as AlertDialog
        // Finds the list position whose item text equals the project name. `first` throws if the
        // list has no such project.
        val index = (0 until projects.listView.adapter.count).first { projects.listView.adapter.getItem(it).toString() == "学习" }
        // Passes a null view and uses the position as the id.
        projects.listView.performItemClick(null, index, index.toLong())
        driver.settle()
        LoginSteps.waitFor(driver, "the project's task in the picker") {
            // Waits until the refiltered list holds exactly one row and that row shows the task's
            // title.
            laidOut().childCount == 1 && rows.getChildAt(0).findViewById<TextView>(R.id.taskTitle).text.toString() == "背单词"
        }
        val row = rows.getChildAt(0)
        row.performClick()
        driver.settle()
        assertEquals("背单词", track.findViewById<EditText>(R.id.trackTitleEdit).text.toString())
    }
}
