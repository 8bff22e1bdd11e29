/*
 * Runs Retrofit calls that return TlResponseBase on a background coroutine through launchIO, so
 * ViewModel subclasses get the result through success or fail callbacks. Each callback is wrapped
 * by nextBefore and nextAfter hooks. execute switches the callbacks back with launchUI, while
 * executeIO calls them on the background coroutine. The class also exposes the API service and the
 * current session's uid and user.
 */
package app.timelist.request

import android.app.Application
import app.api.ApiClient
import app.api.TimeListApi
import app.viewmodel3.BaseViewModel
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.net.TlNetError
import com.valdavo.timelist.net.execute
import com.valdavo.timelist.net.response.TlResponseBase
import com.valdavo.timelist.user.TLUserInfo
import com.valdavo.timelist.user.UserSession
import retrofit2.Call

open class ApiRequestBase(application: Application) : BaseViewModel(application){

    /**
     * 在 IO 线程执行请求，回调切回 UI 线程
     */
    fun <T> execute(
        call: Call<TlResponseBase<T>>,
        success: (TlResponseBase<T>) -> Unit,
        fail: (TlNetError) -> Unit,
        nextBefore:()->Unit = {},
        nextAfter:()->Unit = {}
    ) {
        launchIO {
            call.execute(success={
                launchUI {
                    // On either outcome nextBefore runs first and nextAfter last, so the hooks
                    // fire whether the call succeeds or fails.
                    nextBefore()
                    success(it)
                    nextAfter()
                }

            },fail = {
                launchUI {
                    nextBefore()
                    fail(it)
                    nextAfter()
                }
            })
        }

    }

    /**
     * 请求与回调都在 IO 线程执行
     */
    fun <T> executeIO(
        call: Call<TlResponseBase<T>>,
        success: (TlResponseBase<T>) -> Unit,
        fail: (TlNetError) -> Unit,
        nextBefore:()->Unit = {},
        nextAfter:()->Unit = {}
    ) {
        launchIO {
            // The callbacks run inside the launchIO block without switching threads, so they must
            // not touch views.
            call.execute(success={
                nextBefore()
                success(it)
                nextAfter()
            },fail = {
                nextBefore()
                fail(it)
                nextAfter()
            })
        }
    }


    /**
     * This is open, so a subclass can supply another TimeListApi.
     */
    open fun getService(): TimeListApi = ApiClient.instanceLazy.api

    fun getToken():String{
        // The token value is the session's uid.
        return UserSession.instance.uid
    }

    fun getUserInfo(): TLUserInfo? = UserSession.instance.user

}
