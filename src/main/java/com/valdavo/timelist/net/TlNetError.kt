package com.valdavo.timelist.net

/**
 * A failed call as its caller sees it: no connection or a broken answer, an answer without a body,
 * a business error (the envelope's non-zero code and message) or an HTTP error.
 */
class TlNetError(val type: Int, val code: Int, val msg: String?, val cause: Throwable? = null) {

    /** The text shown to the user. */
    val showMsg: String
        get() = when (type) {
            BUSINESS -> msg ?: "请求失败($code)"
            HTTP -> "服务器错误($code)"
            EMPTY_BODY -> "服务器没有返回数据"
            else -> "网络连接异常"
        }

    override fun toString(): String = "TlNetError(type=$type, code=$code, msg=$msg)"

    companion object {
        const val NETWORK = 1
        const val EMPTY_BODY = 2
        const val BUSINESS = 3
        const val HTTP = 4

        fun fromThrowable(t: Throwable) = TlNetError(NETWORK, -1, t.message ?: t.toString(), t)

        fun emptyBody() = TlNetError(EMPTY_BODY, -1, null)

        fun businessError(code: Int, msg: String?) = TlNetError(BUSINESS, code, msg)

        fun httpError(code: Int, message: String?) = TlNetError(HTTP, code, message)
    }
}
