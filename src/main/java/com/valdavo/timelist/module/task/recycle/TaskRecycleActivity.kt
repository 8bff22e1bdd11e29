/*
 * Sets up the activity, its content view and a toolbar titled "Recycle", in that order, then shows
 * a TaskRecycleFragment under the tag "recycle_fragment" as the screen's body.
 */
package com.valdavo.timelist.module.task.recycle

import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar

/**
 * 垃圾箱
 */
class TaskRecycleActivity : TLBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity(this)
        setContentViewRes(this)
        setupToolbar(this, "Recycle", true)
        showFragment(TaskRecycleFragment(), "recycle_fragment")
    }
}
