/*
 * Tests the project flows as a user would: making a project from the drawer with a colour and an
 * emoji, the trial limit of one project, the edit screen, archiving and unarchiving, reordering,
 * and renaming in the project manager. Most tests start as a guest through GuestLogin and add
 * projects with LoginSteps.addProject. reorderProjectsInTheManager logs in as a member instead,
 * because it needs two projects. Repository and server work finishes on other threads, so results
 * are polled with waitFor, which settles the driver. runLooperUntil is used right after a screen
 * is left with onBackPressed. drawerProjects reads the drawer's item list as the record of what
 * the app currently holds.
 */
package com.valdavo.timelist.module.project

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.PageArchiveListItemBinding
import app.databinding.PageArchiveManagerBinding
import app.databinding.ProjectDrawerItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.LoginSteps.SmsInbox
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLColorPickerDialog
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.emoji.EmojiPickerDialog
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.list2.TaskListFragment2
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.TimeListServer
import util.getProjectCoverHex

/** From the launcher: projects in the drawer, the project manager, archive and recycle bin. */
@RunWith(RobolectricTestRunner::class)
class ProjectsTest {

    private val driver = AppDriver()

    @Before
    fun startServer() {
        TimeListServer.startShared()
        // SmsInbox.listen() runs before every test, after the shared server has started.
        SmsInbox.listen()
    }

    /** The drawer's add button, a name, a colour and an emoji; the project shows in the drawer. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createProjectFromTheDrawer() {
        val main = enterAsGuest()
        val dialog = openAddDialog(main)
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.projectNameEditText).setText("读书")

        view.findViewById<View>(R.id.projectCoverItem).performClick()
        driver.settle()
        // The colour picker and the emoji picker are both children of the add dialog, looked up by
        // their tags in its child fragment manager.
        val colors = dialog.childFragmentManager.findFragmentByTag("color_pick") as TLColorPickerDialog
        val colorList = colors.requireView().findViewById<RecyclerView>(com.valdavo.timelist.common.R.id.color_flex_box)
        // Position 1 is the second swatch; the flex box's right text then confirms it. Further
        // down, the project's cover must come out as #E26A6A.
        colorList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        colors.requireView().findViewById<View>(com.valdavo.timelist.common.R.id.flex_box_right_text).performClick()
        driver.settle()

        view.findViewById<View>(R.id.emojiPickerBtn).performClick()
        driver.settle()
        val emojis = dialog.childFragmentManager.findFragmentByTag("emoji_pick") as EmojiPickerDialog
        val emojiList = emojis.requireView().findViewById<RecyclerView>(R.id.emojiList)
        // The second emoji row is tapped; the dialog's emoji text must equal the second entry of
        // EmojiPickerDialog.loadEmojis().
        emojiList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        driver.settle()
        val emoji = view.findViewById<TextView>(R.id.emojiText).text.toString()
        assertEquals(EmojiPickerDialog.loadEmojis()[1].char, emoji)

        view.findViewById<View>(R.id.sureBtn).performClick()
        // Waits until the drawer lists exactly one project, then reads that one.
        val project = waitFor { drawerProjects(main).size == 1 }.let { drawerProjects(main)[0] }
        assertEquals("读书", project.name)
        assertEquals("#E26A6A", project.getProjectCoverHex())
        assertEquals(emoji, project.icon)
        assertNotNull(find(main.projectListDrawerMenu, "读书"))
        assertNotNull(find(main.projectListDrawerMenu, emoji))
        main.drawerLayout.openDrawer(Gravity.START)
        // Half a second on the driver clock lets the drawer finish opening before the screenshot
        // is written to target/drawer-emoji.png.
        driver.advance(500)
        driver.screenshot(File("target/drawer-emoji.png"))
    }

    /** A trial user may keep one project: the second is refused with the code's message. */
    @Test
    fun trialUserGetsOneProject() {
        val main = enterAsGuest()
        LoginSteps.addProject(driver, main, "工作")
        // The toast count is taken first, so the wait below reacts only to a toast shown after
        // this click and not to an older one.
        val toasts = ShadowToast.shownToastCount()
        openAddDialog(main).requireView().apply {
            findViewById<EditText>(R.id.projectNameEditText).setText("生活")
            findViewById<View>(R.id.sureBtn).performClick()
        }
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals("清单数量已到试用上限，请登陆解锁更多功能", ShadowToast.getTextOfLatestToast())
        // The refused project must not appear in the drawer; only the first project remains.
        assertEquals(listOf("工作"), drawerProjects(main).map { it.name })
    }

