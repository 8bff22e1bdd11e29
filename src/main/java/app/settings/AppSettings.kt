/*
 * Stores app settings in a private SharedPreferences file, opened through the application context
 * by default. The lazy instance gives one shared object per process. Each setting is read from the
 * file on every get and written with apply.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import com.valdavo.timelist.utilities.AppContext

class AppSettings(private val appContext: Context = AppContext.getApp()) {
    companion object {
        private const val PREF_NAME = "AppSetting"

        private const val KEY_SHOW_FOCUS_NOTIFICATION = "SHOW_FOCUS_NOTIFICATION"

        /**
         * The synchronized lazy builds the instance once, even when first reached from several
         * threads.
         */
        val instance: AppSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppSettings()
        }
    }

    private val prefs: SharedPreferences

    init {
        prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 是否显示番茄钟专注通知
     */
    var isShowFocusNotification: Boolean
        get() = getBooleanPref(KEY_SHOW_FOCUS_NOTIFICATION, false)
        set(show) = putBooleanPref(KEY_SHOW_FOCUS_NOTIFICATION, show)

    private fun getStringPref(name: String, defValue: String = ""): String {
        return prefs.getString(name, defValue) ?: ""
    }

    private fun getBooleanPref(name: String, defValue: Boolean = true): Boolean {
        return prefs.getBoolean(name, defValue)
    }

    private fun putStringPref(name: String, value: String) {
        prefs.edit().putString(name, value)?.apply()
    }

    /**
     * apply updates the in-memory prefs at once and writes to disk in the background.
     */
    private fun putBooleanPref(name: String, value: Boolean) {
        prefs.edit().putBoolean(name, value)?.apply()
    }


    /**
     * Not persisted. Every new AppSettings starts with true.
     */
    var enabled: Boolean = true
}
