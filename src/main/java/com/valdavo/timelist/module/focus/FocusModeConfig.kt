/*
 * Persists the focus timer mode as a string in private shared preferences, written as "count_down"
 * or "count_up" by setCountDownMode.
 */
package com.valdavo.timelist.module.focus

import android.content.Context
import com.valdavo.timelist.utilities.AppContext

class FocusModeConfig {
  companion object {
    private const val PREF_NAME = "focus_mode_config_pref"
    private const val KEY_MODE = "focus_mode_config"
    fun setCountDownMode(countDown: Boolean) {
      if (countDown) {
        saveFocusMode("count_down")
      } else {
        saveFocusMode("count_up")
      }
    }

    fun getFocusMode(): String {
      // Returns an empty string when no mode has been saved yet.
      return AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        .getString(KEY_MODE, "") ?: ""
    }

    /**
     * apply commits to memory at once and writes to disk asynchronously.
     */
    fun saveFocusMode(mode: String) {
      AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        .edit().putString(KEY_MODE, mode).apply()
    }
  }
}
