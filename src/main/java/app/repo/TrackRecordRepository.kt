package app.repo

import app.api.ApiClient
import app.request.SignedRequestBody
import com.valdavo.timelist.db.entry.TrackTimeRecord
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.net.enqueue
import com.valdavo.timelist.utilities.AppCommonParam

/**
 * Server side of TrackTimeRecordRepo's record updates and deletions. Callbacks run on the network
 * thread and only on success; errors are dropped, so the local row keeps its flag.
 */
class TrackRecordRepository {

    /** Uploads the record; hands it back once the server has taken it. */
    fun uploadRecordDetail(recordDetail: TrackTimeRecordDetail, onSuccess: (TrackTimeRecordDetail?) -> Unit) {
        ApiClient.getInstanceLazy().api.uploadRecord(SignedRequestBody(
            AppCommonParam("record" to recordDetail.toJson()).sign(keys = *arrayOf("track_id", "uid", "tid"))
        )).enqueue(success = { onSuccess(recordDetail) }, fail = UploadErrorIgnorer)
    }

    /** Deletes the record on the server; hands back the track id the server deleted. */
    fun deleteRecord(record: TrackTimeRecord, onSuccess: (String?) -> Unit) {
        ApiClient.getInstanceLazy().api.deleteRecord(record.trackId ?: "", record.uid ?: "")
            .enqueue(success = { onSuccess(it.data) })
    }
}
