/*
 * Builds a string map of request parameters pre-filled with device, app, locale, time zone and a
 * millisecond timestamp (tms), to which caller pairs are then added. The sign overload that takes
 * keys adds a "sign" entry from RequestSigner, and toJson serializes the map with Gson. Put every
 * other entry before signing, because the signature is computed from the map as it stands at that
 * moment.
 */
package com.valdavo.timelist.utilities

import android.os.Build
import app.util.RequestSigner
import com.google.gson.Gson
import java.util.Locale
import java.util.TimeZone

class AppCommonParam constructor(vararg params: Pair<String, String>) : HashMap<String, String?>() {

    init {
        put("platform", "android")
        put("model", Build.MODEL)
        put("channel", "huawei")
        put("app_id", AppContext.app.packageName)
        put("version_code", "27")
        put("version_name", "0.5.15")
        put("languages", Locale.getDefault().language)
        put("time_zone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        put("tms", System.currentTimeMillis().toString())
        // Runs last, so a caller pair with a default key such as tms replaces the default value.
        putAll(params)
    }


    /**
     * Only merges map into the parameters; no signature is computed.
     */
    fun sign(map: HashMap<String, String>) {
        putAll(map)
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    /**
     * With no keys, the whole map is signed. With keys, only those entries (null when absent) plus
     * tms go into sortMap; a sortMap passed in is changed in place.
     */
    fun sign(sortMap: HashMap<String, String?> = HashMap<String, String?>(), vararg keys: String): AppCommonParam {
        if (keys.isEmpty()) {
            put("sign", RequestSigner.buildSignature(this))
        } else {
            for (s in keys) {
                sortMap.put(s, this.get(s))
            }
            if (!sortMap.containsKey("tms")) {
                sortMap.put("tms", get("tms"))
            }
            // st is put into this map but not into sortMap, so it is outside the signed subset.
            put("st", "1")
            put("sign", RequestSigner.buildSignature(sortMap))
        }
        return this
    }
}
