/*
 * Hosts the focus settings fragment under a titled toolbar and offers two ways to open it: a plain
 * launch from any context, or a launch for result from a fragment. In the second case, setting
 * resultRequested makes backing out report RESULT_OK.
 */
package com.valdavo.timelist.module.focus.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

class FocusSettingActivity : TLBaseActivity() {

    /**
     * When set, backing out (toolbar or back key) reports RESULT_OK to the caller instead of the
     * default back handling.
     */
    var resultRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes()
        setupActivity()
        setupToolbar("专注设置", true)
        replaceFragment(FocusSettingFragment())
    }

    override fun onBackPressed() {
        if (resultRequested) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        const val REQUEST_CODE = 203

        fun start(context: Context?) {
            // A null context is ignored silently rather than throwing.
            context ?: return
            val intent = Intent(context, FocusSettingActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The result comes back to this fragment's onActivityResult with requestCode, which is 203
         * unless another is passed.
         */
        fun start(fragment: TLBaseFragment, requestCode: Int = REQUEST_CODE) {
            val intent = Intent(fragment.context, FocusSettingActivity::class.java)
            fragment.startActivityForResult(intent, requestCode)
        }

    }

}