    /** The edit screen keeps the old name when the title is emptied, and still saves the colour. */
    @Test
    fun editScreenRefusesAnEmptyName() {
        val main = enterAsGuest()
        val project = LoginSteps.addProject(driver, main, "学习")
        // The edit screen is started from the main screen's first fragment.
        ProjectEditActivity.start(main.supportFragmentManager.fragments.first(), project)
        val edit = driver.settle() as ProjectEditActivity
        val fragment = edit.supportFragmentManager.findFragmentByTag("page_edit") as ProjectEditFragment
        // Empties the title before saving; the drawer must still show the old name afterwards.
        fragment.mBinding.pageTitleEdit.setText("")
        // Picks child 1 when the cover is #F03434 and child 0 otherwise, so that the chosen swatch
        // is expected to differ from the current colour and the wait below can see the change.
        val other = if (project.getProjectCoverHex() == "#F03434") 1 else 0
        val color = fragment.mBinding.colorSelectorLayout.getChildAt(other)
        color.performClick()
        // The second right icon of the title bar saves the edit.
        edit.findViewById<View>(com.valdavo.timelist.common.R.id.titleRightSecondIc).performClick()
        driver.settle()
        val picked = (color as com.valdavo.timelist.common.ui.colorselector.ColorSelectorView).getColorStr()
        waitFor { drawerProjects(main)[0].getProjectCoverHex() == picked }
        assertEquals("学习", drawerProjects(main)[0].name)
    }

    /**
     * Archive a project from its edit screen's menu; it leaves the drawer and shows in the
     * archive manager (page settings -> 已归档清单), where unarchiving brings it back.
     */
    @Test
    fun archiveAndUnarchiveAProject() {
        val main = enterAsGuest()
        val project = LoginSteps.addProject(driver, main, "旅行")
        ProjectEditActivity.start(main.supportFragmentManager.fragments.first(), project)
        val edit = driver.settle() as ProjectEditActivity
        edit.findViewById<View>(com.valdavo.timelist.common.R.id.titleRightIc).performClick()
        // The edit menu opens as a PopupWindow, which the Robolectric application shadow keeps as
        // the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.archiveBtn).performClick()
        driver.settle()
        val fragment = edit.supportFragmentManager.findFragmentByTag("page_edit")!!
        // The archive confirmation is an "alert_dialog" child of the edit fragment.
        val confirm = fragment.childFragmentManager.findFragmentByTag("alert_dialog") as DialogFragment
        confirm.requireView().findViewById<View>(com.valdavo.timelist.common.R.id.confirm_text).performClick()
        // Done once the edit screen has closed, leaving main on top, and the archived project has
        // left the drawer.
        waitFor { driver.current<Activity>() === main && drawerProjects(main).isEmpty() }

        main.findViewById<View>(R.id.pageSettingBtn).performClick()
        val manager = driver.settle() as ProjectManagerActivity
        // The manager's right title text opens the archive manager.
        manager.findViewById<View>(com.valdavo.timelist.common.R.id.titleRightText).performClick()
        val archive = driver.settle() as ProjectArchiveManagerActivity
        val fragmentView = archive.supportFragmentManager.findFragmentByTag("archive_fragment")!!.requireView()
        val archived = (DataBindingUtil.getBinding<PageArchiveManagerBinding>(fragmentView))!!.pageList
        // The archive list fills in asynchronously, so its row count is polled until the one
        // archived project appears.
        waitFor { archived.childCount == 1 }
        val row = DataBindingUtil.getBinding<PageArchiveListItemBinding>(archived.getChildAt(0))!!
        assertEquals("旅行", row.pageName.text.toString())
        row.unArchiveBtn.performClick()
        waitFor { archived.childCount == 0 }
        // The row leaving and the toast are separate waits, since each can show up at a different
        // time.
        waitFor { ShadowToast.getTextOfLatestToast() == "旅行已取消归档" }

        archive.findViewById<View>(com.valdavo.timelist.common.R.id.titleLeftBtn).performClick()
        // The left title button must lead back to the same manager screen.
        assertEquals(manager, driver.settle())
        val managed = (manager.supportFragmentManager.findFragmentByTag("page_manager") as ProjectManagerFragment).binding.pageListView
        // The unarchived project must be back in the manager's list before leaving.
        waitFor { managed.childCount == 1 }
        manager.onBackPressed()
        runLooperUntil { drawerProjects(main).map { it.name } == listOf("旅行") }
    }

