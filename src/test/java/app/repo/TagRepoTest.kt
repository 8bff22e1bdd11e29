/*
 * Checks adding, renaming and deleting tags for one trial user. getTags is the list the user sees
 * and getAllTags the set a sync push takes, and the test reads both after the steps.
 */
package app.repo

import com.valdavo.timelist.db.entry.Tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TagRepoTest {

    @Test
    fun tagsAreEditedAndStayUnsyncedUntilTheServerTakesThem() {
        val uid = signInTrialUser()
        val repo = TagRepo(RuntimeEnvironment.getApplication())
        val work = Tag("work", "#ff0000", uid)
        val home = Tag("home", "#00ff00", uid)
        io { repo.addTag(work); repo.addTag(home) }
        assertEquals(setOf("work", "home"), io { repo.getTags(uid) }.map { it.name }.toSet())

        // update copies the new name and colour onto work and keeps work's id, so the row is found
        // again by that id.
        work.update(Tag("office", "#0000ff"))
        io { repo.updateTag(work) }
        assertEquals("office", io { repo.getTags(uid) }.first { it.id == work.id }.name)

        // a trial user's tags are never uploaded, so the sync push still finds both
        assertEquals(2, io { repo.getAllTags(uid) }.size)
        // After removeTaskTags with home's id and 0, only office is left in getAllTags.
        io { repo.removeTaskTags(uid, listOf(home.id), 0) }
        assertEquals(listOf("office"), io { repo.getAllTags(uid) }.map { it.name })

        io { repo.deleteTag(home) }
        // deleteTag takes home out of the user's list as well.
        assertEquals(listOf("office"), io { repo.getTags(uid) }.map { it.name })
    }
}
