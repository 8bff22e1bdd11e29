package com.valdavo.timelist.sync

import f.v0_2
import org.greenrobot.eventbus.EventBus
import app.sync.ProjectSyncManager
import synccache.SyncCache
import syncevent.SyncDoneEvent
import syncevent.SyncStartEvent
import app.tagsync.TagSyncManager
import sync.task.TaskSync

class SyncManager {
    private val taskQueue = ProjectSyncManager()
    private val syncService = TaskSync()
    private val scheduler = TagSyncManager()

    private val syncCache = SyncCache()

    @v0_2
    fun startSync() {
        // SyncStartEvent is posted only once the queue runs this block. SyncDoneEvent follows only
        // when task sync reports completion.
        taskQueue.runSync {
            EventBus.getDefault().post(SyncStartEvent())
            syncService.syncTasks() {
                xl.b_2.q("devlog").d("task sync done")
                EventBus.getDefault().post(SyncDoneEvent())
            }
        }
        // Tag sync starts immediately, without waiting for the queued task sync, and posts no
        // events.
        scheduler.syncTags() {

        }

    }

    @v0_2
    fun clearCache() {
        syncCache.clear()
    }

    fun stopSync() {
    }

    @v0_2
    fun resetSyncState() {
    }

    companion object {
        /**
         * lazy() is synchronized by default, so all threads share one instance.
         */
        private val instanceLazy: Lazy<SyncManager> = lazy { SyncManager() }

        fun getInstance(): SyncManager = instanceLazy.value
    }
}
