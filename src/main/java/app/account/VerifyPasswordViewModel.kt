package app.account

import android.app.Application
import livedata.LiveEvent

/**
 * Sets the password of the user in the session (a phone user's first login). The server answers
 * "success".
 */
class VerifyPasswordViewModel(app: Application) : BaseViewModel(app) {
    val result = LiveEvent<String>()

    fun verifyPassword(password: String) {
        showLoading()
        executeIO(getService().setPassword(getToken(), password), success = {
            hideLoading()
            result.postValue(it.data)
        }, fail = {
            hideLoading()
            showToast(it.showMsg)
        })
    }
}
