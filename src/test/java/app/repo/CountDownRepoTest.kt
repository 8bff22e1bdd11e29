/*
 * Drives the countdown-day repository for one fresh trial user through io: three days are
 * inserted, the days of one project are listed, one is renamed and read back by id, and one is
 * deleted.
 */
package app.repo

import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.utilities.ShortUuid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountDownRepoTest {

    @Test
    fun countdownDaysAreListedLatestFirstAndCanBeEditedAndDeleted() {
        val uid = signInTrialUser()
        val repo = CountDownRepo(RuntimeEnvironment.getApplication())
        // Milliseconds in one day, so every date below lies whole days ahead of now.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        io {
            repo.insertDay(ZalmeDor(ShortUuid.generate(), "birthday", date = now + 30 * day, uid = uid, pid = "p1"))
            repo.insertDay(ZalmeDor(ShortUuid.generate(), "exam", date = now + 3 * day, uid = uid, pid = "p1"))
            // The trip is in p2, so it must not appear when p1 is listed.
            repo.insertDay(ZalmeDor(ShortUuid.generate(), "trip", date = now + day, uid = uid, pid = "p2"))
        }
        val days = io { repo.listDays(uid, "p1") }
        // Latest date first: the birthday at 30 days comes before the exam at 3 days.
        assertEquals(listOf("birthday", "exam"), days.map { it.title })
        assertTrue(days[1].getZalmeDorTitle().endsWith("还有"))

        val exam = days[1]
        exam.title = "final exam"
        io { repo.updateDay(exam) }
        // findDay reads the row back by id, so the new title shows that updateDay wrote it.
        assertEquals("final exam", io { repo.findDay(uid, "p1", exam.id!!) }.title)

        io { repo.deleteDay(days[0]) }
        assertEquals(listOf("final exam"), io { repo.listDays(uid, "p1") }.map { it.title })
    }
}
