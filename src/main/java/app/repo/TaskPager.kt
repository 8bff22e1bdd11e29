package app.repo

import app.track.dao.TaskDao
import app.util.formatDate
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.user.UserSession
import java.util.Date

/**
 * The tasks of the "today" filter page: the signed-in user's tasks that start today, unfinished
 * ones first, each group newest update first.
 */
class TaskPager(private val taskDao: TaskDao) {

    fun getAll(): List<Task> {
        val uid = UserSession.instance.uid
        val today = Date().formatDate()
        return taskDao.listTasksByDay(uid, Task.UNDONE, today) + taskDao.listTasksByDay(uid, Task.DONE, today)
    }
}
