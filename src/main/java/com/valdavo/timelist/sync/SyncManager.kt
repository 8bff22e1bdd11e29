/*
 * Runs a sync pass from one shared instance. startSync hands task sync to
 * ProjectSyncManager.runSync, which posts SyncStartEvent on the EventBus first and SyncDoneEvent
 * only from TaskSync's completion callback. Tag sync starts right after runSync returns, is not
 * awaited, and its completion is ignored.
 */
package com.valdavo.timelist.sync

import androidx.annotation.WorkerThread
import logging.Logger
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

    @WorkerThread
    fun startSync() {
        taskQueue.runSync {
            EventBus.getDefault().post(SyncStartEvent())
            syncService.syncTasks() {
                Logger.tag("devlog").d("task sync done")
                EventBus.getDefault().post(SyncDoneEvent())
            }
        }
        scheduler.syncTags() {

        }

    }

    @WorkerThread
    fun clearCache() {
        syncCache.clear()
    }

    fun stopSync() {
    }

    @WorkerThread
    fun resetSyncState() {
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstanceLazy
         * still build only one SyncManager.
         */
        private val instanceLazy: Lazy<SyncManager> = lazy { SyncManager() }

        fun getInstanceLazy(): SyncManager = instanceLazy.value
    }
}
