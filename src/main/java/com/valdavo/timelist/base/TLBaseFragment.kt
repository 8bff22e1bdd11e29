package com.valdavo.timelist.base

import app.settings.AppSettings
import com.valdavo.timelist.common.ui.TLCommonBaseFragment

/**
 * These members cast the host activity to TLBaseActivity, so they fail when detached or hosted by
 * another activity.
 */
open class TLBaseFragment : TLCommonBaseFragment<TLBaseActivity>() {
    val sessionManager: AppSettings
        get() = baseActivity.appSettings()

    fun isActivityFlagSet(): Boolean {
        return (activity as TLBaseActivity).isFlagSet()
    }

    fun refreshActivity() {
        (activity as TLBaseActivity).refresh()
    }

    val activityTitle: String
        get() = (activity as TLBaseActivity).titleText()

    /** Called when the fragment's page is shown again (a pager or tab host calls it); nothing here. */
    open fun onPageShow() {}
}
