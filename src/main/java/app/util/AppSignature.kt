/*
 * Looks up the signing certificate of one fixed package through the package manager and returns
 * the hash code of its first signature, or -1 when any step throws.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * 获取APP签名哈希码
 */
object AppSignature {
    /**
     * 获取APP签名哈希值
     */
    fun getSignatureHash(context: Context): Int {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                "com.valdavo.timelist",
                PackageManager.GET_SIGNATURES
            )
            return packageInfo.signatures[0].hashCode()
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }
}
