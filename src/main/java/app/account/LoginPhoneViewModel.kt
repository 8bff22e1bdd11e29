package app.account

import android.app.Application
import livedata.LiveEvent

/**
 * Phone login, first step: asks the server to send a login code by SMS to the phone.
 */
class LoginPhoneViewModel(app: Application) : BaseViewModel(app) {
    private val result = LiveEvent<String>()

    fun getResult(): LiveEvent<String> = result

    fun sendCaptcha(phone: String) {
        showLoading()
        executeIO(getService().sendCaptcha(phone), success = {
            hideLoading()
            result.postValue("success")
        }, fail = {
            hideLoading()
            showToast(it.showMsg)
        })
    }
}
