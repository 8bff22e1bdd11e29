/*
 * Opens the theme settings screen, which shows a settings fragment under a toolbar titled for
 * theme settings.
 */
package com.valdavo.timelist.module.theme.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

class ThemeSettingActivity : com.valdavo.timelist.base.TLBaseActivity() {

    /**
     * 转向此页面的导航类
     */
    companion object {

        /**
         * A null context makes this a no-op, and the intent carries no extras.
         */
        fun start(context: Context?) {
            context?.apply {
                val i = Intent(this, ThemeSettingActivity::class.java)
                startActivity(i)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(this)
        setupActivity(this)
        setupToolbar(this, "主题设置", true)
        // A new ThemeSettingFragment instance is built on every onCreate call.
        showFragment(ThemeSettingFragment())
    }

}
