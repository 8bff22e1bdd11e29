/*
 * Declares one no-argument hook per editable profile field, plus logout.
 */
package app.userprofile

interface UserProfileCallback {
    fun onEditNickname()

    fun onEditSex()

    fun onEditAvatar()

    fun onEditAge()

    fun onEditArea()

    fun onLogout()
}
