/*
 * Holds the main screen's project list and selection state and stores changes through ProjectRepo.
 * Add, update and order-save run in launchIO. Add and update publish the saved project through
 * projectChanged, and an order save posts a PageChangeEvent on the default EventBus. loadPage
 * builds the root list with the stored selection marked, then swaps it into the observable list on
 * the UI side and sets pageState to "load". removeProject changes only the in-memory list.
 */
package com.valdavo.timelist.module.main

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.repo.ProjectRepo
import app.timelist.request.ApiRequestBase
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.project.event.PageChangeEvent
import com.valdavo.timelist.module.task.list.SelectedProjectStore
import org.greenrobot.eventbus.EventBus

class MainViewModel(application: Application) : ApiRequestBase(application) {

    private val projectManager = ProjectRepo(application())

    /**
     * Bound views watch this list. loadPage mutates it only inside launchUI.
     */
    var projects = ObservableArrayList<Project>()

    var pageState = MutableLiveData<String>()

    /**
     * 选择的清单
     */
    var selectedProject = MutableLiveData<Project>()

    var projectChanged = MutableLiveData<Project>()


    /**
     * 新增清单
     */
    fun addProject(project: Project) {

        launchIO {
            val user = getUserInfo()
            // Trial users who already have a project get a toast, and nothing is saved or posted.
            // Users who are not on trial, or whose info is null, always save.
            if (user != null && user.isTrial() && projectManager.hasProjects(getToken())) {
                showToast("清单数量已到试用上限，请登陆解锁更多功能")
                return@launchIO
            }

            projectManager.saveProject(project)

            // postValue is used because this runs in launchIO.
            projectChanged.postValue(project)
        }
    }

    /**
     * 更新清单
     */
    fun updateProject(project: Project?) {
        project ?: return

        launchIO {
            val user = getUserInfo()
            // Same trial gate as addProject, so a trial user who has a project cannot update one
            // either.
            if (user != null && user.isTrial() && projectManager.hasProjects(getToken())) {
                showToast("清单数量已到试用上线，请登陆解锁更多功能")
                return@launchIO
            }

            projectManager.saveProject(project)
            projectChanged.postValue(project)
        }

    }

    /**
     * 删除清单
     */
    fun removeProject(project: Project) {
        projects.remove(project)
    }

    /**
     * 查询清单
     */
    fun loadPage(selectFirst: Boolean = false) {
        launchIO {

            try {

                val pid = SelectedProjectStore.getSelectedProject(getToken())
                var projects = projectManager.listRootProjects(getToken())
                projects.forEach {
                    // When no selection is stored, pid is null and each project's pid is compared
                    // with null.
                    it.isSelected = (it.pid == pid?.pid)
                }

                launchUI {
                    this@MainViewModel.projects.clear()
                    this@MainViewModel.projects.addAll(projects)
                    // With selectFirst set and an empty list, no selection is posted, but
                    // pageState is still set to "load".
                    if (selectFirst && projects.isNotEmpty()) {
                        selectedProject.postValue(projects[0])
                    }
                    pageState.postValue("load")
                }

            } catch (e: Exception) {
                // A failure while loading is printed and swallowed. The list and pageState keep
                // their previous values.
                e.printStackTrace()
            }

        }
    }

    fun saveProjectOrder(sortedProjects: java.util.ArrayList<Project>?) {
        sortedProjects ?: return
        launchIO {
            projectManager.updateProjects(sortedProjects)

            launchUI {
                // Posted only after updateProjects returns, so listeners see the saved order.
                EventBus.getDefault().post(PageChangeEvent.update())
            }
        }
    }
}
