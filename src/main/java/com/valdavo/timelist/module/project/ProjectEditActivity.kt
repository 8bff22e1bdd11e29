/*
 * Hosts the project edit screen: a fragment tagged "page_edit" holds the form, and this activity
 * wires the toolbar to it. The project arrives and is returned under the "page" extra. The left
 * button closes without a result. The more icon opens a menu whose archive and delete items are
 * forwarded to the fragment. The done icon asks the fragment to save and sends the saved project
 * back.
 */
package com.valdavo.timelist.module.project

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.db.entry.Project

class ProjectEditActivity : TLBaseActivity() {
    companion object {
        /**
         * Does nothing when fragment is null; otherwise the result comes back to that fragment's
         * onActivityResult with requestCode.
         */
        fun start(
            fragment: Fragment?,
            project: Project?,
            requestCode: Int = DEFAULT_REQUEST_CODE,
        ) {
            fragment?.let {
                val intent = Intent(it.context, ProjectEditActivity::class.java).putExtra("page", project)
                it.startActivityForResult(intent, requestCode)
            }
        }

        const val DEFAULT_REQUEST_CODE = 0xCA
    }

    /**
     * The tag must match the one passed to addFragment in onCreate, or every toolbar action finds
     * no fragment and does nothing.
     */
    private fun findEditFragment(): ProjectEditFragment? =
        supportFragmentManager.findFragmentByTag("page_edit") as ProjectEditFragment?

    private fun getProjectExtra(): Project? =
        intent?.getParcelableExtra("page")

    /**
     * If the fragment can't be found, the result is still RESULT_OK, with a null project in the
     * extra.
     */
    private fun returnResult() {
        val project = findEditFragment()?.saveProject()
        val resultIntent = Intent().putExtra("page", project)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(this)
        setupActivity(this)
        setupToolbar(this, "", true)
        toolBarLayout?.toolbarTitleLeftListener = (object : TLToolBarLayout.FinishActivityClickListener(this) {
            // Finishing without setResult makes the caller receive RESULT_CANCELED, so nothing is
            // sent back.
            override fun onLeftClick() {
                this@ProjectEditActivity.finish()
            }
        })
        toolBarLayout?.let { it.setRightIc(R.drawable.ic_more_vert_white_24dp) }
        toolBarLayout?.let {
            it.toolbarTitleRightListener = object : TLToolBarLayout.OnTitleRightClickListener { override fun onRightClick() {
                toolBarLayout?.let { toolBarl ->
                    toolBarl.getTitleRightIc()?.run {
                        val activity = this@ProjectEditActivity
                        ProjectPageMenu(activity).apply {
                            archiveListener = (object : ProjectPageMenu.OnArchiveListener {
                                override fun onClick() {
                                    activity.findEditFragment()?.onArchiveClick()
                                }
                            })
                            deleteListener = (object : ProjectPageMenu.OnDeleteListener {
                                override fun onClick() {
                                    activity.findEditFragment()?.onDeleteClick()
                                }
                            })
                        }.showAtAnchor(this)
                    }
                }
            } }
        }

        toolBarLayout?.let { it.setRightSecondIc(R.drawable.ic_done_white_24dp) }
        toolBarLayout?.let {
            it.toolbarTitleRightSecondListener = object : TLToolBarLayout.OnTitleRightSecondClickListener { override fun onRightSecondClick() {
                returnResult()
            } }
        }
        addFragment(ProjectEditFragment.newInstance(getProjectExtra()), "page_edit")
    }
}
