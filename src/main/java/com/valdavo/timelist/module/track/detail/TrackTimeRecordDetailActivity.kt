/*
 * Shows the details of one time record. start() passes the record as the "record" extra, and
 * onCreate turns that extra into a fragment tagged "detail". The toolbar's right icon opens
 * MoreMenuPopup. Choosing delete in it asks that fragment to show its delete dialog and then
 * closes the popup.
 */
package com.valdavo.timelist.module.track.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setStatusBarStyle
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

class TrackTimeRecordDetailActivity: TLBaseActivity() {

    companion object {
        /**
         * A null context does nothing. A null record is still sent as the extra.
         */
        fun start(context: Context?, record: TrackTimeRecordDetail?) {
            context?.apply {
                val intent = Intent(this, TrackTimeRecordDetailActivity::class.java)
                intent.putExtra("record", record)
                startActivity(intent)
            }
        }
    }

    /**
     * The tag has to match the one passed to addFragment below, or this returns null.
     */
    private fun findDetailFragment(): TrackTimeRecordDetailFragment? {
        return supportFragmentManager
            .findFragmentByTag("detail") as TrackTimeRecordDetailFragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyle()
        setContentViewRes()
        setupActivity()
        setupToolbar("时间记录明细", true)
        addFragment(
            TrackTimeRecordDetailFragment.newInstance(intent.getParcelableExtra("record")),
            "detail"
        )
        toolBarLayout?.setRightIc(R.drawable.ic_more_vert_white_24dp)
        toolBarLayout?.toolbarTitleRightListener = (object : TLToolBarLayout.OnTitleRightClickListener {
            override fun onRightClick() {
                // Without a toolbar there is no anchor, so the menu is not shown.
                val toolbar = toolBarLayout ?: return
                val activity = this@TrackTimeRecordDetailActivity
                MoreMenuPopup(activity).apply {
                    listener = object : MoreMenuPopup.OnDeleteListener {
                        override fun onDelete() {
                            // If no detail fragment is found, the popup is only dismissed.
                            activity.findDetailFragment()?.showDeleteDialog()
                            dismiss()
                        }
                    }
                }.showAt(toolbar.getTitleRightIc())
            }
        })
    }

}
