/*
 * Defines a task record that is stored as a Room row, sent through Gson and passed between Android
 * components as a Parcelable, and it also supplies display strings for list items. The dataFlag
 * and isDel fields track local sync state. Call toAdd, toUpdate or toDelete to set the flag and
 * stamp sv and the time fields, and call synced once the change is acknowledged. The body fields
 * marked Ignore are not table columns. They hold joined names, subtasks and tags, which toMap,
 * isSameContent and the display getters read.
 */
package com.valdavo.timelist.db.entry

import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.CalendarUtils
import app.util.formatDateTime
import app.util.formatMonthDay
import app.util.parseDate
import androidx.room.Ignore
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.TaskTagDetail
import com.valdavo.timelist.utilities.AppContext
import kotlinx.parcelize.Parcelize
import widget.recycler.ItemData
import java.util.Date

/**
 * Parcelize writes only primary constructor properties, so the body fields (pName, subTask,
 * isSelected and the rest) are not carried across a parcel.
 */
@Parcelize
@Entity(
    indices = [
        Index(value = ["tid", "uid"], unique = true)
    ]
)
class Task(
    @Expose
    var tid: String,
    @Expose
    var title: String,
    @Expose
    var note: String?,
    @Expose
    var pid: String,
    @Expose
    var uid: String,
    @Expose
    var cover: String? = null,      //日程封面
    @Expose
    var type: Int = 0,          //日程类型 :倒数日=>2
    @Expose
    @SerializedName("order_id")
    var orderId: Long = 0,
    @Expose
    var state: Int = UNDONE,    //完成状态: 已完成=>1,未完成=>0 ，
    @Expose
    var priority: Int = P_NONE,    //优先等级: 0 => "",1 => "!",2 => "!!",3 => "!!!",4 => "!!!!"
    @Expose
    var archived: Int = NO_ARCHIVED,    //是否归档，1归档，0没有归档
    @Expose
    @SerializedName("include_time")
    var includeTime: Int? = 0,            //是否包含时间
    @Expose
    @SerializedName("start_time")
    var startTime: String? = null,
    @Expose
    @SerializedName("end_time")
    var endTime: String? = null,
    @Expose
    @SerializedName("remind_time")
    var remindTime: String? = null,
    @Expose
    @SerializedName("done_time")
    var doneTime: String? = null,
    @Expose
    @SerializedName("archived_time")
    var archivedTime: String? = null,       //被归档的时间
    @Expose
    @SerializedName("create_time")
    var createTime: String? = null,
    @Expose
    @SerializedName("update_time")
    var updateTime: String? = null,
    @Expose
    var sv: Long? = null,
    @Expose
    @SerializedName("data_flag")
    var dataFlag: Int = 1, //0 表示 未修改。1表示为添加, 2表示为删除，3表示为更新
    @Expose
    @SerializedName("is_del")
    var isDel: Int = 0, //删除标记位: 0=》未删除，1=》删除
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
) : Parcelable, ItemData {
    // Type, state, include-time and archive values are stored as plain Ints, so rows read from the
    // database or server can hold values outside these sets.
    companion object {
        //task type
        const val NORMAL = 0
        const val TIME_TRACK = 1
        const val COUNT_DOWN_DAY = 2

        //task state
        const val UNDONE = 0
        const val DONE = 1

        //task date
        const val INCLUDE_TIME = 1
        const val NOT_INCLUDE_TIME = 0
        //task archive state
        const val ARCHIVED = 1
        const val NO_ARCHIVED = 0

        //task priority
        const val P_NONE = 0
        private const val P1 = 1
        private const val P2 = 2
        const val P3 = 3
        private const val P4 = 4

        /**
         * These strings are SQL ORDER BY fragments over column names. SQLite's datetime() returns
         * NULL for a null or unparsable startTime, and in descending order those rows sort after
         * dated ones.
         */
        const val ORDER_BY_ORDER_ID = "orderId desc, datetime(startTime) desc, priority desc, title desc"
        const val ORDER_BY_DATE = "datetime(startTime) desc, priority desc, title desc"
        const val ORDER_BY_PRIORITY = "priority desc, datetime(startTime) desc, title desc"
        const val ORDER_BY_TITLE = "title desc, datetime(startTime) desc, priority desc"


        private const val P_NONE_TEXT = ""
        private const val P_NONE_INTRO = "无优先级"
        private const val P1_TEXT = "!"
        private const val P1_INTRO = "不重要不紧急"
        private const val P2_TEXT = "!!"
        private const val P2_INTRO = "重要不紧急"
        private const val P3_TEXT = "!!!"
        private const val P3_INTRO = "紧急不重要"
        private const val P4_TEXT = "!!!!"
        private const val P4_INTRO = "重要且紧急"
        /**
         * Null, 0 and any value outside 1 to 4 all map to the no-priority text, so unknown server
         * values still display.
         */
        fun getPriorityIntroText(priority: Int?): String =
            when (priority) {
                P1 -> P1_INTRO
                P2 -> P2_INTRO
                P3 -> P3_INTRO
                P4 -> P4_INTRO
                else -> P_NONE_INTRO
            }

        /**
         * Gives the short mark shown in lists. A task with priority 3 shows "!!!", and P_NONE
         * shows nothing.
         */
        fun getPriorityText(priority: Int?): String =
            when (priority) {
                P1 -> P1_TEXT
                P2 -> P2_TEXT
                P3 -> P3_TEXT
                P4 -> P4_TEXT
                else -> P_NONE_TEXT
            }

        /**
         * Resolves the colour through the global AppContext.context, so that context must be set
         * before this is called.
         */
        fun getPriorityColor(priority: Int?): Int =
            ContextCompat.getColor(AppContext.context, when (priority) {
                P1 -> R.color.taskPriorityColor1
                P2 -> R.color.taskPriorityColor2
                P3 -> R.color.taskPriorityColor3
                P4 -> R.color.taskPriorityColor4
                else -> R.color.taskPriorityColorNone
            })
        /**
         * Builds a new list on each read, holding the values P_NONE through P4 in ascending order.
         */
        val priorityIntItems: List<Int>
            get() = listOf(0,1,2,3,4)


    }



    // The Ignore fields are not columns, but Expose lets Gson read and write them in server
    // payloads.
    @Ignore
    @Expose
    var pName: String? = null

    @Ignore
    @Expose
    var pCover: String? = null

    @Ignore
    @Expose
    @SerializedName("sub_task_list")
    var subTask: List<SubTask>? = null

    @Ignore
    @Expose
    @SerializedName("task_tag_list")
    var taskTag: List<TaskTag>? = null

    @Ignore
    @Expose
    var taskTagDetail: List<TaskTagDetail>? = null

    // These fields hold screen state only. The JVM transient modifier and the lack of Expose keep
    // them out of Gson output.
    @Ignore
    @Transient
    var isSelected: Boolean = false

    @Ignore
    @Transient
    var isShowAction: Boolean = false

    @Ignore
    @Transient
    var isOrderChanged: Boolean = false

    @Ignore
    @Transient
    var totalDuration: Long = 0L

    val priorityShow: String
        get() = getPriorityText(priority)

    // Returns "" when subTask is null but "0/0" for an empty list. For three subtasks with two
    // done, the result is "2/3".
    val subTaskStateText: String
        get() {
            val sub = subTask ?: return ""
            val size = sub.size
            val doneCount = sub.filter { it.isDone() }.size
            return "$doneCount/$size"
        }

    val doneShowText: String
        get() = if (isDone()) "已完成" else "未完成"

    val archivedTimeShow: String
        get() = if (archivedTime == null) "" else "归档于$archivedTime"

    val durationText: String
        get() = CalendarUtils.formatDuration(totalDuration)

    // Formats the start date alone, or the start and end dates joined by "--". A start time in
    // March with an end time two days later gives both month-day strings around "--".
    val dateText: String
        get() {
            if (TextUtils.isEmpty(startTime)) return ""
            val startDate = startTime?.run { this.parseDate() }
            val endDate = endTime?.run { this.parseDate() }
            val startDateFormat = startDate?.let { it.formatMonthDay() }
            return if (endDate == null) startDateFormat.toString() else "$startDateFormat--${endDate.formatMonthDay()}"
        }

    // The dataFlag codes are 0 for synced, 1 for added, 2 for deleted and 3 for updated.
    fun isUpdate() = dataFlag == 3

    fun isDelete() = dataFlag == 2

    fun isAdd() = dataFlag == 1

    fun isSynced() = dataFlag == 0

    // Clears the pending-sync flag in place and returns the same instance so calls can chain.
    fun synced(): Task {
        dataFlag = 0
        return this
    }

    fun isDateTextShow(): Boolean = !TextUtils.isEmpty(startTime)
    // Shows the first detail row when there is a start date or at least one subtask.
    fun line1Show(): Boolean = isDateTextShow() || isSubTaskStateTextShow()
    fun line2Show(): Boolean = isShowPName()
    fun isTaskTagShow(): Boolean = taskTagDetail?.isNotEmpty() ?: false

    fun isShowPName(): Boolean = !TextUtils.isEmpty(pName)

    fun hasNote(): Boolean = !TextUtils.isEmpty(note)

    fun hasPriority(): Boolean = priority != P_NONE

    fun isArchived(): Boolean = archived == ARCHIVED

    fun setDone(done: Boolean) {
        state = if (done) DONE else UNDONE
    }

    fun isDone(): Boolean = state == DONE

    fun setArchived(archived: Boolean) {
        this.archived = if (archived) ARCHIVED else NO_ARCHIVED
    }

    // A null includeTime counts as date only.
    fun isIncludeTime(): Boolean = includeTime?.equals(INCLUDE_TIME) ?: false

    fun setIncludeTime(includeTime: Boolean) {
        this.includeTime = if (includeTime) INCLUDE_TIME else NOT_INCLUDE_TIME
    }

    fun isSubTaskStateTextShow(): Boolean = subTask?.isNotEmpty() ?: false

    fun hasSubTask(): Boolean = subTask?.isNotEmpty()?: false

    // Two tasks match when their subtask counts are equal and their lists of done subtasks are
    // equal by List.equals, which relies on SubTask.equals. Both lists null counts as a match.
    private fun isSameSubTask(s1: List<SubTask>?, s2: List<SubTask>?): Boolean {
        val c1 = s1?.size
        val c2 = s2?.size
        val p1 = s1?.filter { it.isDone() }
        val p2 = s2?.filter { it.isDone() }
        return (p1 == p2) and (c1 == c2)
    }

    // Empty time strings become null. The start time goes out twice, under "date" and under
    // "start_time". Nested subtask and tag lists are converted through their own toMap and stay
    // null when absent.
    fun toMap(): Map<String, Any?> {
        val task: MutableMap<String, Any?> = HashMap()
        task["tid"] = tid
        task["title"] = title
        task["note"] = note
        task["date"] = if (startTime == "") null else startTime
        task["pid"] = pid
        task["uid"] = uid
        task["cover"] = cover

        task["type"] = type
        task["order_id"] = orderId
        task["state"] = state
        task["priority"] = priority
        task["archived"] = archived
        task["include_time"] = includeTime
        task["start_time"] = if (startTime == "") null else startTime
        task["end_time"] = if (endTime == "") null else endTime
        task["remind_time"] = if (remindTime == "") null else remindTime
        task["done_time"] = if (doneTime == "") null else doneTime
        task["archived_time"] = if (archivedTime == "") null else archivedTime
        task["create_time"] = createTime
        task["update_time"] = updateTime
        task["sv"] = sv
        task["is_del"] = isDel
        task["data_flag"] = dataFlag
        task["sub_task"] = subTask?.map { it.toMap() }
        task["task_tag"] = taskTag?.map { it.toMap() }
        return task
    }

    // Compares only the fields a list item shows. Tags are compared by count alone, and
    // isShowAction is included so that toggling the action row counts as a change. tid, id, sv and
    // the sync fields are not compared.
    fun isSameContent(task: Task?): Boolean {
        if (task == null) return false
        if (title != task.title ||
            note != task.note ||
            startTime != task.startTime ||
            endTime != task.endTime ||
            pid != task.pid ||
            state != task.state ||
            type != task.type ||
            priority != task.priority ||
            orderId != task.orderId ||
            archived != task.archived ||
            cover != task.cover ||
            !isSameSubTask(subTask, task.subTask) ||
            taskTagDetail?.size != task.taskTagDetail?.size ||
            isShowAction != task.isShowAction
        ) {
            return false
        }
        return true
    }

    // Marks the task as a soft delete by setting isDel to 1 and the flag to 2. Unlike toUpdate, it
    // does not copy the new sv to subtasks or tags.
    fun toDelete(): Task {
        val now = Date()
        sv = now.time
        updateTime = now.formatDateTime()
        isDel = 1
        dataFlag = 2
        return this
    }

    // createTime and updateTime get the same formatted string, and sv gets the same moment in
    // epoch milliseconds.
    fun toAdd(): Task {
        val now = Date()
        sv = now.time
        dataFlag = 1
        createTime = now.formatDateTime()
        updateTime = createTime
        return this
    }

    // sv must be set before updateSub runs so that subtasks and tags receive this update's stamp
    // and not the previous one.
    fun toUpdate(): Task {
        val now = Date()
        this.sv = now.time
        updateTime = now.formatDateTime()
        dataFlag = 3
        updateSub()
        return this
    }

    private fun updateSub() {
        val time = sv
        subTask?.forEach { it.sv = time }
        taskTag?.forEach { it.sv = time }
    }

    // Each detail takes the task's current sv, so call this after toUpdate if the tags should
    // carry the new stamp. A null tag list clears the details.
    fun updateTag(tags: List<com.valdavo.timelist.db.entry.Tag>?) {
        taskTagDetail = tags?.map { tag ->
            TaskTagDetail(
                tid, uid, tag.id, sv, tag.name, tag.color
            )
        }
    }

    override fun toString(): String = "[Task $title isDone:${isDone()} subTasks:$subTask]"

    // Identity rests only on tid and id. Two unsaved copies with the same tid and null ids are
    // equal, and hashCode uses the same two fields so it stays consistent with equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Task

        if (tid != other.tid) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tid.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    // Returns 0 when subTask is null or empty, otherwise the list size.
    fun subTaskCount(): Int = if(hasSubTask()) subTask?.size ?: 0 else 0

    fun subTaskDoneCount(): Int {
        if(!hasSubTask()) return 0
        return subTask?.filter { it.isDone() }?.size ?: 0
    }
    fun subTaskCountShow(): String = "${subTaskDoneCount()}/${subTaskCount()}"

    // Uses the non-short-circuit or, so all three checks always run. The action bar shows when any
    // one of them is true.
    fun isActionBarShow(): Boolean = isRemind() or hasSubTask() or hasPriority()

    override fun describeContents(): Int {
        return 0
    }

    // An empty remindTime still counts as a reminder here, although toMap sends it as null.
    fun isRemind(): Boolean = remindTime != null

}
