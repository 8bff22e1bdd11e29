package com.valdavo.timelist.module.task.list

import android.content.Context

/** The older task list's menu; its actions (archive, empty, sort) are handled by the listeners below. */
class TaskListMenu(val context: Context?) {
    interface ArchiveListener {
        fun onAction()
    }

    interface EmptyListener {
        fun onAction()
    }

    interface SortListener {
        fun onAction()
    }
}
