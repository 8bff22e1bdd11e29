/*
 * Checks that a search of track entries matches part of a title, fills in the project name and
 * leaves out entries whose project was archived. Records come in through importNetRecords, one per
 * call, and each is tied to one of two projects.
 */
package app.repo

import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.utilities.ShortUuid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackEntryRepoTest {

    @Test
    fun searchFindsTitlesAndDropsThoseOfArchivedProjects() {
        val app = RuntimeEnvironment.getApplication()
        val uid = signInTrialUser()
        val projects = ProjectRepo(app)
        io { projects.saveProject(Project("study", uid)); projects.saveProject(Project("old", uid)) }
        // Two new projects list in reverse save order, so old comes first.
        val (old, study) = io { projects.listRootProjects(uid) }
        val records = TrackTimeRecordRepo(app)
        io {
            // Two titles contain read, one in each project; run, in study, does not match.
            listOf("read novel" to study, "read paper" to old, "run" to study).forEach { (title, project) ->
                records.importNetRecords(uid, listOf(TrackTimeRecordDetail(
                    trackId = ShortUuid.generate(), title = title, uid = uid, tid = ShortUuid.generate(),
                    duration = 60, entryType = "entry", pid = project.pid
                )))
            }
        }
        old.setArchived(true)
        io { projects.updateProject(old) }

        val found = io { TrackEntryRepo(app).searchEntries(uid, "read") }
        // read paper is missing because its project was archived after the import.
        assertEquals(listOf("read novel"), found.map { it.title })
        assertEquals("study", found.single().pName)
        // study holds two entries, read novel and run, and both are listed.
        assertEquals(2, io { TrackEntryRepo(app).listEntriesByPage(uid, study.pid!!) }.size)
    }
}
