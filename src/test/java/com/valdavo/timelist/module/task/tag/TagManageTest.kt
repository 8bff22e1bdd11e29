/*
 * Each test logs in as a guest and stores one tag for the session's user. It then opens the
 * add-task dialog and that dialog's tag dialog, and presses the setting button to enter edit mode.
 * Tests reach nested dialogs through each parent's child fragment manager by tag ("add_tag",
 * "color_pick", "alert_dialog"). Results are checked both on the tag list view and in the stored
 * tags.
 */
package com.valdavo.timelist.module.task.tag

import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.repo.TagRepo
import app.repo.io
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.ColorPalette
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.add.TaskAddDialog
import com.valdavo.timelist.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TimeListServer
import com.valdavo.timelist.common.R as CommonR

/** From the launcher: the tag dialog of the add form, in its edit mode (the setting button). */
@RunWith(RobolectricTestRunner::class)
class TagManageTest {

    /**
     * One driver serves setup, every test and `waitFor`. `settle()` follows each click that opens
     * or changes a dialog before the next lookup.
     */
    private val driver = AppDriver()
    private lateinit var tags: TagAddQuickDialog

    @Before
    fun openTagDialog() {
        TimeListServer.startShared()
        val main = GuestLogin.toMain(driver) as MainActivity
        // The tag is stored before the tag dialog opens, so the dialog's first load can list it;
        // the wait below holds edit mode back until that row shows.
        io { TagRepo(main.application).addTag(Tag("工作", "#f03434", UserSession.instance.uid)) }
        main.findViewById<View>(R.id.taskAddBtn).performClick()
        driver.settle()
        val add = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME)!!
            .childFragmentManager.findFragmentByTag("add_task") as TaskAddDialog
        add.mBinding.bottomActionLayout.findViewById<View>(R.id.tagBtn).performClick()
        driver.settle()
        // Every test and the `list` getter read this lateinit field, so it must be set before the
        // setting button is pressed.
        tags = add.childFragmentManager.findFragmentByTag("tag_add") as TagAddQuickDialog
        waitFor { LoginSteps.find(list, "工作") != null }
        tags.requireView().findViewById<View>(R.id.tagSettingBtn).performClick()
        driver.settle()
    }

    /** A tag tapped in edit mode opens its edit dialog: a new name and another colour are kept. */
    @Test
    fun renameAndRecolourATag() {
        GuestLogin.clickText(list, "工作")
        driver.settle()
        val edit = tags.childFragmentManager.findFragmentByTag("add_tag") as DialogFragment
        edit.requireView().findViewById<EditText>(CommonR.id.input_edit).setText("上班")
        edit.requireView().findViewById<View>(CommonR.id.right_container).performClick()
        driver.settle()
        val colors = edit.childFragmentManager.findFragmentByTag("color_pick") as DialogFragment
        val colorList = colors.requireView().findViewById<RecyclerView>(CommonR.id.color_flex_box)
        // Position 2 must match `ColorPalette.getColors()[2]` in the final check, so the colour
        // list's order is the palette's order.
        colorList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        colors.requireView().findViewById<View>(CommonR.id.flex_box_right_text).performClick()
        driver.settle()
        edit.requireView().findViewById<View>(CommonR.id.confirm_text).performClick()
        // The whole store is compared with one pair, so a rename that added a second tag instead
        // of changing the first would fail here.
        waitFor { stored().map { it.name to it.color } == listOf("上班" to ColorPalette.getColors()[2]) }
        waitFor { LoginSteps.find(list, "上班") != null }
    }

    /** The tag's delete button asks first; confirmed, the tag leaves the list and the store. */
    @Test
    fun deleteATag() {
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { LoginSteps.find(it, "工作") != null }
            .findViewById<View>(R.id.tagDeleteBtn).performClick()
        driver.settle()
        val confirm = tags.childFragmentManager.findFragmentByTag("alert_dialog") as DialogFragment
        GuestLogin.clickText(confirm.requireView(), "删除")
        // The seeded tag is the only one stored, so an empty store means it was deleted.
        waitFor { stored().isEmpty() }
        waitFor { LoginSteps.find(list, "工作") == null }
    }

    /**
     * Out of edit mode, two tags created in a row both show by name; the new-tag dialog has its
     * layout's width; a checked tag's name is not drawn in its own fill colour.
     */
    @Test
    fun newTagsShowAndACheckedTagReads() {
        // A second press of the setting button leaves edit mode, which the doc comment's "out of
        // edit mode" case needs.
        tags.requireView().findViewById<View>(R.id.tagSettingBtn).performClick()
        driver.settle()
        for (name in listOf("学习", "运动")) {
            GuestLogin.clickText(list, "添加标签")
            driver.settle()
            val add = tags.childFragmentManager.findFragmentByTag("add_tag") as DialogFragment
            val width = add.requireDialog().window!!.decorView.width
            // The new-tag dialog's window width is compared in pixels with the shared dialog-width
            // dimension, on each pass.
            assertEquals(tags.resources.getDimensionPixelSize(CommonR.dimen.tl_dialog_width), width)
            add.requireView().findViewById<EditText>(CommonR.id.input_edit).setText(name)
            add.requireView().findViewById<View>(CommonR.id.confirm_text).performClick()
            // Each pass waits for its name to be listed before the next pass taps "添加标签" again.
            waitFor { LoginSteps.find(list, name) != null }
        }
        assertNotNull(LoginSteps.find(list, "学习"))
        GuestLogin.clickText(list, "工作")
        driver.settle()
        // The check passes as long as the checked tag's text colour is not the seeded fill,
        // #f03434, whatever colour it is.
        assertNotEquals(Color.parseColor("#f03434"), LoginSteps.find(list, "工作")!!.currentTextColor)
    }

    /**
     * The RecyclerView is looked up again on each access, from the tag dialog's current view.
     */
    private val list: RecyclerView get() = tags.requireView().findViewById(R.id.tagLayout)

    /**
     * The store is read for the session's user, through `io`.
     */
    private fun stored(): List<Tag> = io { TagRepo(RuntimeEnvironment.getApplication()).getTags(UserSession.instance.uid) }


    private fun waitFor(condition: () -> Boolean) = LoginSteps.waitFor(driver, "the tag dialog", condition)
}
