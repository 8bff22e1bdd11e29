package app.repo

import android.app.Application
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.utilities.ShortUuid
import util.formatDateNow
import java.util.Date

class TagRepo(application: Application) {
    private val tagDao = TLDatabase.getDatabase(application).getTagDao()
    private val taskTagDao = TLDatabase.getDatabase(application).getTaskTagDao()
    private val remoteSync = TagRepoNet()

    fun deleteTag(tag: Tag) {
        tagDao.deleteTag(tag)
        remoteSync.deleteTag(tag) { success ->
            if (success) tagDao.removeTagFromTasks(tag.uid, tag.id, 0)
        }
    }

    fun getTags(uid: String): List<Tag> {
        return tagDao.getTagsByUid(uid)
    }

    fun getTagsForTask(tid: String, uid: String): List<Tag> {
        return tagDao.getTagsByIds(
            uid,
            taskTagDao.getTaskTag(tid, uid).map { it.tagId },
        )
    }

    fun getAllTags(uid: String): List<Tag> {
        return tagDao.getAllTags(uid)
    }

    fun addTag(tag: Tag) {
        val uid = tag.uid
        val id = ShortUuid.uuid()
        tag.id = id
        tag.createTime = Date().formatDateNow()
        tagDao.insertTag(tag)
        remoteSync.createTag(tag) { success ->
            if (success) tagDao.removeTagFromTasks(uid,tag.id, 0)
        }
    }

    fun saveTags(tagList: List<Tag>) {
        tagDao.insertTags(tagList)
    }

    fun updateTag(tag: Tag) {
        tagDao.updateTag(tag)
        remoteSync.updateTag(tag) { success ->
            if (success) tagDao.removeTagFromTasks(tag.uid,tag.id, 0)
        }
    }

    fun removeTaskTags(uid: String, list: List<String>?, status: Int) {
        list?.forEach {
            tagDao.removeTagFromTasks(uid,it, status)
        }
    }
}
