/*
 * Tells DiffUtil how to compare tasks: rows with equal tid are the same item, and
 * Task.isSameContent decides whether a row must rebind.
 */
package app.tasklist

import androidx.recyclerview.widget.DiffUtil
import com.valdavo.timelist.db.entry.Task

/**
 * DiffUtil 回调：高效更新RecyclerView
 */
class TaskDiffCallback : DiffUtil.ItemCallback<Task>() {
    override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean {
        return oldItem.tid == newItem.tid
    }

    override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean {
        return oldItem.isSameContent(newItem) // 自定义比较逻辑
    }
}
