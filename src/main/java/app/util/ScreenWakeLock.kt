/*
 * Keeps the screen on by adding or clearing FLAG_KEEP_SCREEN_ON on an Activity window, and stores
 * the user's choice in private shared preferences. The flag methods cast the context to Activity.
 * A null context does nothing, while a non-Activity context fails the cast. Callers read the state
 * with isWakeLockEnabled and pass it to applyWakeLock.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/**
 * 屏幕常亮管理工具
 */
object ScreenWakeLock {
    private const val WAKE_LOCK_PREF_NAME = "wake_lock_state_pref"
    private const val WAKE_LOCK_KEY = "wake_lock_state"

    // 释放屏幕锁定（允许屏幕熄灭）
    fun releaseWakeLock(context: Context?) {
        (context as Activity?)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 检查是否已启用屏幕锁定
    fun isWakeLockEnabled(context: Context?): Boolean {
        val sharedPreferences = context?.getSharedPreferences(WAKE_LOCK_PREF_NAME, Context.MODE_PRIVATE)
        // Returns false both when no value was saved and when the context is null.
        return sharedPreferences?.getBoolean(WAKE_LOCK_KEY, false) ?: false
    }

    // 保存屏幕锁定状态
    fun saveWakeLockState(context: Context?, isEnabled: Boolean) {
        val sharedPreferences = context?.getSharedPreferences(WAKE_LOCK_PREF_NAME, Context.MODE_PRIVATE)
        // apply() writes asynchronously, so an immediate read in the same process sees the
        // in-memory value.
        sharedPreferences?.edit()?.putBoolean(WAKE_LOCK_KEY, isEnabled)?.apply()
    }

    // 根据状态应用屏幕锁定
    fun applyWakeLock(isEnabled: Boolean, context: Context?) {
        if (isEnabled) {
            acquireWakeLock(context)
        } else {
            releaseWakeLock(context)
        }
    }

    // 启用屏幕锁定（保持屏幕常亮）
    fun acquireWakeLock(context: Context?) {
        (context as Activity?)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
