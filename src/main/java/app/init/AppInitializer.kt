/*
 * Passes a Context to AnalyticsHelper.setContext; the named companion lets callers write
 * AppInitializer.init(context).
 */
package app.init

import android.content.Context
import app.analytics.AnalyticsHelper

/**
 * ----------------------------------------
 * 统计代理初始化
 * ----------------------------------------
 */

class AppInitializer {

    companion object Initializer {

        fun init(context: Context) {
            AnalyticsHelper.setContext(context)
        }
    }
}
