/*
 * Logs in with the account and password through the server's password call. A user in the answer
 * is stored in UserSession and then announced with a one-shot "success" event. An empty body or a
 * failed call hides the loading state and shows a toast.
 */
package app.account

import android.app.Application
import com.valdavo.timelist.net.TlNetError
import com.valdavo.timelist.user.UserSession
import livedata.LiveEvent

/**
 * Password login with an account (the phone number) and its password.
 */
class LoginAccountViewModel(app: Application) : BaseViewModel(app) {
    private val result = LiveEvent<String>()

    fun getResult(): LiveEvent<String> = result

    fun login(account: String, password: String) {
        showLoading()
        executeIO(getService().loginPassword(account, password), success = {
            hideLoading()
            it.data?.also { info ->
                UserSession.getInstance().saveUser(info)
                // Posted only after saveUser has run, so an observer already finds the user in the
                // session.
                result.postValue("success")
            } ?: showToast(TlNetError.emptyBody().showMsg)
        }, fail = {
            hideLoading()
            showToast(it.showMsg)
        })
    }
}
