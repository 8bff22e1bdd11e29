/*
 * A screen listing a project's archived tasks. start() puts a Project in the intent under "page".
 * onCreate reads it back through the project getter, uses its name in the toolbar title and passes
 * it to a TaskArchiveFragment.
 */
package com.valdavo.timelist.module.task.archive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setLightStatusBar
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.db.entry.Project

class TaskArchiveActivity : TLBaseActivity() {
    /**
     * This reads the intent extra again on every access and is null when no project was put under
     * "page".
     */
    private val project: Project?
        get() = this.intent.getParcelableExtra("page")

    /**
     * An absent project gives an empty name, so the title is just the fixed suffix.
     */
    private val projectName: String
        get() {
            val project = this.project
            return if (project == null) {
                ""
            } else {
                project.name
            }
        }

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        setLightStatusBar(this)
        setContentViewRes(this)
        setupActivity(this)
        setupToolbar(this, this.projectName + "的归档", true)
        // The fragment may receive a null project here.
        addFragment(TaskArchiveFragment.newInstance(this.project))
    }

    companion object {
        /**
         * A null context makes this return without starting anything.
         */
        fun start(context: Context?, project: Project?) {
            if (context != null) {
                val intent = Intent(context, TaskArchiveActivity::class.java)
                // This key must match the one the project getter reads.
                intent.putExtra("page", project)
                context.startActivity(intent)
            }
        }
    }
}
