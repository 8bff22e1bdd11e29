/*
 * Routes project-list gestures from the drawer menu to the task list fragment and view model. One
 * instance implements the edit, delete, archive, more and item-click listener interfaces.
 * bindMenuListeners registers it on the drawer menu, along with inbox and today lambdas, and
 * nothing reaches it before that call. Edit opens the add dialog for the project and passes the
 * dialog's result to updateProject. Archive and delete open the fragment's confirmations, and item
 * clicks close the start drawer before refreshing the fragment with the project.
 */
package app.tasklist

import android.view.Gravity
import android.view.View
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.project.ProjectAddDialog
import com.valdavo.timelist.module.project.ProjectListDrawerMenu
import com.valdavo.timelist.module.project.ProjectListEditItem
import com.valdavo.timelist.module.project.ProjectPageMenu
import com.valdavo.timelist.module.task.list2.TaskListFragment2

class ProjectListController(
    private val drawerMenu: ProjectListDrawerMenu?,
    private val fragment: TaskListFragment2,
    private val viewModel: TaskListViewModel
) : ProjectListEditItem.PageItemEditClickListener,
    ProjectListEditItem.PageItemDeleteClickListener,
    ProjectListEditItem.PageItemArchiveClickListener,
    ProjectListDrawerMenu.PageMoreListener,
    ProjectListDrawerMenu.PageListItemListener {

    override fun onEditClick(project: Project?) {
        ProjectAddDialog.show(fragment.childFragmentManager, project) {
            viewModel.updateProject(it)
        }
    }

    /**
     * Builds a fresh popup menu on each click, anchored to the tapped view. Its edit, archive and
     * delete entries follow the same paths as onEditClick, onArchiveClick and onDeleteClick.
     */
    override fun onMoreClick(project: Project?, view: View) {
        val projectPageMenu = ProjectPageMenu(fragment.context)
        projectPageMenu.editListener = object : ProjectPageMenu.OnEditListener {
            override fun onClick() {
                // 编辑清单
                ProjectAddDialog.show(fragment.childFragmentManager, project) {
                    viewModel.updateProject(it)
                }
            }
        }

        projectPageMenu.archiveListener = object : ProjectPageMenu.OnArchiveListener {
            override fun onClick() {
                // 归档清单
                fragment.showArchiveConfirm(project)
            }
        }
        projectPageMenu.deleteListener = object : ProjectPageMenu.OnDeleteListener {
            override fun onClick() {
                // 删除清单
                fragment.showDeleteConfirm(project)
            }
        }

        projectPageMenu.showAtAnchor(view)
    }

    override fun onArchiveClick(project: Project?) {
        fragment.showArchiveConfirm(project)
    }

    override fun onDeleteClick(project: Project?) {
        fragment.showDeleteConfirm(project)
    }

    /**
     * Closes the start drawer first, then hands the project, possibly null, to refreshProject.
     */
    override fun onItemClick(view: View, project: Project?) {
        fragment.getDrawerLayout()?.closeDrawer(Gravity.START)
        fragment.refreshProject(project)
    }

    /**
     * Always returns true and does nothing else.
     */
    override fun onItemLongClick(view: View, project: Project?) = true

    fun bindMenuListeners() {
        // A null drawer menu makes this call a no-op, leaving every listener unbound.
        drawerMenu?.let {
            // 绑定清单编辑点击事件
            it.projectItemEditClickListener = this
            // 绑定清单删除点击事件
            it.projectItemDeleteClickListener = this
            // 绑定清单存档点击事件
            it.projectItemArchiveClickListener = this
            // 绑定清单-更多点击事件
            it.pageMoreListener = this
            it.pageListItemListener = this
            // Inbox and today entries take the same close-then-refresh path as onItemClick,
            // through lambdas instead of the listener interface.
            it.inboxClickCallback = { fragment.getDrawerLayout()?.closeDrawer(Gravity.START); fragment.refreshProject(it) }
            it.todayClickCallback = { fragment.getDrawerLayout()?.closeDrawer(Gravity.START); fragment.refreshProject(it) }
        }
    }
}
