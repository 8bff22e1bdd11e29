/*
 * Opens the task detail screen and hosts one TaskDetailFragment. The companion functions launch it
 * from a fragment, either with a task and project or with only a task id, and both request a
 * result under REQUEST_TASK_DETAIL. onCreate copies those extras into the fragment's arguments
 * under the same keys and adds the fragment with the tag "detail".
 */
package com.valdavo.timelist.module.task.detail

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import statusbar.StatusBarHelper

class TaskDetailActivity : TLBaseActivity() {

    companion object {
        /**
         * Request code that the calling fragment receives in its result callback.
         */
        const val REQUEST_TASK_DETAIL = 200

        fun start(fragment: Fragment?, task: Task?, project: Project?) {
            // A null fragment makes this a no-op. Launching through the fragment sends the result
            // back to that fragment rather than to its activity.
            fragment?.run {
                val i = Intent(context, TaskDetailActivity::class.java)
                i.putExtra("task", task)
                // The project travels under the key "page", which matches getProject and the
                // fragment arguments.
                i.putExtra("page", project)
                fragment.startActivityForResult(i, REQUEST_TASK_DETAIL)
            }
        }


        fun startForTid(fragment: Fragment?, tid: String?) {
            fragment?.run {
                val i = Intent(context, TaskDetailActivity::class.java)
                // Only the id is sent, so the task and page arguments built in onCreate are null.
                i.putExtra("tid", tid)
                fragment.startActivityForResult(i, REQUEST_TASK_DETAIL)
            }
        }

    }

    private fun getTid(): String? {
        return intent.getStringExtra("tid")
    }

    private fun getTask(): Task? {
        return intent.getParcelableExtra("task")
    }

    private fun getProject(): Project? {
        return intent.getParcelableExtra("page")
    }

    private fun getDetailFragment(): TaskDetailFragment? {
        return supportFragmentManager.findFragmentByTag("detail") as TaskDetailFragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(R.layout.tl_base_content_layout)
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.viewBg))
        // A new fragment is built on every onCreate call, including after recreation, with its
        // arguments rebuilt from the intent.
        val fragment = TaskDetailFragment()
        val arguments = Bundle()
        arguments.putParcelable("task", intent.getParcelableExtra("task"))
        arguments.putParcelable("page", getProject())
        arguments.putString("tid", getTid())
        fragment.arguments = arguments
        // "detail" is the tag that getDetailFragment looks up.
        replaceFragment(fragment, "detail")
    }

}
