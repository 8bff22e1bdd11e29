/*
 * Stores a per-user sync version number in a SharedPreferences file named by each subclass, so two
 * subclasses keep separate values for the same user.
 */
package com.valdavo.timelist.sync

import android.content.Context
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppContext

abstract class SyncPrefs {
    abstract fun getPrefsName(): String

    fun getLastSv(uid: String = getCurrentUid()): Long {
        val prefs =
            AppContext.getContext().getSharedPreferences(this.getPrefsName(), Context.MODE_PRIVATE)
        return prefs?.let {
            // The key is the prefix plus the uid, so uid "42" gives "sv42"; a user with nothing
            // saved reads 0.
            it.getLong("$KEY_PREFIX$uid", 0)
        } ?: 0
    }

    fun saveLastSv(sv: Long, uid: String = getCurrentUid()) {

        // apply updates the in-memory prefs at once and writes to disk later, so a following
        // getLastSv already sees sv.
        AppContext
            .getContext()
            .getSharedPreferences(this.getPrefsName(), Context.MODE_PRIVATE)
            ?.edit()
            ?.putLong("$KEY_PREFIX$uid", sv)?.apply()
    }

    fun getCurrentUid(): String {
        return UserSession.getInstance().uid
    }

    companion object {
        private const val KEY_PREFIX = "sv"
    }
}
