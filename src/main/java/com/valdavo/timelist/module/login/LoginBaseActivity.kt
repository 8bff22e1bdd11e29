/*
 * Base for login screens that end the flow by returning to LoginActivity, clearing any activities
 * above it and passing isSuccess as true.
 */
package com.valdavo.timelist.module.login

import android.annotation.SuppressLint
import android.content.Intent
import com.valdavo.timelist.base.TLBaseActivity

@SuppressLint("Registered")
open class LoginBaseActivity : TLBaseActivity() {

    fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("isSuccess", true)
        startActivity(intent)
    }

}
