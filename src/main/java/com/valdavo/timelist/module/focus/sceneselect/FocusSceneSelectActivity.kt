/*
 * Screen that shows the scene selection fragment under a toolbar with a back icon. Callers open it
 * through the companion start helper.
 */
package com.valdavo.timelist.module.focus.sceneselect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

/**
 * 声音场景选择界面
 * */
class FocusSceneSelectActivity : TLBaseActivity() {

    companion object {
        /**
         * A null context makes this a no-op.
         */
        fun start(context: Context?) {
            context?.startActivity(
                Intent(context, FocusSceneSelectActivity::class.java)
            )
        }
    }

    /**
     * Sets the content view and activity setup first, then adds the back-icon toolbar titled 声音场景,
     * then shows a new FocusSceneSelectFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewRes(this)
        setupActivity(this)
        setupToolbar(this, "声音场景", backIcon = true)
        showFragment(
            FocusSceneSelectFragment()
        )
    }

}
