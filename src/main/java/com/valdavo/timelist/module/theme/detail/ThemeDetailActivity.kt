/*
 * Opens a screen for one theme item. The caller packs the item into the intent under "item", and
 * onCreate reads it back and passes it to the detail fragment.
 */
package com.valdavo.timelist.module.theme.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.module.theme.setting.ThemeItem

class ThemeDetailActivity : com.valdavo.timelist.base.TLBaseActivity(){

    /**
     * 转向此页面的导航类
     */
    companion object {

        /**
         * A null context makes this a no-op, so no screen is started.
         */
        fun start(context: Context?, item: ThemeItem?) {
            context?.apply {
                val i = Intent(this, ThemeDetailActivity::class.java).apply {
                    putExtra("item", item)
                }
                startActivity(i)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(this)
        setupActivity(this)
        // The toolbar title is left empty here.
        setupToolbar(this, "", true)
        // The key "item" must match the one written in start(), or the fragment receives null.
        showFragment(ThemeDetailFragment.newInstance(intent.getParcelableExtra("item")))
    }
}
