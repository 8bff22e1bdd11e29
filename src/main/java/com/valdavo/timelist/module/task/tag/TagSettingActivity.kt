/*
 * Hosts TagSettingFragment under a titled toolbar; start() opens it and does nothing when given a
 * null context.
 */
package com.valdavo.timelist.module.task.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupToolbar

class TagSettingActivity : TLBaseActivity() {

    companion object {
        fun start(context: Context?) {
            if (context == null) return
            val intent = Intent(context, TagSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(this)
        setupToolbar(this, "标签管理", true)
        // Unlike the add screen, no fragment tag is given and no result is set, so nothing is
        // returned to the opener.
        replaceFragment(TagSettingFragment())
    }
}
