/*
 * Callback through which a row reports a tapped project, possibly null.
 */
package project

import com.valdavo.timelist.db.entry.Project

interface OnProjectSelectListener{
    fun onProjectSelected(project: Project?)
}
