/*
 * Declares the server's calls for Retrofit. Account and delete calls send plain form fields.
 * Create, update, sync and record calls send an already signed SignedRequestBody, and the target
 * id goes in the query string where the server needs it. Every call returns an unstarted Call of
 * TlResponseBase for the caller to enqueue or execute. Pull calls ask for changes after a last_sv
 * value, and push calls send their rows as one JSON string field.
 */
package app.api

import app.request.SignedRequestBody
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetailNet
import com.valdavo.timelist.net.response.TlResponseBase
import com.valdavo.timelist.sync.TLSyncResp
import com.valdavo.timelist.user.TLUserInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The server's calls. The user is named by uid; SignInterceptor adds the common parameters and
 * the signature to every call that is not signed yet.
 */
interface TimeListApi {

    // ---- account ----

    /** Guest (trial) login: a new trial user. */
    @POST("user/guest")
    fun fetchUserInfo(): Call<TlResponseBase<TLUserInfo>>

    /**
     * Fields go as a form body, and the answer's data is the logged-in user.
     */
    @FormUrlEncoded
    @POST("user/login_password")
    fun loginPassword(@Field("account") account: String, @Field("password") password: String): Call<TlResponseBase<TLUserInfo>>

    /** Sends a login code to the phone. */
    @FormUrlEncoded
    @POST("user/send_captcha")
    fun sendCaptcha(@Field("phone") phone: String): Call<TlResponseBase<Any>>

    /** Login with the phone's code; a new phone user comes back with is_first = 1. */
    @FormUrlEncoded
    @POST("user/login_captcha")
    fun loginCaptcha(@Field("phone") phone: String, @Field("captcha") captcha: String): Call<TlResponseBase<TLUserInfo>>

    /** WeChat login with the signed parameters of the WeChat authorisation. */
    @FormUrlEncoded
    @POST("user/login_third")
    fun loginThird(@FieldMap params: Map<String, String?>): Call<TlResponseBase<TLUserInfo>>

    /**
     * Sets the password of the user named by uid; the answer's data is a string.
     */
    @FormUrlEncoded
    @POST("user/set_password")
    fun setPassword(@Field("uid") uid: String, @Field("password") password: String): Call<TlResponseBase<String>>

    /**
     * Each profile field is sent as a form string, age and sex included, and only the uid names
     * whose profile changes.
     */
    @FormUrlEncoded
    @POST("user/nickname")
    fun updateNickname(@Field("uid") uid: String, @Field("nickname") nickname: String): Call<TlResponseBase<Any>>

    /**
     * Sex travels as text, not as a number.
     */
    @FormUrlEncoded
    @POST("user/sex")
    fun updateSex(@Field("uid") uid: String, @Field("sex") sex: String): Call<TlResponseBase<Any>>

    /**
     * Age travels as text, so the caller formats it.
     */
    @FormUrlEncoded
    @POST("user/age")
    fun updateAge(@Field("uid") uid: String, @Field("age") age: String): Call<TlResponseBase<Any>>

    /** Answers the user's info with the area as its province and city. */
    @FormUrlEncoded
    @POST("user/area")
    fun updateArea(@Field("uid") uid: String, @Field("area") area: String): Call<TlResponseBase<TLUserInfo>>

    /**
     * Sends only the uid; the answer's data is untyped.
     */
    @FormUrlEncoded
    @POST("user/logout")
    fun logout(@Field("uid") uid: String): Call<TlResponseBase<Any>>

    /**
     * Sends only the uid, like logout, but to a different path.
     */
    @FormUrlEncoded
    @POST("user/remove")
    fun removeAccount(@Field("uid") uid: String): Call<TlResponseBase<Any>>

    // ---- projects ----

