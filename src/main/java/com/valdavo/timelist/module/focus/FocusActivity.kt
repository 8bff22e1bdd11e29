/*
 * Shows the focus screen by reading an optional record and project from its launch intent and
 * handing both to FocusSceneConfig, which builds the hosted fragment. start packs the extras, and
 * when no record is passed it defaults to TimerManager2's temporary record.
 */
package com.valdavo.timelist.module.focus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import timer.TimerManager2

class FocusActivity : TLBaseActivity() {
  private fun getProject(): Project? = intent.getParcelableExtra(PARAM_PROJECT)

  private fun getRecord(): TrackTimeRecordDetail? = intent.getParcelableExtra(PARAM_RECORD)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentViewRes(R.layout.tl_base_content_layout)
    setupActivity()
    // Either value is null when its extra was not put in the intent; createFragment receives them
    // as they are.
    addFragment(FocusSceneConfig.createFragment(getRecord(), getProject()))
  }

  companion object {
    private const val PARAM_RECORD = "record"
    /**
     * The project travels under the key "page"; getProject reads it through the same constant.
     */
    private const val PARAM_PROJECT = "page"
    fun start(
      context: Context?,
      temp: TrackTimeRecordDetail? = TimerManager2.instance.tempRecord,
      project: Project? = null
    ) {
      context?.let {
        val intent = Intent(it, FocusActivity::class.java)
        intent.putExtra(PARAM_RECORD, temp)
        intent.putExtra(PARAM_PROJECT, project)
        it.startActivity(intent)
      }
    }
  }
}
