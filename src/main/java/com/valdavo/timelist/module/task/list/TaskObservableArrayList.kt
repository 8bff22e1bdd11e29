/*
 * Holds task items in an observable list and can cut away every item after the first task whose
 * state is 1.
 */
package com.valdavo.timelist.module.task.list

import androidx.databinding.ObservableArrayList

/**
 * 任务的list,使用自己的实现
 *
 */
class TaskObservableArrayList : ObservableArrayList<TaskList.TaskItem>() {
    var isNotify = false

    override fun set(index: Int, element: TaskList.TaskItem?): TaskList.TaskItem {
        return super.set(index, element)
    }

    /**
     *  移除第一个状态为1的任务之后的所有项,没有这样的任务时清空列表
     */
    fun removeTaskDone(){
        val i = this.indexOfFirst { taskItem -> taskItem.state == 1 }
        // For states [0,1,0,1], i is 1, so indices 2 and 3 are removed.
        removeRange(i + 1,this.size)

    }

}
