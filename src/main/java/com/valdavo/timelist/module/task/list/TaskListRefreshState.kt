package com.valdavo.timelist.module.task.list

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Posted when the task list should reload the next time it shows. */
class TaskListRefreshEvent

private var refreshPending = false

/** Whether a reload of the task list waits for its next showing. */
fun isRefreshPending(): Boolean = refreshPending

fun setRefreshPending(pending: Boolean) {
    refreshPending = pending
}

/** Calls listener once the dialog has gone (its fragment is destroyed). */
fun DialogFragment.setOnDismissListener(listener: () -> Unit) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) listener()
    })
}
