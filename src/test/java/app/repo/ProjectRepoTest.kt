/*
 * Drives the project repository for one fresh trial user: an existence check, saving, listing root
 * projects with and without the inbox, reordering, archiving and deleting. Each assertion reads
 * back from the database after the write before it.
 */
package app.repo

import com.valdavo.timelist.db.entry.Project
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProjectRepoTest {

    @Test
    fun projectsKeepTheirOrderAndLeaveTheListWhenArchivedOrDeleted() {
        val uid = signInTrialUser()
        val repo = ProjectRepo(RuntimeEnvironment.getApplication())
        // the trial limit asks whether the user has any project yet
        assertFalse(io { repo.hasProjects(uid) })
        io { repo.saveProject(Project("work", uid)); repo.saveProject(Project("home", uid)) }
        assertTrue(io { repo.hasProjects(uid) })

        val roots = io { repo.listRootProjects(uid) }
        // Two new projects list home before work, the reverse of the order they were saved in.
        assertEquals(listOf("home", "work"), roots.map { it.name })
        // The inbox entry 收集箱 comes ahead of the saved projects.
        assertEquals(listOf("收集箱", "home", "work"), io { repo.listProjectsWithInbox(uid) }.map { it.name })

        val (home, work) = roots
        // Giving work an orderId one above home's moves it to the front, so a larger orderId lists
        // first.
        work.orderId = home.orderId + 1
        io { repo.updateProjects(listOf(work)) }
        assertEquals(listOf("work", "home"), io { repo.listRootProjects(uid) }.map { it.name })

        home.setArchived(true)
        io { repo.updateProject(home) }
        assertEquals(listOf("work"), io { repo.listRootProjects(uid) }.map { it.name })
        // An archived project leaves the root list but still shows under the ARCHIVED state.
        assertEquals(listOf("home"), io { repo.listProjects(uid, Project.ARCHIVED) }.map { it.name })

        io { repo.deleteProject(work) }
        assertTrue(io { repo.listRootProjects(uid) }.isEmpty())
        // A deleted project drops out of the list, yet findProject still returns its row; a null
        // pid finds nothing.
        assertEquals("work", io { repo.findProject(uid, work.pid) }!!.name)
        assertNull(io { repo.findProject(uid, null) })
    }
}
