package app.binding

import androidx.databinding.BindingAdapter
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.project.ProjectListDrawerMenu

/**
 * Binding adapters of the main screen.
 */
object BindingAdapters {

    /**
     * The drawer shows the view model's projects; null shows none.
     */
    @BindingAdapter("projects")
    @JvmStatic
    fun setProjects(drawerMenu: ProjectListDrawerMenu, projects: ArrayList<Project>?) {
        drawerMenu.setItems(projects)
    }
}
