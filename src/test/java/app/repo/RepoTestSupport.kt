package app.repo

import com.valdavo.timelist.user.TLUserInfo
import com.valdavo.timelist.user.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.UUID

/**
 * Signs in a fresh trial user through the app's session, as guest login does, and returns its uid.
 * Each test gets its own uid, so rows of other tests in the same database never count.
 */
fun signInTrialUser(): String {
    val uid = "u" + UUID.randomUUID().toString().replace("-", "").take(12)
    UserSession.instance.saveUser(
        TLUserInfo(uid, "guest", null, null, null, null, null, null, null, null, null, null, 1, 1)
    )
    return uid
}

/**
 * Runs a block off the main thread, as the view models do (launchIO): Room refuses the main thread.
 */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
