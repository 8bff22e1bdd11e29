/*
 * Replaces any User-Agent header on each outgoing request with the value passed to the
 * constructor.
 */
package com.valdavo.timelist.net

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    companion object {
        private const val USER_AGENT_HEADER = "User-Agent"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        // The existing header is removed first because addHeader alone would append a second
        // User-Agent value.
        return chain.proceed(
                chain.request().newBuilder()
                        .removeHeader(USER_AGENT_HEADER)
                        .addHeader(USER_AGENT_HEADER, userAgent)
                        .build()
        )
    }

}
