package com.valdavo.timelist.common.ui

import com.valdavo.timelist.common.R
import statusbar.StatusBarHelper

fun TLCommonBaseActivity.setupActivity() {
    StatusBarHelper.setup(this)
}

fun TLCommonBaseActivity.setContentViewRes(layoutRes: Int = R.layout.activity_common) {
    setContentView(layoutRes)
}

fun TLCommonBaseActivity.setLightStatusBar(darkFont: Boolean) {
    StatusBarHelper.setLightStatusBar(this, darkFont)
}

/**
 * findViewById returns null if the layout has no R.id.toolbarLayout. bindToolbar handles a null
 * toolbar.
 */
fun TLCommonBaseActivity.setupToolbar(title: CharSequence, backIcon: Boolean = false) {
    setToolBarLayout(findViewById(R.id.toolbarLayout))
    this.bindToolbar(getToolBarLayout(), backIcon, title)
}

/**
 * backIcon controls both back-press handling and the toolbar's sub-page state. Back-press is set
 * even when toolbar is null.
 */
fun TLCommonBaseActivity.bindToolbar(toolbar: TLToolBarLayout?, backIcon: Boolean = false, title: CharSequence = "") {
    setBackPressEnabled(backIcon)
    toolbar?.setTitle(title.toString())
    toolbar?.setIsSub(backIcon)
    toolbar?.setToolbarTitleLeftListener(this)
}
