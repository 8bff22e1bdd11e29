/*
 * Shows the account-removal screen. start() opens it, and onCreate sets the content view, a light
 * status bar, activity setup and a toolbar with the removal title. It then adds
 * RemoveAccountFragment under the tag "remove_account", which holds the page's actual content.
 */
package com.valdavo.timelist.module.login.removeaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setLightStatusBar
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

/**
 * 注销账号页面
 */
class RemoveAccountActivity : TLBaseActivity() {
    companion object {
        fun start(context: Context?) {
            // A null context returns without starting anything.
            context ?: return
            context.startActivity(Intent(context, RemoveAccountActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(this)
        setLightStatusBar(this)
        setupActivity(this)
        setupToolbar(this, "注销帐号", true)

        addFragment(RemoveAccountFragment(), "remove_account")
    }
}
