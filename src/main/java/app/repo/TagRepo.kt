/*
 * Keeps tags in the local database and mirrors creates, updates and deletes to the server through
 * TagRepoNet. Each write changes the local row first, then calls the matching remote method. When
 * that reports success, updateDataFlag sets the tag's data flag to 0 for its uid and id.
 * getTagsForTask works in two steps: it reads the task's tag links, then loads the tags with those
 * ids. All DAO calls run on the caller's thread.
 */
package app.repo

import android.app.Application
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.utilities.ShortUuid
import app.util.formatDateTime
import java.util.Date

class TagRepo(application: Application) {
    private val tagDao = TLDatabase.getDatabase(application).getTagDao()
    private val taskTagDao = TLDatabase.getDatabase(application).getTaskTagDao()
    private val remoteSync = TagRepoNet()

    /**
     * The local delete happens before the remote delete. The flag update runs only if the server
     * reports success.
     */
    fun deleteTag(tag: Tag) {
        tagDao.delete(tag)
        remoteSync.deleteTag(tag) { success ->
            if (success) tagDao.updateDataFlag(tag.uid, tag.id, 0)
        }
    }

    /**
     * Reads every tag with this uid, whatever its data flag.
     */
    fun getTags(uid: String): List<Tag> {
        return tagDao.getByUid(uid)
    }

    /**
     * A task with no links passes an empty id list to getByUidAndIds.
     */
    fun getTagsForTask(tid: String, uid: String): List<Tag> {
        return tagDao.getByUidAndIds(
            uid,
            taskTagDao.getTaskTag(tid, uid).map { it.tagId },
        )
    }

    fun getAllTags(uid: String): List<Tag> {
        return tagDao.getByUidAndDataFlagNot(uid)
    }

    fun addTag(tag: Tag) {
        val uid = tag.uid
        // Any id already on the tag is replaced, so the server receives the new id.
        val id = ShortUuid.generate()
        tag.id = id
        tag.createTime = Date().formatDateTime()
        // The returned row id is ignored.
        tagDao.insertAndReturnId(tag)
        remoteSync.createTag(tag) { success ->
            if (success) tagDao.updateDataFlag(uid,tag.id, 0)
        }
    }

    fun saveTags(tagList: List<Tag>) {
        // Inserts the tags as given, with no new ids and no server call.
        tagDao.insert(tagList)
    }

    fun updateTag(tag: Tag) {
        tagDao.update(tag)
        remoteSync.updateTag(tag) { success ->
            if (success) tagDao.updateDataFlag(tag.uid,tag.id, 0)
        }
    }

    /**
     * Each string is used as a tag id, and status is written as its data flag. A null list does
     * nothing.
     */
    fun removeTaskTags(uid: String, list: List<String>?, status: Int) {
        list?.forEach {
            tagDao.updateDataFlag(uid,it, status)
        }
    }
}
