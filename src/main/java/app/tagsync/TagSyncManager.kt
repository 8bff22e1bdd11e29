/*
 * Syncs the current user's tags with the server in two steps, pulling and then pushing, before
 * calling the caller's continuation. The pull step saves the server's tags into the repo and
 * stores the returned last_sv. The push step sends the local tags as JSON and passes the server's
 * returned list to removeTaskTags. Each step calls its callback on both success and failure, so a
 * failed step does not stop the chain.
 */
package app.tagsync

import annotations.SyncEntryPoint
import app.api.ApiClient
import com.google.gson.Gson
import com.valdavo.timelist.net.execute
import com.valdavo.timelist.sync.SyncPrefs
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppContext
import logging.Logger
import app.repo.TagRepo

class TagSyncManager(private val repo: TagRepo = TagRepo(AppContext.getApp())) : SyncPrefs() {

    override fun getPrefsName(): String = "tag_sync_pref"

    private fun pullTags(callback: () -> Unit) {
        // Sends the stored last sv with the uid; a returned last_sv replaces it for the next pull.
        ApiClient.getInstanceLazy().api.pullTagSync(getCurrentUid(), getLastSv()).execute(
            success = {
                it.data?.list?.let { tags ->
                    repo.saveTags(tags)
                }

                it.data?.last_sv?.let { lastSv ->
                    saveLastSv(lastSv.toLong())
                }
                callback()
            },
            fail = { callback() }
        )
    }

    private fun pushTags(callback: () -> Unit) {
        val uid = getCurrentUid()
        val tags = repo.getAllTags(getCurrentUid())
        // With no local tags, no request is made but the chain still continues.
        if (tags.isEmpty()) {
            callback()
            return
        }

        ApiClient.getInstanceLazy().api.pushTagSync(getCurrentUid(), Gson().toJson(tags)).execute(
            success = {
                repo.removeTaskTags(uid, it.data?.list, 0)
                callback()
            },
            fail = { callback() }
        )
    }


    /**
     * Push runs only inside the pull callback, so the two steps run in order.
     */
    @SyncEntryPoint
    fun syncTags(next: () -> Unit) {
        // A null user is not treated as trial, so sync still runs.
        val info = UserSession.getInstance().user
        // Trial users skip tag sync
        if (info != null && info.isTrial()) {
            next()
            return
        }

        Logger.tag("devlog").d("tag sync")

        //1. pull
        pullTags {
            //2. push
            pushTags {
                next()
            }
        }
    }

}
