/*
 * Runs the account-and-password login screen. The title comes from an optional intent extra, and
 * the toolbar's left button closes the screen. The login button is gated by the agreement layout's
 * validateAgreement and then passes the two raw field texts to the view model. Any value emitted
 * by the view model's result LiveData triggers navigateToLogin.
 */
package com.valdavo.timelist.module.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.account.LoginAccountViewModel
import app.analytics.AnalyticsHelper
import app.databinding.LoginPasswordActivityBinding
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setupActivity

class LoginPasswordActivity : LoginBaseActivity() {

    companion object {

        fun start(activity: Activity?) {
            activity?.run {
                startActivity(Intent(activity, LoginPasswordActivity::class.java))
            }
        }
    }

    lateinit var mBinding: LoginPasswordActivityBinding

    val viewModel: LoginAccountViewModel by viewModels()

    /**
     * Finishing after starting the phone screen replaces this screen in the back stack, so Back
     * does not return to the password form.
     */
    private fun onSwitchToPhone(v: View) {
        AnalyticsHelper.onEventValue(eventId = "login_password_btn_click", value = "短信验证码登录")
        LoginPhoneActivity.start(this)
        finish()
    }

    /**
     * Nothing is sent when validateAgreement returns false; the analytics event is logged only for
     * attempts that pass.
     */
    private fun onLoginClick(v: View) {
        if (!mBinding.privacyLayout.validateAgreement()) {
            return
        }

        AnalyticsHelper.onEventValue(eventId = "login_password_btn_click", value = "登录")
        viewModel.login(readAccount(), readPassword())
    }

    private fun bindViewModelMessage() {
        navigateToLogin()
    }

    /**
     * Returns the text exactly as typed, with no trimming, so an empty field sends an empty
     * string.
     */
    private fun readAccount(): String {
        return mBinding.accountEdit.text.toString()
    }

    private fun readPassword(): String {
        return mBinding.passwordEdit.text.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.tl_login_password_activity)
        setupActivity(this)
        bindViewModel(viewModel)
        // Falls back to the built-in password-login label when the launcher sets no "loginTitle"
        // extra; start never sets one.
        mBinding.loginTitle.text = intent.getStringExtra("loginTitle") ?: "密码登录"
        mBinding.toolbar.toolbarTitleLeftListener = TLToolBarLayout.FinishActivityClickListener(this)
        mBinding.changePhoneLogin.setOnClickListener { onSwitchToPhone(it) }
        // The emitted value is ignored; each emission calls navigateToLogin.
        viewModel.getResult().observe(this) { bindViewModelMessage() }
        mBinding.loginBtn.setOnClickListener { onLoginClick(it) }
    }
}
