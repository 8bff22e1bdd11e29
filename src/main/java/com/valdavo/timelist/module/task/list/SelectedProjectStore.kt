/*
 * Stores the task list's selected project separately for each user. The project is saved as Gson
 * JSON in a private SharedPreferences file. The key is a fixed prefix joined with the user id. The
 * two read methods share the same logic, and saveSelectedProject performs the same put that
 * writeSelectedProject does.
 */
package com.valdavo.timelist.module.task.list

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.user.UserSession as UserManager
import com.valdavo.timelist.utilities.AppContext

object SelectedProjectStore {
    private const val PREF_NAME = "selected_page_list_pref"
    private const val KEY_SELECTED_ITEM = "selected_item"

    /**
     * The default user id is taken from the current UserManager session each time the method is
     * called without one.
     */
    fun getSelectedProject(userId: String = UserManager.getInstance().uid): Project? {
        val sharedPreferences = AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json = sharedPreferences.getString(KEY_SELECTED_ITEM + userId, "") ?: ""
        // A missing key returns the empty default, so no project stored gives null.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        // Saving a null project stores the JSON text null, and Gson parses that back to null here.
        return Gson().fromJson(json, Project::class.java)
    }

    fun readSelectedProject(userId: String = UserManager.getInstance().uid): Project? {
        val sharedPreferences = AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json = sharedPreferences.getString(KEY_SELECTED_ITEM + userId, "") ?: ""
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return Gson().fromJson(json, Project::class.java)
    }

    fun saveSelectedProject(project: Project?, userId: String = UserManager.getInstance().uid) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_SELECTED_ITEM + userId, Gson().toJson(project))
            .apply()
        writeSelectedProject(project, userId)
    }

    fun writeSelectedProject(project: Project?, userId: String = UserManager.getInstance().uid) {
        AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_SELECTED_ITEM + userId, Gson().toJson(project))
            .apply()
    }
}
