/*
 * Synchronizes projects with the server through one shared instance: runSync first pulls server
 * changes page by page, then pushes local pages, then calls next. The pull sends the stored last
 * sync value and saves the server's new one only when the returned offset is 0. Each stage
 * recurses with the server's returned offset until it is 0. A failed request also calls next, so
 * an error ends that stage without breaking the chain. Trial users skip both stages.
 */
package app.sync

import com.google.gson.Gson
import com.valdavo.timelist.net.execute
import com.valdavo.timelist.sync.SyncPrefs
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppContext
import annotations.SyncEntryPoint
import app.api.ApiClient
import logging.Logger
import app.repo.ProjectRepo
import com.valdavo.timelist.module.project.event.PageChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * 页同步
 */

class ProjectSyncManager(val repo: ProjectRepo = ProjectRepo(AppContext.getApp())) : SyncPrefs() {

    companion object Master {

        /**
         * Created on the first getInstance call, using the default repository.
         */
        private val instance by lazy {
            ProjectSyncManager()
        }

        @JvmName("instanceOf")
        fun getInstance(): ProjectSyncManager {
            return instance
        }
    }

    override fun getPrefsName(): String = "page_sync_pref"


    private fun syncProjects(offset: Int? = 0, next: () -> Unit) {
        val call = ApiClient.getInstanceLazy().let {
            it.api.pullProjectSync(getCurrentUid(), getLastSv(), offset)
        }
        call.execute({
            it.data?.list?.let { it1 -> repo.deleteAll(it1); EventBus.getDefault().post(PageChangeEvent(PageChangeEvent.Type.INSERT)) }
            if (it.data?.offset == 0) {
                it.data?.let { it1 ->
                    //保持最新
                    it1.last_sv?.let { it2 -> saveLastSv(it2.toLong()) }
                }
                next()
            } else syncProjects(it.data?.offset) { next() }
        }) {
            next()
        }
    }


    /**
     * 同步上传page
     *
     */
    private fun uploadProjects(offset: Int = 0, next: () -> Unit) {
        val data = repo.listPagedProjects(getCurrentUid(), page = offset)
        if (data.isEmpty()) {
            next()
            return
        }
        // Example: offset 0 with 20 rows gives 20; offset 40 with 10 rows gives 0, because the
        // page is smaller than the offset.
        val next_offset = if (data.size < offset) 0 else offset + data.size
        //客户端告诉服务端 每次后推 next_offset ，当offset归0时，相当于结束

        ApiClient.getInstanceLazy().let {
            it.api.pushProjectSync(getCurrentUid(), Gson().toJson(data), next_offset)
        }.execute({
            // Runs only after a successful push; the next page uses the server's offset, not
            // next_offset.
            repo.moveProjects(data, 0)
            val responseOffset = it.data?.offset
            if (responseOffset != null && responseOffset != 0) {
                uploadProjects(responseOffset, next)
            } else {
                next()
            }
        }) {
            next()
        }
    }


    /**
     * 外部调用方
     */
    @SyncEntryPoint
    fun runSync(next: () -> Unit) {
        //试用用户不需要同步page
        if (UserSession.getInstance().user?.isTrial() == true) {
            next()
            return
        }
        Logger.tag("devuser").d("page sync")
        syncProjects {
            uploadProjects {
                next()
            }
        }
    }


}
