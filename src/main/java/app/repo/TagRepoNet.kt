/*
 * Sends tag create, update and delete calls to the remote API and reports the outcome through a
 * Boolean callback. Each method first checks the session user: a trial user gets next(false) at
 * once and no request is made, while a null user passes the check. Create and update serialize the
 * tag's map to JSON under "record" and sign the request over "uid" and "tid", while delete passes
 * id and uid directly. On success, next(true) is run through the shared dispatcher's post.
 */
package app.repo

import app.api.ApiClient
import com.google.gson.Gson
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.net.enqueue
import com.valdavo.timelist.utilities.AppCommonParam
import com.valdavo.timelist.user.UserSession
import dispatch.ThreadDispatcher
import app.request.SignedRequestBody

class TagRepoNet {

    /**
     * One dispatcher per repository instance, and every success callback in this class goes
     * through it.
     */
    private val dispatcher = ThreadDispatcher()

    fun createTag(tag: Tag, next: (Boolean) -> Unit) {
        //如果处于试用期，不允许创建
        val user = UserSession.instance.getUser()
        // The result of isTrial() is compared to true, so a missing user (null) is not treated as
        // a trial user.
        if (user?.isTrial() == true) {
            next.invoke(false)
            return
        }

        val dbRecord = tag.toMap()
        val json = Gson().toJson(dbRecord)
        val request = AppCommonParam(
            "record" to json
        )

        SignedRequestBody(
            request.sign(
                keys = *arrayOf("uid", "tid")
            )
        ).let { body ->
            ApiClient.instanceLazy.api.createTag(body)
        }.enqueue(success = { resp ->
            dispatcher.post {
                next.invoke(true)
            }
        })
    }

    fun deleteTag(tag: Tag, next: (Boolean) -> Unit) {
        //如果处于试用期，不允许删除
        val user = UserSession.instance.getUser()
        if (user?.isTrial() == true) {
            next.invoke(false)
            return
        }

        val id = tag.id
        val uid = tag.uid

        ApiClient.instanceLazy.api.deleteTag(id, uid).enqueue(success = { resp ->
            dispatcher.post {
                next.invoke(true)
            }
        })
    }

    fun updateTag(tag: Tag, next: (Boolean) -> Unit) {
        //如果处于试用期，不允许更新
        val user = UserSession.instance.getUser()
        if (user?.isTrial() == true) {
            next.invoke(false)
            return
        }

        val id = tag.id
        val dbRecord = tag.toMap()
        val json = Gson().toJson(dbRecord)
        val request = AppCommonParam(
            "record" to json
        )
        SignedRequestBody(
            request.sign(
                keys = *arrayOf("uid", "tid")
            )
        ).let { body ->
            ApiClient.instanceLazy.api.updateTag(id, body)
        }.enqueue(success = { resp ->
            dispatcher.post {
                next.invoke(true)
            }
        })
    }

}
