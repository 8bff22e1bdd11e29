/*
 * Tests ApiClient calls against TimeListServer, which is started before each test: guest login, a
 * push then pull sync of projects, tasks and tags, and how business and network failures reach the
 * caller. The run helper stores the success or error callback's value in a Result. The assertions
 * read that Result as soon as run returns, so they depend on execute calling back before it
 * returns.
 */
package app.api

import com.google.gson.Gson
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.net.TlNetError
import com.valdavo.timelist.net.execute
import com.valdavo.timelist.net.response.TlResponseBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import server.TimeListServer
import java.net.ServerSocket

/** The app's ApiClient against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Before
    fun startServer() {
        TimeListServer.startShared()
    }

    private class Result<T>(var ok: TlResponseBase<T>? = null, var error: TlNetError? = null)

    private fun <T> run(call: Call<TlResponseBase<T>>): Result<T> {
        val result = Result<T>()
        call.execute({ result.ok = it }, { result.error = it })
        return result
    }

    /**
     * The first test shows that each fetchUserInfo call gives a new trial uid, so every caller of
     * this helper works under its own user.
     */
    private fun guestUid(): String = run(ApiClient.instance.api.fetchUserInfo()).ok!!.data!!.uid

    @Test
    fun guestLoginReturnsNewTrialUser() {
        val first = run(ApiClient.instance.api.fetchUserInfo()).ok!!.data!!
        // Both instance getters must log in a trial user, and the two uids must differ.
        val second = run(ApiClient.getInstanceLazy().api.fetchUserInfo()).ok!!.data!!
        assertTrue(first.isTrial() && second.isTrial())
        assertNotEquals(first.uid, second.uid)
    }

    @Test
    fun pushedRowsArePulledBackWithHigherVersion() {
        val api = ApiClient.instanceLazy.api
        val uid = guestUid()
        val project = Project(name = "工作", uid = uid, pid = "p1")
        val task = Task("t1", "写周报", null, "p1", uid, sv = 5)
        task.subTask = listOf(SubTask(tid = "s1", pTid = "t1", title = "提纲", uid = uid))
        val tag = Tag("重要", uid = uid, sv = 5, id = "g1")

        // Each kind is pushed from version 0. The project push reports offset 0, and the task and
        // tag pushes return the ids they accepted.
        assertEquals(0, run(api.pushProjectSync(uid, Gson().toJson(listOf(project)), 0)).ok!!.data!!.offset)
        assertEquals(listOf("t1"), run(api.pushTaskSync(uid, Gson().toJson(listOf(task.toMap())), 0)).ok!!.data!!.list)
        assertEquals(listOf("g1"), run(api.pushTagSync(uid, Gson().toJson(listOf(tag)))).ok!!.data!!.list)

        val projects = run(api.pullProjectSync(uid, 0, 0)).ok!!.data!!
        val tasks = run(api.pullTaskSync(uid, 0, 0)).ok!!.data!!
        val tags = run(api.pullTagSync(uid, 0)).ok!!.data!!
        assertEquals("工作", projects.list.single().name)
        // Rows pulled back carry a higher sync version than the one pushed. The task's sub task
        // comes back nested inside it.
        assertTrue(projects.list.single().sv!! > project.sv!!)
        assertEquals("提纲", tasks.list.single().subTask!!.single().title)
        assertTrue(tasks.list.single().sv!! > 5 && tags.list.single().sv!! > 5)
        assertEquals(0, tasks.offset)
        // Nothing is newer than the last version pulled.
        assertTrue(run(api.pullTaskSync(uid, tasks.last_sv!!, 0)).ok!!.data!!.list.isEmpty())
    }

    @Test
    fun businessErrorAndUnreachableServerReachCallerAsTlNetError() {
        // A wrong password for an existing uid comes back as a BUSINESS error carrying the
        // server's message text.
        val refused = run(ApiClient.instance.api.loginPassword(guestUid(), "wrong"))
        assertEquals(TlNetError.BUSINESS, refused.error!!.type)
        assertEquals("账号或密码错误", refused.error!!.showMsg)

        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there. The request then fails to connect and arrives as a NETWORK error with no success
        // value.
        val closedPort = ServerSocket(0).use { it.localPort }
        val unreachable = run(ApiClient("http://127.0.0.1:$closedPort/").api.fetchUserInfo())
        assertEquals(TlNetError.NETWORK, unreachable.error!!.type)
        assertEquals(null, unreachable.ok)
    }
}
