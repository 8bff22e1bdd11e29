/*
 * Keeps tasks, their subtasks and their tag links in the local database and pushes task changes
 * through a TaskRepoNet syncer. Each write method changes the task with toAdd, toUpdate or
 * toDelete, writes the rows locally, and then calls the syncer. The syncer's callback resets the
 * task's data flag to 0 only when it reports success. Each read method loads the task rows first,
 * then fetches every subtask and tag link for those tids in one batch, groups them by parent tid
 * and attaches them to the task objects. The DAOs come from TLDatabase, and the pager wraps the
 * same taskDao.
 */
package app.repo

import android.app.Application
import androidx.sqlite.db.SimpleSQLiteQuery
import app.track.dao.SubTaskDao
import app.track.dao.TagDao
import app.track.dao.TaskDao
import app.track.dao.TaskTagDao
import logging.Logger
import app.util.formatDate
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.TaskTag
import com.valdavo.timelist.user.UserSession
import java.util.Date

class TaskRepo(
    application: Application
) : TLBaseRepo() {

    private val taskDao: TaskDao = TLDatabase.getDatabase(application).getTaskDao()
    private val subTaskDao: SubTaskDao = TLDatabase.getDatabase(application).getSubTaskDao()
    private val taskTagDao: TaskTagDao = TLDatabase.getDatabase(application).getTaskTagDao()
    private val tagDao: TagDao = TLDatabase.getDatabase(application).getTagDao()
    private val syncer = TaskRepoNet()

    /**
     * Serves only filter page ids in loadFilteredTaskPage, where its full list replaces the SQL
     * query.
     */
    private val taskPager: TaskPager = TaskPager(taskDao)

    /**
     * 编辑任务同时添加子任务 并同步更新
     */
    fun updateTaskWithSubTask(
        task: Task,
        subTask: SubTask
    ) {
        // The uid is read before toUpdate runs and is used in the callback, while tid is read from
        // the task when the callback runs.
        val uid = task.uid
        task.toUpdate()
        // The subtask row is inserted before the task row is updated, and the subtask is not
        // attached to task.subTask.
        subTaskDao.insert(listOf(subTask))
        taskDao.updateTask(task)
        // If the call fails, this method leaves the data flag as the local write set it.
        syncer.updateTask(task) { success ->
            if (success) {
                taskDao.updateDataFlag(uid, task.tid, 0)
            }
        }
    }

    /**
     * 删除任务并同步 成功后更新同步标记
     */
    fun deleteTask(task: Task) {
        val uid = task.uid
        // The row is updated with the value that toDelete returns instead of being removed, so
        // listDeletedTasks can read it back later.
        taskDao.updateTask(task.toDelete())
        syncer.deleteTask(task) { success ->
            if (success) {
                taskDao.updateDataFlag(uid, task.tid, 0)
            }
        }
    }

    /**
     * 获取已删除的任务（垃圾桶）
     */
    fun listDeletedTasks(uid: String): List<Task> = taskDao.listTasksByDel(uid)

    /**
     * 获取归档任务
     */
    fun getTasksByProject(uid: String, pid: String, state: Int = 0): List<Task> {
        return taskDao.queryArchivedTasks(uid, pid, offset = state)
    }

    /**
     * 获取任务列表分页
     */
    fun getTasksPage(uid: String, limit: Int = 500, offset: Int = 0): List<Task> {
        return taskDao.getTasksPageByDataFlag(uid, 0, limit, offset)
    }

    fun getSubTasks(tid: String, uid: String): List<SubTask> {
        return subTaskDao.getByUidAndPTid(uid, tid)
    }

    /**
     * 批量加载任务详情
     */
    fun loadTaskDetails(uid: String, tidList: List<String>): List<Task> {
        val tasks = taskDao.findTasksByTidsOrdered(uid, tidList)
        val subAll = subTaskDao.getByUidAndPTids(uid, tasks.map { it.tid })
        val subByTid = HashMap<String?, ArrayList<SubTask>>()
        // Throws if any subtask has a null pTid. For example, subtasks with pTid A, A and B give
        // A→2 items and B→1 item; a task with no subtasks gets null rather than an empty list.
        subAll.forEach { st -> subByTid.getOrPut(st.pTid!!) { ArrayList() }.add(st) }

        val tagsRaw = taskTagDao.getTaskTagsByTids(uid, tasks.map { it.tid })
        val tagsByTid = HashMap<String?, ArrayList<TaskTag>>()
        tagsRaw.forEach { tt -> tagsByTid.getOrPut(tt.tid) { ArrayList() }.add(tt) }

        val detailed = ArrayList<Task>()
        // Tasks are changed in place, so the returned list holds the same filled objects.
        tasks.forEach { task ->
            task.subTask = subByTid[task.tid]
            task.taskTag = tagsByTid[task.tid]
            detailed.add(task)
        }
        return tasks
    }

    fun getTask(tid: String, uid: String): Task? {
        return taskDao.findTaskByTid(tid, uid, 0)
    }

    /**
     * 查询本地任务列表（通用形式）
     */
    private fun queryTasks(
        uid: String, state: Int, pid: String, orderBy: String,
        limit: Int = 50, offset: Int = 0, orderByState: Boolean = false
    ): List<Task> {
        // With orderByState, the state filter is dropped and the rows sort by state ascending,
        // then by orderBy, so only four arguments are bound. Otherwise rows must match the given
        // state. Both branches bind archived and isDel to 0. orderBy, limit and offset go into the
        // SQL text unbound, so orderBy must be a valid ORDER BY expression.
        val query = if (orderByState) {
            SimpleSQLiteQuery(
                "select * from Task where uid = ? and pid = ? and archived =? and isDel =? order by state asc, $orderBy limit $limit offset $offset;",
                arrayOf<Any>(uid, pid, 0, 0)
            )
        } else {
            SimpleSQLiteQuery(
                "select * from Task where uid = ? and state = ? and pid = ? and archived =? and isDel =? order by $orderBy limit $limit offset $offset;",
                arrayOf(uid, state, pid, 0, 0)
            )
        }
        return taskDao.queryTasksRaw(query)
    }

    /**
     * 加载分页任务列表并附加子任务与标签
     */
    fun loadPagedTasks(
        uid: String,
        state: Int,
        pageId: String,
        orderBy: String,
        limit: Int,
        offset: Int
    ): List<Task> {
        // 查询主任务项
        val tasks = taskDao.queryTaskItems(uid, state, pageId, orderBy, 0, 0, limit, offset)
        // 构造 tid 列表
        val tids = arrayListOf<String>()
        // tids keep the DAO's row order, which becomes the result order.
        tasks.forEach { tids.add(it.tid) }

        // 根据 tid 列表获取所有子任务并按 pTid 分组
        val allSubs = subTaskDao.getByUidAndPTids(uid, tids)
        // groupBy keeps the DAO order inside each group and throws on a null pTid.
        val subMap = allSubs.groupBy { it.pTid!! }

        // 根据 tid 列表获取所有任务标签并按 tid 分组
        val allTags = taskTagDao.getTaskTagsByTids(uid, tids)
        val tagMap = allTags.groupBy { it.tid }

        // Fill details and return
        return tasks.map { t ->
            val subList = subMap[t.tid]
            // Tasks with no matching subtasks or tags get null in these fields.
            t.subTask = subList

            val tagList = tagMap[t.tid]
            t.taskTag = tagList


            t
        }
    }

    /**
     * 按分页加载任务（支持虚拟项目）
     */
    fun loadFilteredTaskPage(
        uid: String, state: Int, pageId: String, orderBy: String,
        limit: Int = 50, offset: Int = 0, orderByState: Boolean = false
    ): List<Task> {
        // Filter page ids take every task from the pager as one page, so uid, state, orderBy and
        // limit do not narrow that list and a later page is empty.
        val tasks = if (Project.isFilterId(pageId)) {
            // For example, offset 50 on a filter page returns no tasks. The subtask and tag
            // queries below then run with an empty tid list.
            if (offset == 0) taskPager.getAll() else emptyList()
        } else {
            queryTasks(uid, state, pageId, orderBy, limit, offset, orderByState)
        }

        val taskIds = tasks.map { it.tid ?: "" }
        // Fill sub tasks
        val subAll = subTaskDao.getByUidAndPTids(uid, taskIds)
        val subByTid = subAll.groupBy { it.pTid!! }

        // Fill tags
        val detailsAll = taskTagDao.getTaskTagDetails(uid, taskIds)
        val detailsByTid = detailsAll.groupBy { it.tid }

        // Fill details for each task
        return tasks.map { task ->
            val subTasks = subByTid[task.tid]
            task.subTask = subTasks

            val tagDetails = detailsByTid[task.tid]
            // This loader fills taskTagDetail and leaves taskTag untouched, unlike loadPagedTasks.
            task.taskTagDetail = tagDetails
            task
        }
    }

    /**
     * 保存任务及子任务和标签
     */
    fun saveTask(task: Task, subTasks: List<SubTask>? = null, tags: List<Tag>? = null) {
        task.toAdd()
        // 将过滤ID映射到收件箱项目（Inbox）
        if (Project.isFilterId(task.pid)) {
            // Tasks are never stored under a filter id; the task moves to the inbox project
            // instead.
            task.pid = "inbox"
        }
        val uid = task.uid
        val maxOrder = taskDao.maxOrderId(task.uid)
        Logger.tag("devtag").d("maxOrderId=$maxOrder")
        // The new task goes after the user's existing tasks. For example, a max of 41 gives
        // orderId 42.
        task.orderId = maxOrder + 1L
        // Replacing insert: an existing row with the same key is overwritten, not duplicated.
        taskDao.insertTasksReplacing(listOf(task))
        Logger.tag("devtag").info("save task finish task id %s", task.id)
        // Each subtask is rebound to the new task's tid, uid and sv. Its date is the task's
        // updateTime, or the current date when that is null.
        subTasks?.forEach { subTask ->
            subTask.updateSelfTid(task.tid)
            subTask.pTid = task.tid
            subTask.uid = task.uid
            subTask.date = task.updateTime ?: Date().formatDate()
            subTask.sv = task.sv
        }
        if (subTasks != null) {
            subTaskDao.insert(subTasks)
        }
        // Each Tag becomes a link keyed by its id. When tags is null, nothing is inserted and
        // taskTag ends up null.
        val taskTags = tags?.map { TaskTag(task.tid, task.uid, it.id, task.sv) }
        if (taskTags != null) {
            taskTagDao.insertTaskTags(taskTags)
        }
        // 将插入的信息回填到内存对象
        task.subTask = subTasks
        // Filling these fields before createTask means the syncer gets the task together with its
        // children.
        task.taskTag = taskTags
        // 推送到云端，成功后更新本地同步状态
        syncer.createTask(task) { success ->
            if (success) {
                taskDao.updateDataFlag(uid, task.tid, 0)
            }
        }
        Logger.tag("devtag").d("save task list  $task")
    }

    /**
     * 根据任务明细保存任务 子任务 标签等
     */
    fun saveTaskDetailed(task: Task) {
        // Same steps as saveTask, but subtasks come from task.subTask and tags from taskTagDetail,
        // and a filter pid is not remapped to the inbox.
        task.toAdd()
        val uid = task.uid
        val maxOrder = taskDao.maxOrderId(task.uid)
        Logger.tag("devtag").d("maxOrderId=$maxOrder")
        task.orderId = maxOrder + 1L
        taskDao.insertTasksReplacing(listOf(task))
        Logger.tag("devtag").info("save task finish task id %s", task.id)
        task.subTask?.forEach { subTask ->
            subTask.updateSelfTid(task.tid)
            subTask.pTid = task.tid
            subTask.uid = task.uid
            subTask.date = task.updateTime ?: Date().formatDate()
            subTask.sv = task.sv
        }
        task.subTask?.let { subTaskDao.insert(it) }
        // The inserted links use the task's tid, uid and sv.
        val taskTags = task.taskTagDetail?.map { TaskTag(task.tid, task.uid, it.tagId, task.sv) }
        if (taskTags != null) {
            taskTagDao.insertTaskTags(taskTags)
        }
        val newTaskTags =
            task.taskTagDetail?.map { TaskTag(it.tid, it.uid, it.tagId, it.sv) }
        // The in-memory taskTag list is rebuilt from each detail's own tid, uid and sv fields
        // rather than the task's.
        task.taskTag = newTaskTags
        // 推送到云端，成功后更新本地同步状态
        syncer.createTask(task) { success ->
            if (success) {
                taskDao.updateDataFlag(uid, task.tid, 0)
            }
        }
        Logger.tag("devtag").d("save task list  $task")
    }

    /**
     * 同步接口调用 更新任务信息
     */
    fun syncUpdate(items: List<Task>): Boolean {
        Logger.tag("devtag").d("syncUpdate items=$items")
        // Children are replaced only when the incoming list is non-empty; a null or empty list
        // leaves the local rows as they are. All task rows are then replaced in one call after the
        // loop.
        items.forEach { task ->
            val remoteSubs = task.subTask
            if (remoteSubs != null && remoteSubs.isNotEmpty()) {
                subTaskDao.deleteByUidAndPTid(task.uid, task.tid)
                subTaskDao.insert(remoteSubs)
            }
            val remoteTags = task.taskTag
            if (remoteTags != null && remoteTags.isNotEmpty()) {
                taskTagDao.deleteTaskTag(task.uid, task.tid)
                taskTagDao.insertTaskTags(remoteTags)
            }
        }
        taskDao.insertTasksReplacing(items)
        return true;
    }

    /**
     * 更新任务排序
     */
    fun updateTaskOrder(taskList: List<Task>) {
        // The flag is cleared before the batch update, and the list is copied into an ArrayList
        // because updateTasks takes that type.
        taskList.forEach { task ->
            task.isOrderChanged = false
        }

        updateTasks(ArrayList(taskList))
    }

    /**
     * 条目太多 不去查询
     */
    fun hasTooManyTasks(uid: String = UserSession.lazyInstance.uid): Boolean {
        // Counts the user's tasks and compares against a fixed limit: 101 returns true, 100
        // returns false.
        return taskDao.countByUid(uid, 0) > 100
    }

    /**
     * 更新任务
     */
    fun updateTask(task: Task) {
        task.toUpdate()
        val uid = task.uid
        val tid = task.tid
        // The task row is written before its subtasks and tag links are reconciled.
        taskDao.updateTask(task)

        // 同步更新子任务
        task.subTask?.forEach { subTask ->
            subTask.updateSelfTid(task.tid)
            subTask.pTid = task.tid
            subTask.uid = task.uid
            subTask.sv = task.sv
        }

        // 删除已移除的子任务
        val existSubs = subTaskDao.getByUidAndPTid(uid, tid)
        // Builds the set of subtask ids to keep, with a null id stored as -1L. Example: existing
        // ids 1, 2, 3 and incoming ids 1, 3 delete id 2; the incoming list is then inserted.
        val keepIds = HashSet<Long>()
        task.subTask?.forEach {
            keepIds.add(it.id ?: -1L)
        }
        val toDelete = ArrayList<Long>()
        existSubs.forEach { s ->
            if (!keepIds.contains(s.id)) toDelete.add(s.id ?: -1L)
        }
        // Removed subtasks are deleted before the incoming ones are inserted.
        subTaskDao.deleteByUidAndIds(uid, toDelete)

        // 保存子任务并生成任务标签关联
        task.subTask?.let { subTaskDao.insert(it) }
        val taskTagDetail =
            task.taskTagDetail?.map {
                TaskTag(
                    task.tid,
                    task.uid,
                    it.tagId,
                    task.sv,
                )
            }
        // 删除已移除的任务标签
        val existingTags = taskTagDao.getTaskTag(tid, uid)
        // Works the same way for tags. Example: existing tags a, b and desired tags b, c delete a,
        // then insert b and c. A null taskTagDetail leaves the desired set empty, so every
        // existing link is deleted.
        val desiredTagIds = HashSet<String>()
        taskTagDetail?.forEach {
            desiredTagIds.add(it.tagId)
        }
        val tagsToDelete = ArrayList<String>()
        existingTags.forEach { tt ->
            if (!desiredTagIds.contains(tt.tagId)) tagsToDelete.add(tt.tagId)
        }
        taskTagDao.deleteTaskTagsByTagIds(tid, uid, tagsToDelete)

        if (taskTagDetail != null) {
            taskTagDao.insertTaskTags(taskTagDetail)
        }

        // 将插入的信息回填到内存对象
        val newTaskTags =
            task.taskTagDetail?.map { TaskTag(it.tid, it.uid, it.tagId, it.sv) }
        // As in saveTaskDetailed, taskTag is built from each detail's own fields.
        task.taskTag = newTaskTags

        // 同步云端
        syncer.updateTask(task) { success ->
            if (success) {
                taskDao.updateDataFlag(uid, task.tid, 0)
            }
        }
        Logger.tag("devtag").d("update task $task")
    }

    /**
     * 批量更新任务
     */
    fun updateTasks(taskList: ArrayList<Task>) {
        // Every task is changed by toUpdate first, and then all of them are written in one DAO
        // call.
        for (task in taskList) task.toUpdate()
        taskDao.updateTasks(taskList)

        // This is the same list, not a copy. On success the callback resets the flag for every task in it.
        val capturedTasks = taskList

        // A single remote success resets the flag for each task in the batch; a failure resets
        // none of them.
        syncer.updateTasks(capturedTasks) { success ->
            if (success) {
                for (task in capturedTasks) {
                    taskDao.updateDataFlag(task.uid, task.tid, 0)
                }
            }
        }
        Logger.tag("devtag").d("update task list  $capturedTasks")
    }

    /**
     * 设置同步标记
     */
    fun setTidsState(uid: String, tids: List<String>?, dataFlag: Int) {
        // A null list does nothing; an empty list writes nothing.
        if (tids == null) return
        for (tid in tids) taskDao.updateDataFlag(uid, tid, dataFlag)
    }

    /**
     * 批量设置同步标记
     */
    fun setTasksState(taskList: List<Task>, dataFlag: Int) {
        // Writes the given flag for each task one by one, with no sync call.
        for (task in taskList) taskDao.updateDataFlag(task.uid, task.tid, dataFlag)
    }
}
