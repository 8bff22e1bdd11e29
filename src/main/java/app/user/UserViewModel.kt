/*
 * Copies UserSession's current user into userInfo and derives the greeting text from that same
 * user.
 */
package app.user

import android.app.Application
import androidx.databinding.ObservableField
import logging.Logger
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.user.TLUserInfo
import com.valdavo.timelist.user.UserSession

class UserViewModel(application: Application) : ApiRequestBase(application) {

    var userInfo = ObservableField<TLUserInfo>()

    var greeting = ObservableField<String>()

    fun refreshUserInfo() {
        //使用当前用户
        val user = UserSession.instance.currentUser
        userInfo.set(user)
        // 问候语
        if (user?.isTrial() == true) {
            greeting.set("登录享受更多服务")
        } else {
            greeting.set(user?.nickname ?: "时之清单欢迎你")
        }
        Logger.tag("jdoe").log("updateUserInfo")
    }
}
