/*
 * Hosts a ZalmeDorFragment under a titled toolbar, and callers open it through start(), which does
 * nothing when the context is null.
 */
package com.valdavo.timelist.module.zalmedor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupToolbar

class ZalmeDorActivity : TLBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes()
        setupToolbar("倒数日", true)
        replaceFragment(ZalmeDorFragment())
    }

    companion object {
        fun start(context: Context?) {
            context?.run {
                // The intent carries no extras, so the fragment is built without arguments.
                startActivity(Intent(context, ZalmeDorActivity::class.java))
            }
        }
    }
}
