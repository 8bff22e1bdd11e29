package app.account

import android.app.Application
import com.valdavo.timelist.net.TlNetError
import com.valdavo.timelist.user.TLUserInfo
import com.valdavo.timelist.user.UserSession
import livedata.LiveEvent

/**
 * Phone login, second step: logs in with the phone and the code the server sent (or asks for a
 * new one). The user is saved in the session before the result is posted; a new phone user comes
 * back with is_first.
 */
class LoginCaptchaViewModel(app: Application) : BaseViewModel(app) {
    private val result = LiveEvent<TLUserInfo>()

    fun getResult(): LiveEvent<TLUserInfo> = result

    /** Asks the server to send a new code to the phone; only a failure is shown. */
    fun sendCaptcha(phone: String) {
        executeIO(getService().sendCaptcha(phone), success = {}, fail = { showToast(it.showMsg) })
    }

    fun login(phone: String, captcha: String) {
        showLoading()
        executeIO(getService().loginCaptcha(phone, captcha), success = {
            hideLoading()
            it.data?.also { info ->
                UserSession.getInstance().saveUser(info)
                result.postValue(info)
            } ?: showToast(TlNetError.emptyBody().showMsg)
        }, fail = {
            hideLoading()
            showToast(it.showMsg)
        })
    }
}
