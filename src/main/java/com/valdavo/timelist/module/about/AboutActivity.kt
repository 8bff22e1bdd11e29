/*
 * Opens the about screen. The static start method launches the activity, and onCreate builds the
 * page: layout, a toolbar titled 关于, the activity setup helper, hiding of the theme background,
 * then AboutFragment.
 */
package com.valdavo.timelist.module.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.module.theme.AppThemeBgView

class AboutActivity: TLBaseActivity() {
    companion object {
        fun start(context: Context?) {
            // A null context makes this a no-op.
            context?.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the findViewById below, or the lookup finds no view.
        setContentViewRes(this)
        setupToolbar(this,"关于", true)
        setupActivity(this)
        // 隐藏主题背景
        findViewById<AppThemeBgView>(R.id.appThemeBgView).visibility = View.GONE

        showFragment(AboutFragment())
    }
}
