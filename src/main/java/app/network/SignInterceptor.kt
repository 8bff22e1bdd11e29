/*
 * OkHttp interceptor that adds a signature to outgoing requests through AppCommonParam. A body of
 * type SignedRequestBody passes through unchanged. For a form body, the fields are collected; if
 * none is named "sign", they are merged into AppCommonParam, signed, and written back as a new
 * form body with the same method and URL. For any other request, the query parameters are
 * collected and signed in the same way, and the results are written back onto the URL while the
 * body stays as it was. A request that already has a "sign" field or parameter is forwarded
 * untouched.
 */
package app.network

import app.request.SignedRequestBody
import com.valdavo.timelist.utilities.AppCommonParam
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 客户端签名拦截器
 */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val params = HashMap<String, String>()

        val body = request.body

        if (body is SignedRequestBody) { //已经加过签名，无需重复添加
            return chain.proceed(chain.request())
        }

        if (body is FormBody) { //FORM请求
            for (i in 0 until body.size) {
                // Repeated field names collapse to one entry, and the last value wins.
                params[body.name(i)] = body.value(i)
            }

            if (params.containsKey("sign")) { //已经加过签名，无需重复添加
                return chain.proceed(chain.request())
            } else {
                val commonParam = AppCommonParam()
                commonParam.putAll(params)
                commonParam.sign()

                val b = FormBody.Builder()
                for ((k, v) in commonParam) {
                    // Null values are sent as empty form fields.
                    b.add(k, v.orEmpty())
                }

                val newRequest = request.newBuilder().method(request.method, b.build()).url(request.url).build()

                return chain.proceed(newRequest)
            }

        } else { // 其他请求，签名放在URL参数中
            val url = request.url

            for (queryName in url.queryParameterNames) {
                // For a repeated name this returns only the first value; a name that has no value
                // gives null and is left out.
                val singleValue = url.queryParameter(queryName)
                if (singleValue != null) {
                    params[queryName] = singleValue
                }
            }

            if (params.containsKey("sign")) { //已经加过签名，无需重复添加
                return chain.proceed(request)
            } else {

                val commonParam = AppCommonParam()
                commonParam.putAll(params)
                commonParam.sign()

                val builder = url.newBuilder().scheme(url.scheme)
                    .host(url.host)

                for ((k, v) in commonParam) {
                    // This replaces every existing value for the name, so a repeated parameter
                    // that was signed ends up with one value.
                    builder.setQueryParameter(k, v)
                }

                val newRequest = request.newBuilder().method(request.method, request.body).url(builder.build()).build()
                return chain.proceed(newRequest)
            }
        }

    }

}
