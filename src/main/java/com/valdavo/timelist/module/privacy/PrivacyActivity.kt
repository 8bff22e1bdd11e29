/*
 * Opens a screen that shows a titled web page for a given URL. The companion puts "url" and
 * "title" extras on an Intent, and offers two shortcuts for the agreement and policy pages.
 * onCreate reads the extras back to set the toolbar title and to pass the URL to PrivacyFragment.
 */
package com.valdavo.timelist.module.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupToolbar

class PrivacyActivity : TLBaseActivity() {

    companion object {
        fun start(context: Context?, title: String, url: String) {
            // A null context makes the call a no-op, so callers can pass a possibly detached
            // context.
            context?.run {
                startActivity(Intent(this, PrivacyActivity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", title))
            }
        }

        fun startUserAgreement(context: Context?) {
            start(context, "用户协议", "http://www.app.example/about/terms.html")
        }

        fun startPrivacyPolicy(context: Context?) {
            start(context, "隐私政策", "http://www.app.example/about/privacy.html")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(this)
        setupToolbar(this, intent.getStringExtra("title") ?: "", backIcon = true)

        // The url extra may be null if the activity was launched without start(); it is passed on
        // unchanged.
        replaceFragment(PrivacyFragment.newInstance(intent.getStringExtra("url")))
    }

}
