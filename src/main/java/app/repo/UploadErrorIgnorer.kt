/*
 * Failure callback for upload requests; it ignores every network error.
 */
package app.repo

import com.valdavo.timelist.net.TlNetError

object UploadErrorIgnorer : (TlNetError) -> Unit {
    override fun invoke(p1: TlNetError) {
        // do nothing
    }
}
