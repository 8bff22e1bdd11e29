/*
 * Edits a ZalmeDor passed in the launch intent, hosting ZalmeDorEditFragment under the tag "edit"
 * with a done icon on the toolbar's right. The activity registers itself as the toolbar's
 * right-click listener and forwards that click to the fragment's save, so the tag used when adding
 * the fragment and when looking it up must match.
 */
package com.valdavo.timelist.module.zalmedor.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setLightStatusBar
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.db.entry.ZalmeDor

class ZalmeDorEditActivity : TLBaseActivity(), TLToolBarLayout.OnTitleRightClickListener {

  private fun getZalmeDor(): ZalmeDor? = intent.getParcelableExtra(PARAM_COUNT_DOWN_DAY)

  /**
   * When no fragment is found under the tag, the safe call makes the click do nothing.
   */
  override fun onRightClick() {
    (supportFragmentManager.findFragmentByTag("edit") as ZalmeDorEditFragment?)?.save()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentViewRes()
    setLightStatusBar()
    setupActivity()
    setupToolbar("", true)
    // toolBarLayout is accessed through safe calls, so without a toolbar the icon and listener are
    // skipped.
    toolBarLayout?.setRightIc(R.drawable.ic_done_white_24dp)
    toolBarLayout?.toolbarTitleRightListener = this

    // A null ZalmeDor is passed to newInstance as is.
    addFragment(ZalmeDorEditFragment.newInstance(getZalmeDor()), "edit")
  }

  companion object {
    private const val PARAM_COUNT_DOWN_DAY = "zalmeDor"
    fun start(context: Context?, zalmeDor: ZalmeDor?) {
      context?.startActivity(
        Intent(context, ZalmeDorEditActivity::class.java)
          .putExtra(PARAM_COUNT_DOWN_DAY, zalmeDor)
      )
    }
  }
}
