/*
 * Reads track entries from the local database, either as one page ordered by newest update first
 * or as a text search joined with project data. The search drops entries whose project exists but
 * is invalid, and copies the project name and cover onto the remaining entries.
 */
package app.repo

import android.content.Context
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.TrackEntry

class TrackEntryRepo(context: Context) {

    private val trackEntryDao = TLDatabase.getDatabase(context).getTrackEntryDao()
    private val projectDao = TLDatabase.getDatabase(context).getProjectDao()


    fun listEntriesByPage(uid: String, pageId: String): ArrayList<TrackEntry> {
        val entries = trackEntryDao.listTrackEntriesByPage(uid, pageId).toCollection(ArrayList())
        //按更新时间逆序排序
        if (entries.size > 1) entries.sortWith(compareByDescending<TrackEntry> { it.updateTime })

        return entries
    }

    fun searchEntries(uid: String, queryText: String): ArrayList<TrackEntry> {
        val searchWhere = "%${queryText}%"
        val entries = trackEntryDao.searchTrackEntries(uid, searchWhere) as ArrayList<TrackEntry>

        // Null pids become "" both here and as map keys, so entries without a pid look up the ""
        // key.
        val pids = entries.map { entry -> entry.pid ?: "" }

        val projects = projectDao.findByUidAndPids(uid, pids)
        val pidMaps = HashMap<String, Project>()
        projects.forEach { p ->
            pidMaps[p.pid ?: ""] = p
        }

        val needRemove = ArrayList<TrackEntry>()

        entries.forEach { entry ->
            val project = pidMaps[entry.pid ?: ""]
            // An entry is removed only when its project is found and is invalid. For example, an
            // entry with pid A whose project is invalid is dropped, while an entry with pid B and
            // no matching project row is kept, with null pName and pCover.
            if (project?.isValid() == false) {
                needRemove.add(entry)
            }
        }

        entries.removeAll(needRemove)

        //赋值项目的名称与头像
        entries.forEach { entry ->
            val project = pidMaps[entry.pid ?: ""]
            entry.pName = project?.name
            entry.pCover = project?.cover
        }

        return entries.toCollection(ArrayList())
    }

}
