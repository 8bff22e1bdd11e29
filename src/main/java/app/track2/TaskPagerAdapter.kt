/*
 * Supplies one TaskSelectListFragment page per project. Each page receives its project's pid and
 * the tid of selectedTask as arguments. When a task is picked on a page, it is forwarded to
 * listener together with that page's project.
 */
package app.track2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.track.add.TaskSelectListFragment

/**
 * ----------------------------------------
 * 按项目分页选择任务
 * ----------------------------------------
 */

class TaskPagerAdapter(
    private val projectList: List<Project>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Read only when a page is created, so a change affects pages created afterwards, not pages
     * that already exist.
     */
    var selectedTask: Task? = null
    var listener: TaskProjectListener? = null

    fun getProject(position: Int): Project {
        return projectList[position]
    }

    override fun getItemCount(): Int {
        return projectList.size
    }

    override fun createFragment(position: Int): Fragment {
        val project = projectList[position]
        val fragment = TaskSelectListFragment()
        fragment.setTaskListener(object : TaskListener {
            override fun onTaskSelected(task: Task?) {
                // The listener is read at pick time, so it may be assigned after pages exist;
                // project is captured per page.
                listener?.onTaskAndProjectSelected(task, project)
            }
        })
        fragment.arguments = Bundle().also {
            it.putString("pid", project.pid)
            // Stores null when no task is selected.
            it.putString("selected_tid", selectedTask?.tid)
        }
        return fragment
    }
}
