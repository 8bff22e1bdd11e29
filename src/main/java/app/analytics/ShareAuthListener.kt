/*
 * An open UMAuthListener whose callbacks all do nothing, so subclasses override only the auth
 * events they need to handle.
 */
package app.analytics

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

open class ShareAuthListener : UMAuthListener {
    override fun onStart(share_media: SHARE_MEDIA?) {}
    override fun onComplete(
        platform: SHARE_MEDIA?,
        action: Int,
        data: MutableMap<String, String>?
    ) {

    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {}
    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
}
