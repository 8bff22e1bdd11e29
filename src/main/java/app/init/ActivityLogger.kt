/*
 * Every ActivityLifecycleCallbacks method is overridden with an empty body. An instance can
 * therefore be passed to Application.registerActivityLifecycleCallbacks, and a subclass supplies
 * behaviour only for the events it cares about.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.os.Bundle

// 空实现，子类按需重写
open class ActivityLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
