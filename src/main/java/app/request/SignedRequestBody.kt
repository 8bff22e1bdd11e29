package app.request

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A form body of parameters that are already signed (AppCommonParam.sign), so SignInterceptor
 * sends it as it is. Null values are left out.
 */
class SignedRequestBody(params: Map<String, String?>) : RequestBody() {
    private val form: FormBody = FormBody.Builder().apply {
        for ((k, v) in params) if (v != null) add(k, v)
    }.build()

    override fun contentType(): MediaType = form.contentType()

    override fun contentLength(): Long = form.contentLength()

    override fun writeTo(sink: BufferedSink) = form.writeTo(sink)
}
