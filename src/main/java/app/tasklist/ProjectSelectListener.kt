/*
 * Callback that receives a selected project, which may be null.
 */
package app.tasklist

import com.valdavo.timelist.db.entry.Project

interface ProjectSelectListener {

	fun onProjectSelected(t: Project?)

}
