/*
 * Builds a platform PopupMenu each time show is called, with three fixed items, and sends each
 * item's click to the callback set for it. Set the callbacks before show; an item whose callback
 * was never set does nothing when tapped.
 */
package popup

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/** A project's menu in the drawer: archive, edit, delete. */
class ProjectPopupMenu(private val context: Context?) {
    private var onArchive: (() -> Unit)? = null
    private var onEdit: (() -> Unit)? = null
    private var onDelete: (() -> Unit)? = null

    fun setOnArchiveListener(listener: () -> Unit) {
        onArchive = listener
    }

    fun setOnEditListener(listener: () -> Unit) {
        onEdit = listener
    }

    fun setOnDeleteListener(listener: () -> Unit) {
        onDelete = listener
    }

    fun show(anchor: View) {
        // Without a context of its own, the menu uses the anchor's context.
        val menu = PopupMenu(context ?: anchor.context, anchor)
        menu.menu.add(0, 1, 0, "归档")
        menu.menu.add(0, 2, 1, "编辑")
        menu.menu.add(0, 3, 2, "删除")
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                1 -> onArchive?.invoke()
                2 -> onEdit?.invoke()
                3 -> onDelete?.invoke()
            }
            // Returning true marks every click as handled, even one with no callback.
            true
        }
        menu.show()
    }
}
