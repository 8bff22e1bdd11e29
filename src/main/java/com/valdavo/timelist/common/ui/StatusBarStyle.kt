package com.valdavo.timelist.common.ui

/** The status bar of a light screen: dark icons on the page colour. */
fun TLCommonBaseActivity.setStatusBarStyle() = setLightStatusBar(true)
