/*
 * Runs two login flows through helpers inherited from ApiRequestBase: a direct user-info fetch,
 * and a WeChat authorization followed by a third-party login call. In both flows a non-null user
 * is saved to UserSession and signalled once through loginResult.
 */
package app.account

import android.app.Application
import androidx.databinding.ObservableField
import com.valdavo.timelist.module.login.LoginActivity
import com.valdavo.timelist.net.TlNetError
import com.valdavo.timelist.user.TLUserInfo
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppCommonParam
import app.wechat.WeChatAuth
import livedata.LiveEvent

class LoginViewModel(app:Application): BaseViewModel(app){
    /**
     * Only ever posted with "success", since no failure path writes here.
     */
    private val loginResult = LiveEvent<String>()
    private var userInfo = ObservableField<TLUserInfo>()

    companion object{
        // Companion helpers take the view model explicitly and forward to its private handlers.
        private fun onLoginFailed(vm:LoginViewModel, e: TlNetError){
            vm.showLoginFailure(e)
        }

        private fun onLoginSuccess(vm: LoginViewModel, info: TLUserInfo){
            vm.handleLoginSuccess(info)
        }
    }

    /**
     * Ignores the error detail and shows a fixed message.
     */
    private fun showLoginFailure(e: TlNetError){
        showToast("login fail")
    }

    private fun handleLoginSuccess(info: TLUserInfo){
        UserSession.getLazyInstance().saveUser(info)
        loginResult.postValue("success")
    }

    fun getLoginResult(): LiveEvent<String>{
        return loginResult
    }

    fun getUserInfoField(): ObservableField<TLUserInfo> = userInfo
    /**
     * Replaces the field object itself, so views bound to the previous ObservableField keep seeing
     * the old one.
     */
    fun setUserInfo(info: ObservableField<TLUserInfo>) {
        userInfo = info
    }

   fun login(){
       showLoading()
       executeIO(getService().fetchUserInfo(), success = {
           hideLoading()
          it.data?. also {
              onLoginSuccess(this,it)
          } ?: {
              onLoginFailed(this,TlNetError.fromThrowable(RuntimeException("user info is null")))
          }()
       },fail = {
           showToast("网络连接异常")
           hideLoading()
       })
   }

    fun loginWithWechat(activity:LoginActivity){
        showLoading()

        WeChatAuth.login(activity,{
            // The WeChat result is copied into the params before sign() is called on them.
            val params= AppCommonParam().apply {
                putAll(it)
                sign()
            }

            executeIO<TLUserInfo>(getService().loginThird(params),success = {
                hideLoading()
                it.data?.also {data ->
                    onLoginSuccess(this,data)
                }?:{
                    onLoginFailed(this,TlNetError.fromThrowable(RuntimeException("user info is null")))
                }()

            },fail = {
                hideLoading()
                onLoginFailed(this,it)
            })
        },{
            // Authorization failure never reaches the network call, so loading is hidden here.
            hideLoading()
            onLoginFailed(this,TlNetError.fromThrowable(RuntimeException("微信授权失败")))
        })
    }
}
