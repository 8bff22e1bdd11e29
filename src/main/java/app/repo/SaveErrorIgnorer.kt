/*
 * Failure callback that discards any network error passed to it.
 */
package app.repo

import com.valdavo.timelist.net.TlNetError

object SaveErrorIgnorer : (TlNetError) -> Unit {
    override fun invoke(p1: TlNetError) {
        // do nothing
    }

}
