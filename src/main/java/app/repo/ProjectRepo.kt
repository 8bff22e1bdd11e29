/*
 * Stores projects through the local DAO and mirrors writes to ProjectRepoNet: each write updates
 * the database first, and for synced calls the data flag is reset to 0 only when the callback
 * reports success. Reads go straight to the DAO, and new projects get a fresh pid and the next
 * order id.
 */
package app.repo

import android.app.Application
import app.util.CoverImageLoader
import app.util.formatDateTime
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.net.response.TLInitConfig
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.ShortUuid
import java.util.Date

class ProjectRepo(application: Application) : TLBaseRepo() {

    private val projectDao = TLDatabase.getDatabase(application).getProjectDao()
    private val taskDao = TLDatabase.getDatabase(application).getTaskDao()
    private val syncer = ProjectRepoNet()

    /**
     * The project is marked deleted and its tasks dropped before the remote call; a null pid makes
     * the !! throw after the project update.
     */
    fun deleteProject(project: Project) {
        projectDao.updateProject(project.toDelete())
        taskDao.deleteByPage(project.pid!!, project.uid)
        syncer.deleteProject(project) { success ->
            if (success) projectDao.updateDataFlag(project.uid, project.pid, 0)
        }
    }

    fun listProjects(
        uid: String,
        status: Int = 0,
    ): List<Project> {
        return projectDao.findByUidAndArchived(uid, archived = status)
    }

    fun getProject(uid: String): Project? {
        return projectDao.findLatestByUid(uid)
    }

    fun findProject(
        uid: String,
        pid: String?
    ): Project? {
        // A null pid skips the query and yields null.
        if (pid == null) return null
        return projectDao.findByUidAndPid(uid, pid)
    }

    fun listRootProjects(uid: String): List<Project> {
        return projectDao.findByUidAndArchived(uid)
    }

    //列出项目并且在表头添加收集箱
    fun listProjectsWithInbox(uid: String): List<Project> {
        val data = projectDao.findByUidAndArchived(uid).toMutableList()
        // The inbox goes at index 0, so the list is never empty.
        data.add(0, Project.inbox)
        return data
    }

    fun listPagedProjects(
        uid: String,
        pageSize: Int = 500,
        page: Int = 0,
    ): List<Project> {
        return projectDao.findPage(uid, pageSize = pageSize, offset = page)
    }

    fun hasProjects(uid: String): Boolean {
        return projectDao.countByUid(uid) != 0L
    }

    fun importConfig(uid: String, config: TLInitConfig?) {
        val now = Date()
        // Reversed so the last config entry is saved first with the lowest order id: for [A, B, C]
        // and a max of 4, C gets 5, B 6, A 7; nothing is uploaded.
        config?.project?.reversed()?.forEach { project ->
            val name = project.name
            val pid = ShortUuid.generate()
            val cover = CoverImageLoader.buildColorUri(project.cover).toString()
            val createTime = now.formatDateTime()
            val updateTime = now.formatDateTime()
            val project = Project(
                name = name,
                uid = uid,
                pid = pid,
                cover = cover,
                createTime = createTime,
                updateTime = updateTime
            )
            saveProject(project, false)
        }
    }

    fun saveProject(project: Project, sync: Boolean = true) {
        val uid = project.uid
        project.pid = ShortUuid.generate()
        // The order id is one past the user's current maximum, so 4 gives 5; the pid is always
        // replaced, discarding any pid the caller set.
        val maxOrderId = projectDao.findMaxOrderId(project.uid) + 1
        project.orderId = maxOrderId.toInt()
        projectDao.insertProject(project.toAdd())
        if (sync) {
            syncer.uploadProject(project) { success ->
                if (success) projectDao.updateDataFlag(uid, project.pid, 0)
            }
        }
    }

    fun deleteAll(items: List<Project>): Boolean {
        // Copies the stored row id, or null when none matches, onto each item with a pid, then
        // inserts the whole list; the result is always true.
        items.forEach { item -> item.pid?.let { item.id = projectDao.findByUidAndPid(item.uid, it)?.id } }
        projectDao.insertProjects(items)
        return true
    }

    fun hasEnoughProjects(uid: String = UserSession.instance.uid): Boolean {
        // The count must be strictly greater than 10, so 11 projects are needed.
        return projectDao.countByUidAndDel(uid) > 10
    }

    fun updateProject(project: Project) {
        val uid = project.uid
        projectDao.updateProject(project.toUpdate())
        syncer.updateProject(project) { success ->
            if (success) projectDao.updateDataFlag(uid, project.pid, 0)
        }
    }

    fun updateProjects(projects: List<Project>) {
        projects.forEach { it.toUpdate() }
        projectDao.updateProjects(projects)
        // Flags are cleared only when the whole batch syncs, and then for every project in it.
        syncer.syncProjects(projects) { success ->
            if (success) projects.forEach { projectDao.updateDataFlag(it.uid, it.pid, 0) }
        }
    }

    fun moveProjects(list: List<Project>, flag: Int) {
        list.forEach {
            projectDao.updateDataFlag(it.uid, it.pid, flag)
        }
    }
}
