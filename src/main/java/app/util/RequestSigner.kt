package app.util

import util.SignUtil

/**
 * Signs request parameters: the non-null pairs, sorted by name, as "k=v&..." followed by
 * "&key=" and the signing key, MD5 in uppercase hex. A "sign" entry is left out.
 */
object RequestSigner {
    @JvmStatic
    fun buildSignature(params: Map<String, String?>): String {
        val text = params.filterKeys { it != "sign" }.filterValues { it != null }.toSortedMap()
            .entries.joinToString("&") { "${it.key}=${it.value}" }
        return SignUtil.md5Prefix("$text&key=${SignUtil.SIGN}").uppercase()
    }
}
