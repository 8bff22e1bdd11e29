/*
 * Holds the signed-in user for data binding and sends profile edits through the inherited execute
 * helper. loadUser must run first to fill user from the session. Each update then changes the
 * bound object only in the success callback, notifies observers, and writes the object back to the
 * session.
 */
package app.userprofile

import android.app.Application
import androidx.databinding.ObservableField
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.user.TLUserInfo
import com.valdavo.timelist.user.UserSession

class UserProfileViewModel(app: Application) : ApiRequestBase(app) {

    /**
     * Stays null until loadUser runs. Until then, updates still call the server but skip the local
     * change and the session write.
     */
    var user: ObservableField<TLUserInfo?> = ObservableField()

    fun loadUser() {
        user.set(UserSession.getInstance().getUser())
    }

    /**
     * Calls the logout endpoint. Only on success does it clear the session and start login again.
     * Failures show a toast.
     */
    fun refreshUser() {
        execute(getService().logout(getToken()), {
            UserSession.getInstance().logout()
            UserSession.getInstance().startLogin(application())
        }, { showToast(it.showMsg) })
    }

    fun updateNickname(newNickname: String) {
        execute(getService().updateNickname(getToken(), newNickname), {
            val userInfo = user.get()
            userInfo?.nickname = newNickname
            // The object is changed in place, and ObservableField.set does nothing when given the
            // same instance, so the change must be announced explicitly.
            user.notifyChange()
            userInfo?.let { UserSession.getInstance().updateUser(it) }
        }, { showToast(it.showMsg) })
    }

    fun updateSex(newSex: String) {
        execute(getService().updateSex(getToken(), newSex), {
            val userInfo = user.get()
            userInfo?.sex = newSex
            user.notifyChange()
            userInfo?.let { UserSession.getInstance().updateUser(it) }
        }, { showToast(it.showMsg) })
    }

    fun updateArea(newArea: String) {
        execute(getService().updateArea(getToken(), newArea), {
            val userInfo = user.get()
            // Province and city come from the response body, not from newArea, so a null body sets
            // both to null.
            userInfo?.province = it.data?.province
            userInfo?.city = it.data?.city
            user.notifyChange()
            userInfo?.let { UserSession.getInstance().updateUser(it) }
        }, { showToast(it.showMsg) })
    }

    fun updateAge(newAge: String) {
        execute(getService().updateAge(getToken(), newAge), {
            val userInfo = user.get()
            // The age is stored as the same string that was sent to the server.
            userInfo?.age = newAge
            user.notifyChange()
            userInfo?.let { UserSession.getInstance().updateUser(it) }
        }, { showToast(it.showMsg) })
    }
}
