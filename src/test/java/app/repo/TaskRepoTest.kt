/*
 * Exercises the task repository mainly through loadFilteredTaskPage, which selects tasks by
 * project, state and order. setUp gives each test a new trial user. The tests cover how the
 * project, inbox and today pids select tasks, done and archived states, manual ordering, subtasks
 * and tags saved with a task, and the trial limit of 100 tasks. Every call runs through io, and
 * each read comes after the writes it checks.
 */
package app.repo

import app.util.formatDateTime
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.utilities.ShortUuid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TaskRepoTest {
    /**
     * A getter, so each use asks Robolectric for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var uid: String
    private lateinit var repo: TaskRepo

    @Before
    fun setUp() {
        // A new uid per test, so counts such as the task limit see only this test's rows.
        uid = signInTrialUser()
        repo = TaskRepo(app)
    }

    /**
     * A task with a fresh short id; startTime stays null unless it is given.
     */
    private fun task(title: String, pid: String, startTime: String? = null) =
        Task(ShortUuid.generate(), title, null, pid, uid, startTime = startTime)

    /**
     * Titles of the tasks of pid in the given state, undone by default, in orderId order.
     */
    private fun page(pid: String, state: Int = Task.UNDONE) =
        io { repo.loadFilteredTaskPage(uid, state, pid, Task.ORDER_BY_ORDER_ID) }.map { it.title }

    /**
     * Today at 12 o'clock, with the minutes taken from the current time, in the repository's
     * date-time text.
     */
    private fun todayNoon() = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.time.formatDateTime()

    @Test
    fun tasksAreReadBackByProjectTodayAndInbox() {
        io {
            repo.saveTask(task("write report", "p1"))
            repo.saveTask(task("call mum", "p1", todayNoon()))
            // a task added on the today page goes to the inbox
            repo.saveTask(task("buy milk", "today", todayNoon()))
        }
        // call mum, saved later, comes first.
        assertEquals(listOf("call mum", "write report"), page("p1"))
        // buy milk was saved with the pid today, yet it reads back under PID_INBOX.
        assertEquals(listOf("buy milk"), page(Project.PID_INBOX))
        // The today page collects the tasks that start today from p1 and the inbox; it is compared
        // as a set because its order is not checked.
        assertEquals(setOf("call mum", "buy milk"), page("today").toSet())
    }

    @Test
    fun doneTasksLeaveTheOpenListAndOrderCanBeChanged() {
        io { listOf("a", "b", "c").forEach { repo.saveTask(task(it, "p1")) } }
        // Newest first: the last saved task is at the top.
        assertEquals(listOf("c", "b", "a"), page("p1"))

        val loaded = io { repo.loadFilteredTaskPage(uid, Task.UNDONE, "p1", Task.ORDER_BY_ORDER_ID) }
        val b = loaded.first { it.title == "b" }
        b.setDone(true)
        io { repo.updateTask(b) }
        // A done task leaves the undone page and shows under DONE.
        assertEquals(listOf("c", "a"), page("p1"))
        assertEquals(listOf("b"), page("p1", Task.DONE))

        val a = loaded.first { it.title == "a" }
        // orderId 10 lifts a above c, so c's orderId is below 10.
        a.orderId = 10
        io { repo.updateTaskOrder(listOf(a)) }
        assertEquals(listOf("a", "c"), page("p1"))

        b.setDone(false)
        io { repo.updateTask(b) }
        // b keeps its old orderId, which is below c's, so it comes back at the bottom.
        assertEquals(listOf("a", "c", "b"), page("p1"))
    }

    @Test
    fun subtasksAndTagsFollowTheirTask() {
        val tagRepo = TagRepo(app)
        val work = Tag("work", "#ff0000", uid)
        io { tagRepo.addTag(work) }
        val parent = task("ship release", "p1")
        // The subtasks and the tag link are written together with the task.
        io { repo.saveTask(parent, listOf(SubTask(title = "build"), SubTask(title = "upload")), listOf(work)) }

        val loaded = io { repo.loadFilteredTaskPage(uid, Task.UNDONE, "p1", Task.ORDER_BY_ORDER_ID) }.single()
        assertEquals(setOf("build", "upload"), loaded.subTask!!.map { it.title }.toSet())
        assertEquals("work", loaded.taskTagDetail!!.single().name)
        assertEquals(listOf("work"), io { tagRepo.getTagsForTask(parent.tid, uid) }.map { it.name })

        // editing away a subtask and the tag removes their rows
        loaded.subTask = loaded.subTask!!.filter { it.title == "build" }
        loaded.taskTagDetail = emptyList()
        // updateTask treats the trimmed lists as the new state: the dropped upload subtask and the
        // cleared tag link are gone from the database afterwards.
        io { repo.updateTask(loaded) }
        assertEquals(listOf("build"), io { repo.getSubTasks(parent.tid, uid) }.map { it.title })
        assertTrue(io { tagRepo.getTagsForTask(parent.tid, uid) }.isEmpty())
    }

    @Test
    fun archivedAndDeletedTasksLeaveTheProjectPage() {
        io { repo.saveTask(task("old", "p1")); repo.saveTask(task("gone", "p1")) }
        val loaded = io { repo.loadFilteredTaskPage(uid, Task.UNDONE, "p1", Task.ORDER_BY_ORDER_ID) }
        val old = loaded.first { it.title == "old" }
        old.setArchived(true)
        io { repo.updateTask(old); repo.deleteTask(loaded.first { it.title == "gone" }) }

        assertTrue(page("p1").isEmpty())
        // getTasksByProject still returns the archived task but not the deleted one.
        assertEquals(listOf("old"), io { repo.getTasksByProject(uid, "p1") }.map { it.title })
    }

    @Test
    fun aTrialUserHasTooManyTasksPastOneHundred() {
        io { repeat(100) { repo.saveTask(task("t$it", "p1")) } }
        // 100 tasks are still within the trial limit.
        assertFalse(io { repo.hasTooManyTasks() })
        io { repo.saveTask(task("one more", "p1")) }
        // The 101st task passes it.
        assertTrue(io { repo.hasTooManyTasks() })
    }
}
