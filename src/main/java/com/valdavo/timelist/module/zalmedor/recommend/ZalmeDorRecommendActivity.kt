/*
 * Hosts ZalmeDorRecommendFragment under a light status bar and an untitled toolbar. It is reached
 * either by a plain start or by startForResult, which launches from a fragment so the result goes
 * back to that fragment.
 */
package com.valdavo.timelist.module.zalmedor.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setLightStatusBar
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

class ZalmeDorRecommendActivity : TLBaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentViewRes()
    setLightStatusBar()
    setupActivity()
    setupToolbar("", true)

    addFragment(ZalmeDorRecommendFragment())
  }

  companion object {
    /**
     * Default request code for startForResult; callers checking the result compare against the
     * code they passed.
     */
    const val REQUEST_CODE = 100

    fun start(context: Context?) {
      context?.startActivity(Intent(context, ZalmeDorRecommendActivity::class.java))
    }

    fun startForResult(fragment: Fragment?, requestCode: Int = REQUEST_CODE) {
      // A null fragment skips the launch.
      fragment?.startActivityForResult(
        Intent(fragment.context, ZalmeDorRecommendActivity::class.java), requestCode
      )
    }
  }
}
