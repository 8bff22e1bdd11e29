/*
 * Hosts the archived-projects fragment under a fixed tag and reports back through the activity
 * result. The toolbar's left button checks whether that fragment's projectSelected flag is set. If
 * it is, the activity finishes with RESULT_OK; otherwise, or when no fragment is found, the
 * default finish handling runs.
 */
package com.valdavo.timelist.module.project

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

class ProjectArchiveManagerActivity: TLBaseActivity() {

  companion object {
    const val REQUEST_CODE = 204

    /**
     * A null activity makes this a no-op; callers may pass their own requestCode, which defaults
     * to 204.
     */
    fun start(activity: TLBaseActivity?, requestCode: Int = REQUEST_CODE) {
      activity?.startActivityForResult(Intent(activity, ProjectArchiveManagerActivity::class.java), requestCode)
    }
  }

  /**
   * The tag must match the one given to showFragment below, or this lookup returns null and the
   * result is never set.
   */
  private fun findArchiveFragment() =  supportFragmentManager.findFragmentByTag("archive_fragment") as ProjectArchiveManagerFragment?

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentViewRes(this)
    setupActivity(this)
    setupToolbar(this, "归档的清单", backIcon = true)
    toolBarLayout?.toolbarTitleLeftListener = (object: TLToolBarLayout.FinishActivityClickListener(this) {
      override fun onLeftClick() {
        findArchiveFragment()?.run {
          if (projectSelected) {
            setResult(Activity.RESULT_OK)
            finish()
          } else super.onLeftClick()
        } ?: super.onLeftClick()
      }
    })

    showFragment(ProjectArchiveManagerFragment.newInstance(), "archive_fragment")
  }
}
