/*
 * Hosts ProjectManagerFragment under the tag "page_manager" and puts a toolbar text on the right
 * that opens the archived-project screen. When a result for request code 204 comes back as
 * RESULT_OK, the activity finds the fragment by that tag and asks it to refresh.
 */
package com.valdavo.timelist.module.project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

class ProjectManagerActivity : TLBaseActivity() {

    /**
     * Looked up by tag on each access, so it is null if the fragment has not been added yet.
     */
    private val managerFragment get() = supportFragmentManager.findFragmentByTag("page_manager") as ProjectManagerFragment?

    private fun openArchiveManager(v: View) {
        ProjectArchiveManagerActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the list as it is.
        if (204 == requestCode && resultCode == Activity.RESULT_OK) {
            managerFragment?.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes()
        setupActivity()
        setupToolbar("管理清单", true)
        toolBarLayout?.setRightTitleText("已归档清单")
        toolBarLayout?.getTitleRightText()?.setOnClickListener(::openArchiveManager)
        // The tag here must match the one managerFragment searches for, or onActivityResult can
        // never refresh the list.
        replaceFragment(ProjectManagerFragment.create(), "page_manager")
    }

    companion object {
        /**
         * With a null context nothing is started.
         */
        fun start(context: Context?) {
            context?.startActivity(
                Intent(
                    context,
                    ProjectManagerActivity::class.java
                )
            )
        }
    }
}
