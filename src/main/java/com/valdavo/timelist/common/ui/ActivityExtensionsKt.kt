/*
 * Extension helpers that set up a TLCommonBaseActivity's status bar, content layout and toolbar,
 * plus top-level wrappers that take the activity as an argument so Java callers can use them as
 * static calls. setupToolbar looks up the toolbar by id in the current content view, so it must
 * run after setContentViewRes. It then hands the toolbar to bindToolbar, which records the
 * back-press state and registers the activity as the toolbar's left-click listener.
 */
package com.valdavo.timelist.common.ui

import com.valdavo.timelist.common.R
import statusbar.StatusBarHelper

fun TLCommonBaseActivity.setupActivity() {
    StatusBarHelper.setup(this)
}

fun TLCommonBaseActivity.setContentViewRes(layoutRes: Int = R.layout.activity_common) {
    setContentView(layoutRes)
}

fun TLCommonBaseActivity.setLightStatusBar(darkFont: Boolean = true) {
    StatusBarHelper.setLightStatusBar(this, darkFont)
}

fun TLCommonBaseActivity.setupToolbar(title: CharSequence, backIcon: Boolean = false) {
    toolBarLayout = findViewById(R.id.toolbarLayout)
    this.bindToolbar(toolBarLayout, backIcon, title)
}

fun TLCommonBaseActivity.bindToolbar(toolbar: TLToolBarLayout?, backIcon: Boolean = false, title: CharSequence = "") {
    // backPressEnabled follows backIcon, so a toolbar shown as a sub page with a back icon also
    // turns on back-press handling.
    backPressEnabled = backIcon
    toolbar?.setTitle(title.toString())
    toolbar?.setIsSub(backIcon)
    toolbar?.toolbarTitleLeftListener = this
}

/**
 * The JVM names differ from the extension functions because each extension compiles to a static
 * method with the receiver as its first parameter, which would clash with these wrappers'
 * signatures.
 */
@JvmName("setupActivityOf")
fun setupActivity(activity: TLCommonBaseActivity) = activity.setupActivity()

@JvmName("setContentViewResOf")
fun setContentViewRes(activity: TLCommonBaseActivity, layoutRes: Int = R.layout.activity_common) =
    activity.setContentViewRes(layoutRes)

@JvmName("setLightStatusBarOf")
fun setLightStatusBar(activity: TLCommonBaseActivity, darkFont: Boolean = true) = activity.setLightStatusBar(darkFont)

@JvmName("setupToolbarOf")
fun setupToolbar(activity: TLCommonBaseActivity, title: CharSequence, backIcon: Boolean = false) =
    activity.setupToolbar(title, backIcon)
