/*
 * Opens a screen that hosts the feedback fragment under a light status bar and a toolbar titled
 * "意见反馈"; callers reach it through the companion start helper.
 */
package com.valdavo.timelist.module.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setLightStatusBar
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

class FeedBackActivity : TLBaseActivity() {

  companion object {
    /**
     * A null context makes this a no-op, because the safe call skips startActivity entirely.
     */
    fun start(context: Context?) {
      context?.startActivity(Intent(context, FeedBackActivity::class.java))
    }
  }

  /**
   * Order: content view, status bar style, activity setup, toolbar, then the single feedback fragment.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentViewRes()
    setLightStatusBar()
    setupActivity()
    setupToolbar("意见反馈", true)
    addFragment(FeedBackFragment())
  }
}
