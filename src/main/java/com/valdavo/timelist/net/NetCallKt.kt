/*
 * Wraps Retrofit calls returning TlResponseBase in lambda callbacks: enqueue is asynchronous and
 * execute blocks. Both sort outcomes the same way. success runs only when the HTTP status is
 * successful, the body is non-null and the body reports success. Any other outcome sends fail an
 * empty-body, business, HTTP or throwable error. fail defaults to a no-op, so callers that omit it
 * ignore errors.
 */
package com.valdavo.timelist.net

import com.valdavo.timelist.net.response.TlResponseBase
import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

inline fun <T> Call<TlResponseBase<T>>.enqueue(
    crossinline success: (TlResponseBase<T>) -> Unit,
    crossinline fail: (TlNetError) -> Unit = {}
) {
    enqueue(object : Callback<TlResponseBase<T>> {
        override fun onFailure(call: Call<TlResponseBase<T>>, t: Throwable) {
            Logger.tag("net_callback").d("onFailure ${call.request()} $t")
            fail(TlNetError.fromThrowable(t))
        }

        override fun onResponse(
            call: Call<TlResponseBase<T>>,
            response: Response<TlResponseBase<T>>
        ) {
            Logger.tag("net_callback").d("onResponse ${response.code()} ${call.request()}")
            // For example, a 200 whose body has isSuccessful false goes to businessError with the
            // body's code and msg, while a 500 goes to httpError.
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    fail(TlNetError.emptyBody())
                    return
                }

                if (body.isSuccessful) {
                    success.invoke(body)
                } else {
                    fail(TlNetError.businessError(body.code, body.msg))
                }
            } else {
                fail(TlNetError.httpError(response.code(), response.message()))
            }
        }

    })
}

inline fun <T> Call<TlResponseBase<T>>.execute(
    crossinline success: (TlResponseBase<T>) -> Unit,
    crossinline fail: (TlNetError) -> Unit = {}
) {
    // Runs on the calling thread. Exceptions thrown by success are also caught here and reported
    // through fail.
    try {
        // A member function wins over an extension with the same name, so this is Retrofit's
        // blocking execute and not a recursive call.
        val response = this.execute()
        Logger.tag("net_callback").d("onResponse ${response.code()} ${this.request()}")
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                fail(TlNetError.emptyBody())
                return
            }

            if (body.isSuccessful) {
                success.invoke(body)
            } else {
                fail(TlNetError.businessError(body.code, body.msg))
            }
        } else {
            fail(TlNetError.httpError(response.code(), response.message()))
        }
    } catch (e: Exception) {
        Logger.tag("net_callback").d("onFailure ${this.request()} $e")
        fail(TlNetError.fromThrowable(e))
    }
}
