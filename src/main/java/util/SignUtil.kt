package util

import java.security.MessageDigest

/**
 * The request signing key. App.checkSign replaces it at start with what TLBaymax.detime makes
 * of it.
 */
object SignUtil {
    @JvmStatic
    var SIGN: String = "timelist"

    /** The MD5 of the text, in lowercase hex. */
    @JvmStatic
    fun md5Prefix(text: CharSequence): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toString().toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
