/*
 * Syncs the current user's tasks in two paged phases: it pulls server pages into the repository,
 * then pushes local pages up. syncTasks chains the phases by callback, so the push starts only
 * when the pull calls done, and next runs after the push. Each phase follows the server's offset
 * from page to page. A failed request ends its phase by calling done.
 */
package sync.task

import annotations.SyncEntryPoint
import app.api.ApiClient
import app.repo.TaskRepo
import com.google.gson.Gson
import com.valdavo.timelist.net.execute
import com.valdavo.timelist.sync.SyncPrefs
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppContext.getApp
import logging.Logger

/**
 * TaskSync
 * 先从服务器分页拉取任务，再把本地任务分页推送至服务器
 */
class TaskSync(val repo: TaskRepo = TaskRepo(getApp())) : SyncPrefs() {
    override fun getPrefsName(): String {
        return "task_sync_pref"
    }

    /**
     * 获取服务器数据，至客户端更新
     */
    private fun pullTasks(offset: Int? = 0, done: () -> Unit) {
        val call = ApiClient.instance.api.pullTaskSync(getCurrentUid(), getLastSv(), offset)
        call.execute({ response ->
            response.data?.list?.let {
                repo.syncUpdate(it)
            }

            // Offset 0 marks the last page, and sv is saved only then, so a pull that fails
            // partway starts again from the old sv.
            val last = response.data?.offset == 0

            if (last) {
                // 最后一页，更新sv
                response.data?.last_sv?.let { sv ->
                    saveLastSv(sv.toLong())
                }
                done()
            } else {
                pullTasks(response.data?.offset, done)
            }
        }, {
            done()
        })
    }

    /**
     * 本地分页读取任务，上传至服务器，并按返回结果更新同步状态
     */
    private fun pushTasks(offset: Int = 0, done: () -> Unit) {
        val uid = getCurrentUid()
        val page = repo.getTasksPage(uid, offset = offset)

        if (page.isEmpty()) {
            done()
            return
        }

        // For example, offset 0 with 20 tasks gives 20. The value becomes 0 only when the page
        // holds fewer tasks than the offset.
        val nextOffset = if (page.size < offset) 0 else offset + page.size
        val tasks = mutableListOf<Map<String, Any?>>()

        for (task in page) {
            tasks.add(task.toMap())
        }

        val call = ApiClient.instance.api.pushTaskSync(getCurrentUid(), Gson().toJson(tasks), nextOffset)
        call.execute({ response ->
            repo.setTidsState(uid, response.data?.list, 0)

            // The server's offset, not nextOffset, picks the next page to read, and a null or 0
            // offset ends the push.
            val next = response.data?.offset
            if (next != null && next != 0) {
                pushTasks(next, done)
            } else {
                done()
            }
        }, {
            done()
        })
    }

    @SyncEntryPoint
    fun syncTasks(next: () -> Unit) {
        // Trial users skip both phases, but next still runs.
        if (UserSession.getInstance().user?.isTrial() == true) {
            next.invoke()
            return
        }

        Logger.tag("testuser").d("task sync")
        pullTasks {
            pushTasks {
                next.invoke()
            }
        }
    }
}
