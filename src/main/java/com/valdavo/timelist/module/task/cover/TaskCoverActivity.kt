/*
 * An activity that hosts TaskCoverFragment under a fixed toolbar title. The two start helpers
 * launch it for a result with REQUEST_CODE. The fragment sets the result and finishes the activity
 * when a cover is picked.
 */
package com.valdavo.timelist.module.task.cover

import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.common.ui.setLightStatusBar
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

class TaskCoverActivity : TLBaseActivity() {

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        setContentViewRes(this)
        setupActivity(this)
        setLightStatusBar(this)
        setupToolbar(this, "封图", true)
        this.addFragment(TaskCoverFragment())
    }

    companion object {
        /**
         * Callers compare the requestCode in onActivityResult with this value to pick out the
         * chosen cover.
         */
        const val REQUEST_CODE = 201

        fun startFromActivity(paramActivity: TLBaseActivity) {
            paramActivity.startActivityForResult(Intent(paramActivity, TaskCoverActivity::class.java), REQUEST_CODE)
        }

        /**
         * Starting through the fragment sends the result to that fragment's onActivityResult
         * rather than only to its activity.
         */
        fun startFromFragment(paramBaseFragment: TLBaseFragment) {
            paramBaseFragment.startActivityForResult(Intent(paramBaseFragment.context, TaskCoverActivity::class.java), REQUEST_CODE)
        }
    }
}
