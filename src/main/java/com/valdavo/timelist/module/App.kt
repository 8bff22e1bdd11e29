/*
 * Process-wide setup: onCreate publishes the instance as mApp, starts tracking live TLBaseActivity
 * instances, installs the log tree and replaces SignUtil.SIGN. It then initializes ANR monitoring,
 * analytics, emoji support and Fresco. Lifecycle callbacks keep the activity list current, and
 * finishAll uses it to call exit on each tracked screen.
 */
package com.valdavo.timelist.module

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import com.valdavo.security.TLBaymax
import com.valdavo.timelist.base.TLBaseActivity

import app.analytics.AnalyticsHelper
import anr.AnrManager
import app.init.ActivityLogger
import app.util.ClientId
import util.SignUtil

import ui.emoji.EmojiInitializer

import logging.Logger

class App : Application() {
    /**
     * Holds TLBaseActivity instances from onActivityCreated to onActivityDestroyed, in creation
     * order.
     */
    val activities: ArrayList<TLBaseActivity> = ArrayList()
    fun finishAll() {
        activities.forEach {
            it.exit()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mApp = this
        registerLifecycle()
        ClientId.initialize()
        initLogger()
        checkSign()
        AnrManager.init(this)
        AnalyticsHelper.init(this)
        EmojiInitializer.init(this)
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this)
    }

    private fun registerLifecycle() {
        registerActivityLifecycleCallbacks(object : ActivityLogger() {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if (activity is TLBaseActivity) {
                    activities += activity
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is TLBaseActivity) {
                    activities -= activity
                }
                // Runs after every destroyed activity, tracked or not, and logs whenever the
                // tracked list is empty.
                if (activities.isEmpty()) {
                    Logger.tag("liming").d("last activity destroyed ")
                }
            }
        })
    }

    /**
     * Sets SignUtil.SIGN to the result of TLBaymax.detime, which gets the current SIGN, a
     * millisecond timestamp and the uppercased md5Prefix of SIGN followed by that timestamp.
     */
    private fun checkSign() {
        val tms = System.currentTimeMillis().toString()
        val deSign = SignUtil.md5Prefix(StringBuilder(SignUtil.SIGN).append(tms))
        SignUtil.SIGN = TLBaymax.detime(this, SignUtil.SIGN, tms, deSign.uppercase())
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    private fun initLogger() {
        Logger.plant(LogTree())
    }

    companion object {
        lateinit var mApp: App
    }

    /**
     * Prefixes each message with [tl_log:tag] and prints it only when Log.isLoggable allows that
     * tag and priority.
     */
    class LogTree : Logger.Tree() {
        val tag = "tl_log"
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val fullTag = "[${this.tag}:${tag ?: ""}]"
            if (Log.isLoggable(tag, priority)) Log.println(priority, tag, "$fullTag $message")
        }
    }
}
