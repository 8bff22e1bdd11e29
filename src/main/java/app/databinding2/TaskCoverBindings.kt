/*
 * Lets layout XML set a TaskCoverGroupLayout's covers through the setCovers attribute, passing a
 * possibly null list straight to the view.
 */
package app.databinding2

import androidx.databinding.BindingAdapter
import com.valdavo.timelist.db.entry.querymap.Cover
import com.valdavo.timelist.module.task.cover.TaskCoverGroupLayout

object TaskCoverBindings {

    @BindingAdapter("setCovers")
    @JvmStatic
    fun bindCovers(taskCoverGroupLayout: TaskCoverGroupLayout, covers: ArrayList<Cover>?) {
        taskCoverGroupLayout.setCovers(covers)
    }
}
