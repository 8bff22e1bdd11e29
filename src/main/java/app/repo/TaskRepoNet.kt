/*
 * Sends task create, update, delete and bulk calls to the remote API, in the same pattern as the
 * tag repository. Every method stops trial users up front by calling next without sending
 * anything, passing false where the callback takes a Boolean. Single-task calls serialize the task
 * map to JSON under "record" and sign over "uid" and "tid", while list calls serialize a JSON
 * array under "list". Success replies are posted through the shared dispatcher before next runs.
 */
package app.repo

import app.api.ApiClient
import com.google.gson.Gson
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.net.enqueue
import com.valdavo.timelist.utilities.AppCommonParam
import com.valdavo.timelist.user.UserSession
import dispatch.ThreadDispatcher
import app.request.SignedRequestBody

class TaskRepoNet {

    private val dispatcher = ThreadDispatcher()

    fun createTask(task: Task, next: (Boolean) -> Unit) {
        //如果处于试用期，不允许创建
        val user = UserSession.instance.getUser()
        if (user?.isTrial() == true) {
            next.invoke(false)
            return
        }

        val dbRecord = task.toMap()
        val json = Gson().toJson(dbRecord)
        val request = AppCommonParam(
            "record" to json
        )

        SignedRequestBody(
            request.sign(
                keys = *arrayOf("uid", "tid")
            )
        ).let { body ->
            ApiClient.instanceLazy.api.createTask(body)
        }.enqueue(success = { resp ->
            dispatcher.post {
                next.invoke(true)
            }
        })
    }

    /**
     * The callback takes no argument, so the caller cannot tell a blocked trial user from a
     * finished sync.
     */
    fun syncTasks(taskList: List<Task>, next: () -> Unit) {
        //如果处于试用期，不允许创建
        val user = UserSession.instance.getUser()
        if (user?.isTrial() == true) {
            next.invoke()
            return
        }

        val dbRecords = taskList.map { task -> task.toMap() }

        val json = Gson().toJson(dbRecords)

        val request = AppCommonParam(
            "list" to json
        )

        // The request is wrapped as built, without calling sign.
        SignedRequestBody(request).let { body ->
            ApiClient.instanceLazy.api.syncTasks(body)
        }.enqueue(success = { resp ->
            dispatcher.post(next)
        })
    }

    fun deleteTask(task: Task, next: (Boolean) -> Unit) {
        //如果处于试用期，不允许删除
        val user = UserSession.instance.getUser()
        if (user?.isTrial() == true) {
            next.invoke(false)
            return
        }

        // Delete is addressed by tid and uid in the call itself, with no JSON body.
        val tid = task.tid
        val uid = task.uid

        ApiClient.instanceLazy.api.deleteTask(tid, uid).enqueue(success = { resp ->
            dispatcher.post {
                next.invoke(true)
            }
        })
    }

    fun updateTask(task: Task, next: (Boolean) -> Unit) {
        //如果处于试用期，不允许更新
        val user = UserSession.instance.getUser()
        if (user?.isTrial() == true) {
            next.invoke(false)
            return
        }

        // The tid names the target in the call, while the full record still travels in the signed
        // body.
        val tid = task.tid
        val dbRecord = task.toMap()

        val json = Gson().toJson(dbRecord)

        val request = AppCommonParam(
            "record" to json
        )

        SignedRequestBody(
            request.sign(
                keys = *arrayOf("uid", "tid")
            )
        ).let { body ->
            ApiClient.instanceLazy.api.updateTask(tid, body)
        }.enqueue(success = { resp ->
            dispatcher.post {
                next.invoke(true)
            }
        })
    }

    fun updateTasks(taskList: List<Task>, next: (Boolean) -> Unit) {
        //如果处于试用期，不允许更新
        val user = UserSession.instance.getUser()
        if (user?.isTrial() == true) {
            next.invoke(false)
            return
        }

        val dbRecords = taskList.map { task -> task.toMap() }
        // The uid comes from the session, not from the tasks. It is added next to "list" so that
        // it can be covered by the signature over "uid" and "app_id".
        val uid = UserSession.instance.getUID()
        val json = Gson().toJson(dbRecords)
        val request = AppCommonParam(
            "list" to json,
            "uid" to uid
        )
        SignedRequestBody(
            request.sign(
                keys = *arrayOf("uid", "app_id")
            )
        ).let { body ->
            ApiClient.instanceLazy.api.updateTasks(body)
        }.enqueue(success = { resp ->
            dispatcher.post {
                next.invoke(true)
            }
        })
    }

}