    /** Page settings -> the project manager; a dragged row keeps its place and the drawer follows. */
    @Test
    fun reorderProjectsInTheManager() {
        // A member, not a guest, because the trial limit refuses a second project.
        val main = LoginSteps.enterAsMember(driver, "13800007026")
        LoginSteps.addProject(driver, main, "甲")
        LoginSteps.addProject(driver, main, "乙")
        // The drawer lists the later project first: 乙 was added after 甲 and comes before it.
        assertEquals(listOf("乙", "甲"), drawerProjects(main).map { it.name })

        main.findViewById<View>(R.id.pageSettingBtn).performClick()
        val manager = driver.settle() as ProjectManagerActivity
        val list = (manager.supportFragmentManager.findFragmentByTag("page_manager") as ProjectManagerFragment).binding.pageListView
        waitFor { list.childCount == 2 }
        assertEquals("乙", find(list.getChildAt(0), "乙")?.text)
        // Drags the first row to 4 px above the second row's bottom, past its middle, so the two
        // rows swap places.
        LoginSteps.drag(list, list.getChildAt(0), list.getChildAt(1).bottom - 4f)
        // The adapter's items must already show the new order before the manager is left.
        assertEquals(listOf("甲", "乙"), (list.adapter as ProjectManagerFragment.PageListAdapter).getItems2()!!.map { it.name })

        manager.onBackPressed()
        // The drawer must take on the manager's order once the manager closes.
        runLooperUntil { drawerProjects(main).map { it.name } == listOf("甲", "乙") }
        driver.settle()
        assertEquals(main, driver.current<Activity>())
    }

    /** A row of the project manager renames its project; it stays the same project, and the drawer and home show the new name. */
    @Test
    fun renameInTheManagerKeepsTheProject() {
        val main = enterAsGuest()
        val project = LoginSteps.addProject(driver, main, "读书")
        val drawer = main.projectListDrawerMenu.findViewById<RecyclerView>(R.id.pageListView)
        // Tapping the drawer row selects the project, and the home tab's title then shows its
        // name.
        DataBindingUtil.getBinding<ProjectDrawerItemBinding>(drawer.getChildAt(0))!!.itemLayout.performClick()
        val home = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME) as TaskListFragment2
        val title = home.delegate!!.dataBinding.toolbarLayout.findViewById<TextView>(com.valdavo.timelist.common.R.id.titleText)
        waitFor { title.text.toString() == "读书" }

        main.findViewById<View>(R.id.pageSettingBtn).performClick()
        val manager = driver.settle() as ProjectManagerActivity
        val fragment = manager.supportFragmentManager.findFragmentByTag("page_manager") as ProjectManagerFragment
        waitFor { fragment.binding.pageListView.childCount == 1 }
        // Tapping a manager row opens the same "project_add" dialog that adds projects, here used
        // to rename one.
        fragment.binding.pageListView.getChildAt(0).performClick()
        driver.settle()
        (fragment.childFragmentManager.findFragmentByTag("project_add") as DialogFragment).requireView().apply {
            findViewById<EditText>(R.id.projectNameEditText).setText("精读")
            findViewById<View>(R.id.sureBtn).performClick()
        }
        val rows = fragment.binding.pageListView.adapter as ProjectManagerFragment.PageListAdapter
        waitFor { rows.getItems2()?.map { it.name } == listOf("精读") }
        manager.onBackPressed()
        // Checking both name and pid shows that the renamed project is still the same one and not
        // a new one.
        runLooperUntil { drawerProjects(main).map { it.name to it.pid } == listOf("精读" to project.pid) }
        assertEquals(main, driver.settle())
        // The home title, read from the same view as before, must also change to the new name.
        waitFor { title.text.toString() == "精读" }
    }

    private fun openAddDialog(main: MainActivity): DialogFragment {
        main.findViewById<View>(R.id.addPageBtn).performClick()
        driver.settle()
        return main.supportFragmentManager.findFragmentByTag("project_add") as DialogFragment
    }


    /**
     * getItems() can return null, which is read as an empty list.
     */
    private fun drawerProjects(main: MainActivity): List<Project> = main.projectListDrawerMenu.getItems() ?: emptyList()

    private fun enterAsGuest(): MainActivity = GuestLogin.toMain(driver) as MainActivity


    private fun find(root: View, text: String): TextView? = LoginSteps.find(root, text)

    /** Repository and server calls run on other threads: lets real time pass and runs the looper. */
    private fun waitFor(condition: () -> Boolean): Activity? = LoginSteps.waitFor(driver, "the app", condition)

    /** Like waitFor, but only runs the main looper, so a finishing screen is not closed meanwhile. */
    private fun runLooperUntil(condition: () -> Boolean) {
        // Same 10 s wall-clock limit as waitFor.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
            // Only the main looper runs, 20 ms at a time, between 10 ms sleeps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
