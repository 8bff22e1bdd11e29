package com.valdavo.timelist.user

/**
 * Whether the signed-in user still needs the first-login set-up (the server marks a first login).
 */
object UserInit {
    fun isNeedInit(): Boolean = UserSession.instance.user?.isFirst() == true
}
