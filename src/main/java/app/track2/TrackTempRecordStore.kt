/*
 * Persists one TrackTimeRecordDetail per uid as Gson JSON in a private SharedPreferences file.
 * Each record is keyed by the prefix followed directly by the uid, so uid "u1" uses key
 * "track_temp_recordu1".
 */
package app.track2

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.utilities.AppContext

// 按用户保存临时计时记录
object TrackTempRecordStore {

    private const val PREF_NAME = "track_temp_record_pref"
    private const val KEY_PREFIX = "track_temp_record"

    private val preferences = AppContext.getApp()
        .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getRecord(uid: String): TrackTimeRecordDetail? {
        // An absent key yields the empty default, and TextUtils.isEmpty turns that, or null, into
        // a null result.
        val json = preferences.getString(KEY_PREFIX + uid, "")
        return if (TextUtils.isEmpty(json)) {
            null
        } else Gson().fromJson(json, TrackTimeRecordDetail::class.java)
    }

    /**
     * Saving null writes Gson's "null" text, which reads back as null; apply writes
     * asynchronously.
     */
    fun saveRecord(record: TrackTimeRecordDetail?, uid: String) {
        preferences.edit()
            .putString(KEY_PREFIX + uid, Gson().toJson(record))
            .apply()
    }
}
