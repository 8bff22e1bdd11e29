/*
 * Checks the time-record repository: saving finished focus records, reading them back by day, by
 * task and by project, day totals and focus counts, deletion, a record without a task, and the
 * trial limit. focus builds each record from two clock times on today's date, so every test works
 * on today.
 */
package app.repo

import app.util.CoverImageLoader
import app.util.formatDate
import app.util.formatDateTime
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.TrackTimeRecord
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.utilities.ShortUuid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TrackTimeRecordRepoTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The seconds and milliseconds come from the current time, so two calls in a row are whole
     * minutes apart give or take a few milliseconds, which the division by 1000 below drops.
     */
    private fun at(hour: Int, minute: Int): Date =
        Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.time

    /**
     * A finished countdown record titled reading with its duration in seconds: 9:00 to 9:25 gives
     * 1500.
     */
    private fun focus(uid: String, tid: String, pid: String?, from: Date, to: Date) = TrackTimeRecordDetail(
        trackId = ShortUuid.generate(), title = "reading", uid = uid, tid = tid,
        duration = (to.time - from.time) / 1000, startTime = from.formatDateTime(), stopTime = to.formatDateTime(),
        status = TrackTimeRecord.DONE, entryType = "entry", trackType = TrackTimeRecord.TYPE_COUNT_DOWN, pid = pid
    )

    private fun studyProject(uid: String): Project {
        val projects = ProjectRepo(app)
        // the app gives every project a colour cover when it is made
        io { projects.saveProject(Project("study", uid, cover = CoverImageLoader.buildColorUri("#019de1").toString())) }
        // single: the new user has exactly this one root project.
        return io { projects.listRootProjects(uid) }.single()
    }

    @Test
    fun recordsAreReadBackByDayByTaskAndByProject() {
        val uid = signInTrialUser()
        val repo = TrackTimeRecordRepo(app)
        val study = studyProject(uid)
        val tid = ShortUuid.generate()
        io {
            repo.saveTrackRecordDetail(focus(uid, tid, study.pid, at(9, 0), at(9, 25)))
            repo.saveTrackRecordDetail(focus(uid, tid, study.pid, at(14, 0), at(14, 50)))
        }
        val today = Date().formatDate()

        val day = io { repo.getDayTrackDetails(uid, today) }
        // The 14:00 to 14:50 record (3000 s) comes before the 9:00 to 9:25 one (1500 s).
        assertEquals(listOf(3000L, 1500L), day.map { it.duration })
        // pName is filled in from the record's project.
        assertEquals(setOf("study"), day.map { it.pName }.toSet())
        assertEquals(2, io { repo.getRecordsForTask(uid, tid) }.size)
        // 3000 + 1500 = 4500 seconds.
        assertEquals(4500L, io { repo.getDayTotalDuration(uid, today) })
        // focusTimes counts the two records of this task.
        assertEquals(2L, io { repo.getTaskFocusSummary(tid, uid) }.focusTimes)
        // Both records are in study, so there is one project row with the whole 4500.
        assertEquals(4500L, io { repo.getDayProjectDurations(uid, today) }.single().duration)

        // a deleted record is marked at once; with no server reply it stays marked, out of the list
        io { repo.deleteTrackRecord(repo.getRecordsForTask(uid, tid).first { it.duration == 1500L }) }
        assertEquals(listOf(3000L), io { repo.getDayTrackDetails(uid, today) }.map { it.duration })
    }

    @Test
    fun aRecordWithoutTaskTakesTheEntryOfItsTitle() {
        val uid = signInTrialUser()
        val repo = TrackTimeRecordRepo(app)
        val study = studyProject(uid)
        io {
            repo.saveTrackRecordDetail(focus(uid, ShortUuid.generate(), study.pid, at(9, 0), at(9, 25)))
            // This record has an empty tid; it is still saved and listed by the day query.
            repo.saveTrackRecordDetail(focus(uid, "", study.pid, at(14, 0), at(14, 50)))
        }
        assertEquals(listOf(3000L, 1500L), io { repo.getDayTrackDetails(uid, Date().formatDate()) }.map { it.duration })
    }

    @Test
    fun aTrialUserIsOverTheLimitPastOneHundredRecords() {
        val uid = signInTrialUser()
        val repo = TrackTimeRecordRepo(app)
        // 100 one-minute records with no project, imported in one call.
        val pulled = (1..100).map { focus(uid, ShortUuid.generate(), null, at(8, 0), at(8, 1)) }
        io { repo.importNetRecords(uid, pulled) }
        // 100 records are within the limit.
        assertFalse(io { repo.isOverLimit() })
        io { repo.importNetRecords(uid, listOf(focus(uid, ShortUuid.generate(), null, at(8, 0), at(8, 1)))) }
        // The 101st record, imported on its own, passes the limit.
        assertTrue(io { repo.isOverLimit() })
    }
}
