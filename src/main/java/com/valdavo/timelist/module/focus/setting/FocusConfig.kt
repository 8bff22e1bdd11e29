/*
 * Keeps the focus timer settings in a private SharedPreferences file and exposes them as
 * properties and setters on the companion object. Each getter reads the stored value on every
 * access and falls back to a built-in default. Each setter writes through apply(), which updates
 * the in-memory copy at once, so a read right after a set in the same process sees the new value.
 * Durations are stored as strings, so callers must parse them.
 */
package com.valdavo.timelist.module.focus.setting

import android.content.Context
import android.content.SharedPreferences
import com.valdavo.timelist.utilities.AppContext

class FocusConfig {

    companion object {

        private const val PREFS_FILE = "FOCUS_CONFIG"

        private const val KEY_FOCUS_DURATION = "FOCUS_DURATION" // 专注时长
        private const val KEY_FOCUS_REST_DURATION = "FOCUS_REST_DURATION" // 休息时长
        private const val KEY_SOUND_OPEN = "SOUND_OPEN" // 提示音
        private const val KEY_SCREEN_WAKELOCK_OPEN = "SCREEN_WAKELOCK_OPEN" // 屏幕常亮
        private const val KEY_FOCUS_MODE = "FOCUS_MODE" // 专注模式

        /**
         * Opened once, when the companion is first touched, so AppContext must already hold a
         * context by then. Every accessor below goes through this instance and does nothing, or
         * falls back, when it is null.
         */
        private val preferences: SharedPreferences? =
            AppContext.getContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

        private fun getLong(key: String, defaultValue: Long = 0L): Long {
            return preferences?.getLong(key, defaultValue) ?: 0L
        }

        private fun getString(key: String, defaultValue: String = ""): String {
            return preferences?.getString(key, defaultValue).orEmpty()
        }

        private fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
            return preferences?.getBoolean(key, defaultValue) ?: false
        }

        private fun putLong(key: String, value: Long) {
            preferences?.edit()?.putLong(key, value)?.apply()
        }

        private fun putString(key: String, value: String) {
            preferences?.edit()?.putString(key, value)?.apply()
        }

        private fun putBoolean(key: String, value: Boolean) {
            preferences?.edit()?.putBoolean(key, value)?.apply()
        }

        /**
         * Defaults to "25" until set. setFocusDuration stores whatever string it gets without
         * checking that it is numeric.
         */
        val focusDuration: String
            get() = getString(KEY_FOCUS_DURATION, "25")

        val focusRestDuration: String
            get() = getString(KEY_FOCUS_REST_DURATION, "5")

        val isScreenWakelockOpen: Boolean
            get() = getBoolean(KEY_SCREEN_WAKELOCK_OPEN, true)

        val isSoundOpen: Boolean
            get() = getBoolean(KEY_SOUND_OPEN, true)

        fun setFocusDuration(value: String) = putString(KEY_FOCUS_DURATION, value)

        fun setFocusRestDuration(value: String) = putString(KEY_FOCUS_REST_DURATION, value)

        fun setScreenWakelockOpen(value: Boolean) = putBoolean(KEY_SCREEN_WAKELOCK_OPEN, value)

        fun setSoundOpen(value: Boolean) = putBoolean(KEY_SOUND_OPEN, value)

    }

}
