/*
 * Binds a Task to a row layout and forwards row clicks and checkbox toggles to optional listeners.
 * For a checkbox toggle, it first marks the row layout done or undone. It also stores an int swipe
 * action code. The swipe callback writes that code through setSwipeAction, and getType,
 * swipeTypeValue, updateType and reset all read or write the same field.
 */
package app.tasklist

import app.databinding.TaskListItemBinding3
import app.util.DATE_PATTERN
import app.util.formatDateTime
import app.util.loadTaskCover
import app.util.parseDate
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.TaskListItemTouchCallback
import recycler.BaseViewHolder

internal class TaskViewHolder(
    private val mBinding: TaskListItemBinding3,
    private val clickListener: TaskClickListener? = null,
    private val checkedListener: TaskCheckListener? = null
) : BaseViewHolder<Task>(mBinding.root), TaskListItemTouchCallback.SwipeAction {

    /**
     * 0 after reset; the swipe callback writes 2 to 5 while a swipe is active.
     */
    private var swipeType: Int = 0

    init {
        mBinding.root.setOnClickListener { view ->
            clickListener?.onTaskClick(view, mBinding.task)
        }
        mBinding.itemCheckBox.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                if (isChecked) {
                    mBinding.taskConstraintLayout.markDone()
                } else {
                    mBinding.taskConstraintLayout.markUndone()
                }
                checkedListener?.onCheckChanged(button, mBinding.task, isChecked)
            }
        }
    }

    override fun reset() {
        swipeType = 0
    }

    override fun setSwipeAction(action: Int) {
        swipeType = action
    }

    override fun getType(): Int {
        return swipeType
    }

    override fun bindItem(item: Task?) {
        super.bindItem(item)
        // The cover image loads only for a non-null task, but the tags and dates are set even when
        // the task is null, which clears them.
        mBinding.setTask(item)
        item?.let {
            loadTaskCover(it, mBinding.itemBg)
        }
        mBinding.tagFlexLayout.setTagDetailList(item?.taskTagDetail)
        // The stored time is parsed with DATE_PATTERN and shown as month/day; if the time is
        // missing or fails to parse, the text is null.
        val startTimeText = item?.startTime?.let { it.parseDate(DATE_PATTERN) }
            ?.let { it.formatDateTime("MM/dd") }
        val endTimeText = item?.endTime?.let { it.parseDate(DATE_PATTERN) }
            ?.let { it.formatDateTime("MM/dd") }
        mBinding.taskDateView.setDateTexts(startTimeText, endTimeText)
    }

    val swipeTypeValue: Int
        get() = swipeType

    fun getTask(): Task? {
        return mBinding.task
    }

    fun updateType(type: Int) {
        swipeType = type
    }
}