    @POST("project/create")
    fun uploadProject(@Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * Takes the same signed body type as create, posted to the list path.
     */
    @POST("project/upload_list")
    fun uploadProjects(@Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * Names the project by pid and uid as form fields, so no signed body is built.
     */
    @FormUrlEncoded
    @POST("project/delete")
    fun deleteProject(@Field("pid") pid: String, @Field("uid") uid: String): Call<TlResponseBase<Any>>

    /**
     * pid goes in the query string beside the signed body; Retrofit leaves a null query value out
     * of the URL, so a null pid sends the body alone.
     */
    @POST("project/update")
    fun updateProject(@Query("pid") pid: String?, @Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * A signed body posted to the sync path; the answer's data is untyped.
     */
    @POST("project/sync")
    fun syncProjects(@Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * Asks for the user's projects changed after lastSv. A null offset is left out of the URL, so
     * the first page can be requested with uid and last_sv alone. The answer wraps Project rows in
     * TLSyncResp.
     */
    @GET("project/pull")
    fun pullProjectSync(
        @Query("uid") uid: String, @Query("last_sv") lastSv: Long, @Query("offset") offset: Int?
    ): Call<TlResponseBase<TLSyncResp<Project>>>

    /**
     * The rows go as one JSON string in the list field, and offset is required here, unlike the
     * pull's nullable one. The answer's TLSyncResp carries strings rather than projects.
     */
    @FormUrlEncoded
    @POST("project/push")
    fun pushProjectSync(
        @Field("uid") uid: String, @Field("list") json: String, @Field("offset") nextOffset: Int
    ): Call<TlResponseBase<TLSyncResp<String>>>

    // ---- tags ----

    @POST("tag/create")
    fun createTag(@Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * Tags are named by their id field, not a pid-style key.
     */
    @FormUrlEncoded
    @POST("tag/delete")
    fun deleteTag(@Field("id") id: String, @Field("uid") uid: String): Call<TlResponseBase<Any>>

    /**
     * The tag id goes in the query string beside the signed body; it is not nullable here.
     */
    @POST("tag/update")
    fun updateTag(@Query("id") id: String, @Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * Unlike the project and task pulls, the tag pull takes no offset, so one call asks for all
     * tag changes after lastSv.
     */
    @GET("tag/pull")
    fun pullTagSync(@Query("uid") uid: String, @Query("last_sv") lastSv: Long): Call<TlResponseBase<TLSyncResp<Tag>>>

    /**
     * No offset field, matching the tag pull.
     */
    @FormUrlEncoded
    @POST("tag/push")
    fun pushTagSync(@Field("uid") uid: String, @Field("list") json: String): Call<TlResponseBase<TLSyncResp<String>>>

    // ---- tasks ----

    @POST("task/create")
    fun createTask(@Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * A signed body posted to the task sync path.
     */
    @POST("task/sync")
    fun syncTasks(@Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * Names the task by tid and uid as form fields.
     */
    @FormUrlEncoded
    @POST("task/delete")
    fun deleteTask(@Field("tid") tid: String, @Field("uid") uid: String): Call<TlResponseBase<Any>>

    /**
     * tid goes in the query string and must not be null.
     */
    @POST("task/update")
    fun updateTask(@Query("tid") tid: String, @Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * Several task updates in one signed body, with no id in the URL.
     */
    @POST("task/update_list")
    fun updateTasks(@Body body: SignedRequestBody): Call<TlResponseBase<Any>>

    /**
     * Same paging as the project pull: a null offset is left off the URL, and the answer wraps
     * Task rows.
     */
    @GET("task/pull")
    fun pullTaskSync(
        @Query("uid") uid: String, @Query("last_sv") lastSv: Long, @Query("offset") offset: Int?
    ): Call<TlResponseBase<TLSyncResp<Task>>>

    /**
     * Same shape as the project push: a JSON list string and a required offset.
     */
    @FormUrlEncoded
    @POST("task/push")
    fun pushTaskSync(
        @Field("uid") uid: String, @Field("list") json: String, @Field("offset") nextOffset: Int
    ): Call<TlResponseBase<TLSyncResp<String>>>

    // ---- time records and the running timer ----

    /** The user's running record, or null data when none runs. */
    @GET("record/get")
    fun getRecord(@QueryMap params: Map<String, String?>): Call<TlResponseBase<TrackTimeRecordDetailNet>>

    /** Answers the record's track_id. */
    @POST("record/save")
    fun saveRecord(@Body body: SignedRequestBody): Call<TlResponseBase<String>>

    /** Answers the record's track_id. */
    @POST("record/upload")
    fun uploadRecord(@Body body: SignedRequestBody): Call<TlResponseBase<String>>

    /**
     * track_id is nullable; when null, Retrofit omits it and only the signed body reaches the
     * server. The answer's data is a string.
     */
    @POST("record/update_timer")
    fun updateTimer(@Query("track_id") trackId: String?, @Body body: SignedRequestBody): Call<TlResponseBase<String>>

    /**
     * Same query and body shape as updateTimer, posted to the assign path.
     */
    @POST("record/assign")
    fun assignTrackRecord(@Query("track_id") trackId: String?, @Body body: SignedRequestBody): Call<TlResponseBase<String>>

    /** Answers the deleted record's track_id. */
    @FormUrlEncoded
    @POST("record/delete")
    fun deleteRecord(@Field("track_id") trackId: String, @Field("uid") uid: String): Call<TlResponseBase<String>>

    /**
     * Paged like the project and task pulls; the answer wraps TrackTimeRecordDetailNet rows.
     */
    @GET("record/pull")
    fun pullRecordSync(
        @Query("uid") uid: String, @Query("last_sv") lastSv: Long, @Query("offset") offset: Int?
    ): Call<TlResponseBase<TLSyncResp<TrackTimeRecordDetailNet>>>
}
