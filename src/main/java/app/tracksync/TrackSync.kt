package app.tracksync

import annotations.SyncEntryPoint
import app.api.ApiClient
import app.repo.TrackTimeRecordRepo
import app.request.SignedRequestBody
import com.valdavo.timelist.net.execute
import com.valdavo.timelist.sync.SyncPrefs
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppCommonParam

/**
 * Time-record sync, as the task sync: pulls the records newer than the saved version page by
 * page, then uploads the local records not synced yet. Runs on the caller's (IO) thread.
 */
class TrackSync(private val repo: TrackTimeRecordRepo) : SyncPrefs() {
    override fun getPrefsName(): String = "track_sync_pref"

    private fun pullTracks(offset: Int? = 0) {
        val uid = getCurrentUid()
        ApiClient.instance.api.pullRecordSync(uid, getLastSv(), offset).execute({ response ->
            response.data?.list?.let { list -> repo.importNetRecords(uid, list.map { it.toRecordDetail() }) }
            // The sv is saved after the last page only, so an interrupted pull starts again.
            if (response.data?.offset == 0) {
                response.data?.last_sv?.let { saveLastSv(it) }
            } else {
                pullTracks(response.data?.offset)
            }
        })
    }

    private fun pushTracks() {
        val uid = getCurrentUid()
        for (record in repo.getRecentTrackDetails(uid)) {
            ApiClient.instance.api.uploadRecord(SignedRequestBody(
                AppCommonParam("record" to record.toJson()).sign(keys = *arrayOf("track_id", "uid", "tid"))
            )).execute({ response ->
                response.data?.let { repo.updateRecordStatus(listOf(record), 0) }
            })
        }
    }

    @SyncEntryPoint
    fun syncTracks() {
        // Trial users keep their records on the device.
        if (UserSession.instance.isTrialUser) return
        pullTracks()
        pushTracks()
    }
}
