/*
 * Wraps the Umeng analytics SDK. initUmeng sets it up according to whether the user has agreed to
 * the privacy policy. The onEvent helpers pass named events to MobclickAgent and default to the
 * application context from AppContext, so callers can give only the event id and its data.
 */
package app.analytics

import android.content.Context
import com.valdavo.timelist.module.privacy.PrivacyDialog
import com.valdavo.timelist.utilities.AppContext
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import logging.Logger

class AnalyticsHelper {
    companion object {

        /**
         * Called at every start: the full init runs once the privacy policy is agreed.
         */
        fun init(context: Context) = initUmeng(context)

        fun onEvent(context: Context = AppContext.getApp(), eventId: String) {
            MobclickAgent.onEvent(context, eventId)
        }

        fun onEventValue(
            context: Context = AppContext.getApp(),
            eventId: String,
            value: String
        ) {
            MobclickAgent.onEvent(context, eventId, value)
        }

        /**
         * The map goes to onEventObject unchanged as the event's attributes.
         */
        fun onEventObject(context: Context = AppContext.getApp(), eventId: String, map: Map<String, Any>) {
            MobclickAgent.onEventObject(context, eventId, map)
        }

        fun initUmeng(context: Context) {
            // Before consent only preInit runs, so the SDK is not fully initialized. The page
            // collection mode, platform config and log line below still run in both branches.
            if (PrivacyDialog.hasAgreedPrivacy()) {
                //初始化组件化基础库
                UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "huawei")
                UMConfigure.init(
                    context, "YOUR_UMENG_APP_KEY", "huawei",
                    UMConfigure.DEVICE_TYPE_PHONE, ""
                )
            } else {
                //用户未勾选隐私性政策
                UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "huawei")
            }
            //设置页面收集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
            PlatformConfig.setWXFileProvider(context.packageName + ".fileprovider")
            Logger.tag("TLAnalytics").log("init channel huawei")
        }

        /**
         * Runs only the pre-initialization step, the same call initUmeng makes in both branches,
         * without checking privacy consent.
         */
        fun preInitUmeng(context: Context) {
            UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "huawei")
        }
    }
}
