package app.util

import com.facebook.drawee.view.SimpleDraweeView
import com.valdavo.timelist.db.entry.Task

/**
 * Shows a task's cover (a colour or a drawable, see CoverImageLoader) behind its row; a task
 * without a cover shows none.
 */
fun loadTaskCover(task: Task, coverView: SimpleDraweeView) {
    CoverImageLoader.loadCover(coverView, CoverImageLoader.parseUri(task.cover))
}
