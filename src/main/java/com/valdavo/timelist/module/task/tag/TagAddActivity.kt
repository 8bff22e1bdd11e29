/*
 * Lets a fragment pick tags. The caller's current selection travels in the "tags" extra to a
 * TagAddFragment. The toolbar's done icon then reads that fragment's selection back and returns it
 * as the activity result, again under "tags".
 */
package com.valdavo.timelist.module.task.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.db.entry.Tag

class TagAddActivity : TLBaseActivity() {

    companion object {
        const val REQUEST_CODE = 100

        /**
         * The result goes to this fragment's onActivityResult with REQUEST_CODE. A null
         * selectedTags is passed on to TagAddFragment.newInstance as it is.
         */
        fun start(fragment: Fragment, selectedTags: ArrayList<Tag>? = null) {
            val context = fragment.context
            val intent = Intent(context, TagAddActivity::class.java)
            intent.putExtra("tags", selectedTags)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity(this)
        setContentViewRes(this)
        setupToolbar(this, "Tag", true)
        // The right icon is the done action: tapping it ends the screen through returnTags.
        toolBarLayout?.setRightIc(R.drawable.ic_done_white_24dp)
        toolBarLayout?.toolbarTitleRightListener = (object : TLToolBarLayout.OnTitleRightClickListener {
            override fun onRightClick() {
                returnTags()
            }
        })
        // The fragment is registered under "tag_fragment", the name returnTags looks it up by.
        // Renaming one without the other makes that lookup's cast fail.
        replaceFragment(TagAddFragment.newInstance(this.intent.getParcelableArrayListExtra<Tag>("tags")), "tag_fragment")
    }

    private fun saveFragmentTags() {
        val fragment = supportFragmentManager.findFragmentByTag(":tag") as TagAddFragment
        fragment.onRefresh()
    }

    private fun returnTags() {
        val fragment = supportFragmentManager.findFragmentByTag("tag_fragment") as TagAddFragment
        val selectedTags = fragment.getSelectedTags()
        val resultIntent = Intent()
        resultIntent.putExtra("tags", selectedTags)
        // RESULT_OK with the "tags" extra is what the fragment that called start() receives;
        // finish() then closes the picker.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
