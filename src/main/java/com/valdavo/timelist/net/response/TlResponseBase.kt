package com.valdavo.timelist.net.response

/**
 * The envelope of every server answer: {"code":0,"msg":"ok","data":...}. A non-zero code is a
 * business error.
 */
class TlResponseBase<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
) {
    val isSuccessful: Boolean
        get() = code == 0
}
