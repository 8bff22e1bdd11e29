/*
 * Checks that AppRepo.migrateUid moves a trial guest's projects, tasks and time records to a
 * second trial account. The rows are read back through the same repos under the new uid, and the
 * old uid is checked for leftovers. Each io block's value is used as its result.
 */
package app.repo

import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.TrackTimeRecord
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.utilities.ShortUuid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRepoTest {

    @Test
    fun aGuestsDataMovesToTheAccountItIsMergedInto() {
        val app = RuntimeEnvironment.getApplication()
        val guest = signInTrialUser()
        val tasks = TaskRepo(app)
        val projects = ProjectRepo(app)
        val records = TrackTimeRecordRepo(app)
        val tid = ShortUuid.generate()
        io {
            projects.saveProject(Project("work", guest))
            tasks.saveTask(Task(tid, "plan", null, "p1", guest))
            // The record is tied to the task by tid. The later count by account and tid passes
            // only if both the record and the task moved.
            records.importNetRecords(guest, listOf(TrackTimeRecordDetail(
                trackId = ShortUuid.generate(), title = "plan", uid = guest, tid = tid, duration = 60,
                trackType = TrackTimeRecord.TYPE_COUNT_UP
            )))
        }
        val account = signInTrialUser()

        io { AppRepo(app).migrateUid(guest, account) }

        assertEquals(listOf("work"), io { projects.listRootProjects(account) }.map { it.name })
        assertEquals("plan", io { tasks.getTask(tid, account) }?.title)
        assertEquals(1, io { records.getRecordsForTask(account, tid) }.size)
        // The guest's page for project p1 must now be empty, which shows the task left the old uid
        // and was not copied.
        assertTrue(io { tasks.loadFilteredTaskPage(guest, Task.UNDONE, "p1", Task.ORDER_BY_ORDER_ID) }.isEmpty())
    }
}
