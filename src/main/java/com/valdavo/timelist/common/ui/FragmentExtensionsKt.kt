/*
 * Binds a toolbar the caller passes in to a TLCommonBaseFragment. Unlike the activity version,
 * bindToolbar also stores that toolbar in toolBarLayout.
 */
package com.valdavo.timelist.common.ui

fun TLCommonBaseFragment<*>.setupToolbar(toolbar: TLToolBarLayout, title: CharSequence, backIcon: Boolean = false) {
    this.bindToolbar(toolbar, backIcon, title)
}

fun TLCommonBaseFragment<*>.bindToolbar(toolbar: TLToolBarLayout?, backIcon: Boolean = false, title: CharSequence = "") {
    backPressEnabled = backIcon
    toolBarLayout = toolbar
    toolbar?.setTitle(title.toString())
    toolbar?.setIsSub(backIcon)
    toolbar?.toolbarTitleLeftListener = this
}
