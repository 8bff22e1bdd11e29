package com.valdavo.timelist.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valdavo.timelist.utilities.AppContext

/**
 * The signed-in user (a trial user too), kept in preferences across starts. Every local row and
 * every server call is keyed by the user's uid.
 */
class UserSession private constructor() {

    private val prefs
        get() = AppContext.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    val user: TLUserInfo?
        get() = prefs.getString(KEY_USER, null)?.let { TLUserInfo.fromJson2(it) }

    val currentUser: TLUserInfo?
        get() = user

    /**
     * The current user's id, or "" when nobody is signed in.
     */
    val uid: String
        get() = user?.uid ?: ""

    @JvmName("uidOf")
    fun getUid(): String = uid

    @JvmName("uidUpper")
    fun getUID(): String = uid

    @JvmName("userOf")
    fun getUser(): TLUserInfo? = user

    val isTrialUser: Boolean
        get() = user?.isTrial() == true

    @JvmName("trialUser")
    fun isTrialUser(): Boolean = isTrialUser

    fun isLoggedIn(): Boolean = user != null && !isTrialUser

    fun saveUser(info: TLUserInfo) {
        prefs.edit().putString(KEY_USER, info.toJson()).apply()
    }

    fun updateUser(info: TLUserInfo) {
        saveUser(info)
    }

    fun logout() {
        prefs.edit().remove(KEY_USER).apply()
    }

    fun startMain(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, MAIN_ACTIVITY).putExtra("isLogin", true))
        activity.finish()
    }

    /**
     * Opens the login screen on a fresh task, closing every screen of the app.
     */
    fun startLogin(context: Context) {
        context.startActivity(
            Intent().setClassName(context, LOGIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun startRemoveAccount(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, REMOVE_ACCOUNT_ACTIVITY))
    }

    companion object {
        private const val PREF_NAME = "user_session_pref"
        private const val KEY_USER = "user"
        private const val MAIN_ACTIVITY = "com.valdavo.timelist.module.main.MainActivity"
        private const val LOGIN_ACTIVITY = "com.valdavo.timelist.module.login.LoginActivity"
        private const val REMOVE_ACCOUNT_ACTIVITY = "com.valdavo.timelist.module.login.removeaccount.RemoveAccountActivity"

        val instance: UserSession by lazy { UserSession() }

        val lazyInstance: UserSession
            get() = instance

        @JvmName("instanceOf")
        fun getInstance(): UserSession = instance

        @JvmName("lazyInstanceOf")
        fun getLazyInstance(): UserSession = instance
    }
}
