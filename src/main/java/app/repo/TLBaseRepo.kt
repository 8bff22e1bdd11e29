/*
 * Gives each repository instance its own coroutine scope, built on a SupervisorJob and the main
 * dispatcher.
 */
package app.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class TLBaseRepo {
    val scope = IoCoroutineScope()

    /**
     * Despite its name, the default dispatcher is Main. Under SupervisorJob, one failed child does
     * not cancel the others.
     */
    class IoCoroutineScope(
        override val coroutineContext: CoroutineContext
        = SupervisorJob() + Dispatchers.Main,
    ) : CoroutineScope
}
