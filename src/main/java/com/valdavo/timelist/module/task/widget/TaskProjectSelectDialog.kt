/*
 * Shows a list dialog of project names, hands the tapped project to a callback, then closes the
 * dialog.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project

class TaskProjectSelectDialog {

    fun show2(
        context: Context,
        projectItems: List<Project>,
        project: Project?,
        selected: (Project) -> Unit
    ) {
        // The names keep the order of projectItems, so the tapped row index maps straight back to
        // projectItems[which].
        val projectNames = projectItems.map {
            it.name
        }.toTypedArray()

        AlertDialog.Builder(context, R.style.TL_AlertDialog)
            .setTitle("选择清单")
            .setItems(projectNames) { dialog, which ->
                val item = projectItems[which]
                // The callback runs before dismiss, so it executes while the dialog is still open.
                selected.invoke(item)
                dialog.dismiss()
            }
            .show()
    }


}
