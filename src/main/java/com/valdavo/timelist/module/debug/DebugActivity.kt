/*
 * Hosts a single DebugFragment under the shared content layout, after the light status bar and a
 * toolbar titled "debug" are set up in that order.
 */
package com.valdavo.timelist.module.debug

import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setLightStatusBar
import com.valdavo.timelist.common.ui.setupToolbar

class DebugActivity : TLBaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentViewRes()
    setLightStatusBar()
    setupToolbar("debug", true)
    addFragment(DebugFragment())
  }
}
