/*
 * Sends project records to the server to upload one, upload many, delete, update or sync a list.
 * Each method first reads the session user. A trial user gets next(false) at once and no request
 * is made. Otherwise the method builds a body with AppCommonParam, serialising projects through
 * toMap and Gson and signing it in most cases, and enqueues the API call with next(true) as its
 * success handler. Four methods hand that callback to the shared ThreadDispatcher; uploadProjects
 * calls it directly.
 */
package app.repo

import app.api.ApiClient
import com.google.gson.Gson
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.net.enqueue
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppCommonParam
import app.request.SignedRequestBody
import dispatch.ThreadDispatcher

class ProjectRepoNet {
    /**
     * Success callbacks are passed to this dispatcher instead of running inside enqueue's success
     * handler.
     */
    private val client = ThreadDispatcher()

    fun uploadProject(
        project: Project,
        next: (result: Boolean) -> Unit,
    ) {
        val currentUser = UserSession.getInstance().user
        // A null user counts as not trial, so the request still goes out.
        if (currentUser?.isTrial() == true) {
            next(false)
            return
        }
        val gson = Gson()
        // The signature covers this project's pid and uid, not the whole record.
        val requestBody = AppCommonParam(
            "record" to gson.toJson(project.toMap()),
        ).sign(hashMapOf("pid" to project.pid, "uid" to project.uid))

        ApiClient.getInstanceLazy().api.uploadProject(
            SignedRequestBody(requestBody),
        ).enqueue(success = {
            client.dispatch {
                next(true)
            }
        })
    }

    fun uploadProjects(
        projectList: List<Project>,
        next: (result: Boolean) -> Unit,
    ) {
        val currentUser = UserSession.getInstance().user
        if (currentUser?.isTrial() == true) {
            next(false)
            return
        }
        val gson = Gson()
        val array = projectList.map { it.toMap() }
        // No sign call is made on this body, unlike the single-project upload.
        val requestBody = AppCommonParam(
            "list" to gson.toJson(array),
        )

        // next(true) runs directly in enqueue's success handler, not through client.
        ApiClient.getInstanceLazy().api.uploadProjects(
            SignedRequestBody(requestBody),
        ).enqueue(success = {
            next(true)
        })
    }

    fun deleteProject(
        project: Project,
        next: (result: Boolean) -> Unit,
    ) {
        val currentUser = UserSession.getInstance().user
        if (currentUser?.isTrial() == true) {
            next(false)
            return
        }
        // A null pid is sent as an empty string.
        ApiClient.getInstanceLazy().api.deleteProject(
            project.pid ?: "", project.uid,
        ).enqueue(success = {
            client.dispatch {
                next(true)
            }
        })
    }

    fun updateProject(
        project: Project,
        next: (result: Boolean) -> Unit,
    ) {
        val currentUser = UserSession.getInstance().user
        if (currentUser?.isTrial() == true) {
            next(false)
            return
        }
        // pid may be null and is passed unchanged, separately from the signed body.
        val pid: String? = project.pid
        val gson = Gson()
        val requestBody = AppCommonParam(
            "record" to gson.toJson(project.toMap()),
        ).sign(hashMapOf("pid" to project.pid, "uid" to project.uid))

        ApiClient.getInstanceLazy().api.updateProject(
            pid, SignedRequestBody(requestBody),
        ).enqueue(success = {
            client.dispatch {
                next(true)
            }
        })
    }

    fun syncProjects(
        projectList: List<Project>,
        next: (result: Boolean) -> Unit,
    ) {
        val currentUser = UserSession.getInstance().user
        if (currentUser?.isTrial() == true) {
            next(false)
            return
        }
        // The uid comes from the session, not from the projects in the list.
        val uid = UserSession.getInstance().uid
        val gson = Gson()
        val array = projectList.map { it.toMap() }

        // Only the listed keys take part in the signature.
        val requestBody = AppCommonParam(
            "list" to gson.toJson(array),
            "uid" to uid,
        ).sign(keys = *arrayOf("uid", "app_id"))

        ApiClient.getInstanceLazy().api.syncProjects(
            SignedRequestBody(requestBody),
        ).enqueue(success = {
            client.dispatch { next(true) }
        })
    }
}
