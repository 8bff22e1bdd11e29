/*
 * Builds one Retrofit service for the app's server. Every call passes the user-agent interceptor
 * and then SignInterceptor, and bodies go through the app's Gson-based converters. The companion
 * builds a single shared client lazily on first access, and its accessors all hand back that same
 * instance.
 */
package app.api

import android.os.Build
import app.network.SignInterceptor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdavo.timelist.net.UserAgentInterceptor
import com.valdavo.timelist.net.response.TLGsonRequestBodyConverter
import com.valdavo.timelist.net.response.TLGsonResponseBodyConverter
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The app's client of its server. The server runs on this machine: http://127.0.0.1:<port>/, the
 * port taken from the system property "timelist.server.port" (default 8765) when the client is
 * first used.
 */
class ApiClient(baseUrl: String = baseUrl()) {

    /**
     * OkHttp runs application interceptors in the order they are added, so the user agent is
     * already set when SignInterceptor sees the request.
     */
    val api: TimeListApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor("TimeList/0.5.15 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"))
                .addInterceptor(SignInterceptor())
                .build()
        )
        .addConverterFactory(TLGsonConverterFactory(Gson()))
        .build()
        .create(TimeListApi::class.java)

    /** JSON in and out through TLGsonRequestBodyConverter and TLGsonResponseBodyConverter. */
    class TLGsonConverterFactory(private val gson: Gson) : Converter.Factory() {
        // Each converter gets a Gson adapter for the exact declared type, such as TlResponseBase
        // of TLUserInfo, so generic payloads keep their element types.
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> = TLGsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> = TLGsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
    }

    companion object {
        const val PORT_PROPERTY = "timelist.server.port"

        /**
         * The property is read only when the default argument is evaluated, so changing it after
         * the shared client exists has no effect on that client.
         */
        fun baseUrl(): String = "http://127.0.0.1:${System.getProperty(PORT_PROPERTY, "8765")}/"

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first callers still share one
         * client.
         */
        val instance: ApiClient by lazy { ApiClient() }

        /**
         * JvmName keeps this getter from clashing on the JVM with getInstanceLazy(), which would
         * otherwise have the same signature.
         */
        @get:JvmName("instanceLazy")
        val instanceLazy: ApiClient
            get() = instance

        fun getInstanceLazy(): ApiClient = instance
    }
}
