/*
 * A detail screen for one ZalmeDor passed in the intent under the key "zalmeDor". onCreate reads
 * that day back and hands it to ZalmeDorDetailFragment, which is registered under the tag "detail"
 * so that detailFragment can look it up.
 */
package com.valdavo.timelist.module.zalmedor.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.db.entry.ZalmeDor

class ZalmeDorDetailActivity : TLBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(R.layout.tl_base_content_layout)
        setupActivity()
        setupToolbar("倒数日", true)
        // This is null if the activity was started without the extra, and the fragment's bindDay
        // then leaves its views untouched.
        val day = intent.getParcelableExtra<ZalmeDor>("zalmeDor")
        replaceFragment(ZalmeDorDetailFragment.newInstance(day), "detail")
    }

    companion object {
        fun start(context: Context?, day: ZalmeDor?) {
            context?.run {
                val intent = Intent(context, ZalmeDorDetailActivity::class.java)
                // The key must match the one read in onCreate, or the detail screen receives null.
                intent.putExtra("zalmeDor", day)
                context.startActivity(intent)
            }
        }

    }

    /**
     * This returns null before the fragment is added. Any other fragment type stored under
     * "detail" would make the cast throw ClassCastException.
     */
    private val detailFragment
        get() = supportFragmentManager.findFragmentByTag("detail") as ZalmeDorDetailFragment?
}
