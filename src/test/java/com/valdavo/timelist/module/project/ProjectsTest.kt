package com.valdavo.timelist.module.project

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLColorPickerDialog
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.emoji.EmojiPickerDialog
import com.valdavo.timelist.module.login.LoginActivity
import com.valdavo.timelist.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import org.robolectric.shadows.ShadowToast
import server.TimeListServer
import util.getProjectCoverHex

/** Issue 7 from the launcher: projects in the drawer, the project manager, archive and recycle bin. */
@RunWith(RobolectricTestRunner::class)
class ProjectsTest {

    private val driver = AppDriver()

    @Before
    fun startServer() {
        TimeListServer.startShared()
        // The app never starts Fresco itself; its docs' test set-up: SoLoader in test mode.
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    /** Job 22: the drawer's add button, a name, a colour and an emoji; the project shows in the drawer. */
    @Test
    fun createProjectFromTheDrawer() {
        val main = enterAsGuest()
        val dialog = openAddDialog(main)
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.projectNameEditText).setText("读书")

        view.findViewById<View>(R.id.projectCoverItem).performClick()
        driver.settle()
        val colors = dialog.childFragmentManager.findFragmentByTag("color_pick") as TLColorPickerDialog
        val colorList = colors.requireView().findViewById<RecyclerView>(com.valdavo.timelist.common.R.id.color_flex_box)
        colorList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        colors.requireView().findViewById<View>(com.valdavo.timelist.common.R.id.flex_box_right_text).performClick()
        driver.settle()

        view.findViewById<View>(R.id.emojiPickerBtn).performClick()
        driver.settle()
        val emojis = dialog.childFragmentManager.findFragmentByTag("emoji_pick") as EmojiPickerDialog
        val emojiList = emojis.requireView().findViewById<RecyclerView>(R.id.emojiList)
        emojiList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        driver.settle()
        val emoji = view.findViewById<TextView>(R.id.emojiText).text.toString()
        assertEquals(EmojiPickerDialog.loadEmojis()[1].char, emoji)

        view.findViewById<View>(R.id.sureBtn).performClick()
        val project = waitFor { drawerProjects(main).size == 1 }.let { drawerProjects(main)[0] }
        assertEquals("读书", project.name)
        assertEquals("#E26A6A", project.getProjectCoverHex())
        assertNotNull(find(main.projectListDrawerMenu, "读书"))
    }

    /** A trial user may keep one project: the second is refused with the code's message. */
    @Test
    fun trialUserGetsOneProject() {
        val main = enterAsGuest()
        addProject(main, "工作")
        val toasts = ShadowToast.shownToastCount()
        openAddDialog(main).requireView().apply {
            findViewById<EditText>(R.id.projectNameEditText).setText("生活")
            findViewById<View>(R.id.sureBtn).performClick()
        }
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals("清单数量已到试用上限，请登陆解锁更多功能", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("工作"), drawerProjects(main).map { it.name })
    }

    /** The edit screen keeps the old name when the title is emptied, and still saves the colour. */
    @Test
    fun editScreenRefusesAnEmptyName() {
        val main = enterAsGuest()
        val project = addProject(main, "学习")
        ProjectEditActivity.start(main.supportFragmentManager.fragments.first(), project)
        val edit = driver.settle() as ProjectEditActivity
        val fragment = edit.supportFragmentManager.findFragmentByTag("page_edit") as ProjectEditFragment
        fragment.mBinding.pageTitleEdit.setText("")
        val other = if (project.getProjectCoverHex() == "#F03434") 1 else 0
        val color = fragment.mBinding.colorSelectorLayout.getChildAt(other)
        color.performClick()
        edit.findViewById<View>(com.valdavo.timelist.common.R.id.titleRightSecondIc).performClick()
        driver.settle()
        val picked = (color as com.valdavo.timelist.common.ui.colorselector.ColorSelectorView).getColorStr()
        waitFor { drawerProjects(main)[0].getProjectCoverHex() == picked }
        assertEquals("学习", drawerProjects(main)[0].name)
    }

    private fun openAddDialog(main: MainActivity): DialogFragment {
        main.findViewById<View>(R.id.addPageBtn).performClick()
        driver.settle()
        return main.supportFragmentManager.findFragmentByTag("project_add") as DialogFragment
    }

    private fun addProject(main: MainActivity, name: String): Project {
        val count = drawerProjects(main).size
        openAddDialog(main).requireView().apply {
            findViewById<EditText>(R.id.projectNameEditText).setText(name)
            findViewById<View>(R.id.sureBtn).performClick()
        }
        waitFor { drawerProjects(main).size == count + 1 }
        return drawerProjects(main).first { it.name == name }
    }

    private fun drawerProjects(main: MainActivity): List<Project> = main.projectListDrawerMenu.getItems() ?: emptyList()

    /** Privacy -> login -> agreement ticked -> other login -> 试用 -> the main screen. */
    private fun enterAsGuest(): MainActivity {
        val splash = driver.launch() as FragmentActivity
        splash.supportFragmentManager.findFragmentByTag("privacy_dialog")!!
            .requireView().findViewById<View>(R.id.enterBtn).performClick()
        val login = driver.advance(500) as LoginActivity
        login.findViewById<View>(R.id.privacyLayout).performClick()
        login.findViewById<View>(R.id.otherLogin).performClick()
        driver.settle()
        val list = login.supportFragmentManager.findFragmentByTag("login_dialog") as DialogFragment
        find(list.requireDialog().window!!.decorView, "试用")!!.performClick()
        return waitFor { driver.current<Activity>() is MainActivity } as MainActivity
    }

    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** Repository and server calls run on other threads: lets real time pass and runs the looper (10 s at most). */
    private fun waitFor(condition: () -> Boolean): Activity? {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
            driver.settle()
        }
        return driver.settle()
    }
}
