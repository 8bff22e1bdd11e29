/*
 * Runs a plain block on the IO dispatcher inside the repository's scope.
 */
package app.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun TLBaseRepo.launchIO(block: () -> Unit) {
    scope.launch(Dispatchers.IO) {
        block()
    }
}
