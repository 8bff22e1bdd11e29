package com.valdavo.timelist.utilities

import android.content.Context
import com.valdavo.timelist.module.App

/**
 * The application, for code that has no context at hand. Set when App is created.
 */
object AppContext {
    val app: App
        get() = App.mApp

    val context: Context
        get() = App.mApp

    fun get(): App = App.mApp

    @JvmName("application")
    fun getApplication(): App = App.mApp

    @JvmName("appInstance")
    fun getApp(): App = App.mApp

    @JvmName("contextInstance")
    fun getContext(): Context = App.mApp
}
