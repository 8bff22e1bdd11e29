package app.wechat

import android.app.Activity
import app.analytics.ShareAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * WeChat sign-in through the Umeng share SDK: asks WeChat for the user's authorisation and hands
 * its fields (openid, unionid, name, iconurl, ...) to onAuth; a failed or cancelled authorisation
 * calls onFail.
 */
object WeChatAuth {

    fun login(activity: Activity, onAuth: (Map<String, String>) -> Unit, onFail: () -> Unit) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : ShareAuthListener() {
            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                if (data != null) onAuth(data) else onFail()
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) = onFail()

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) = onFail()
        })
    }
}
