/*
 * Collects a phone number and asks the view model to send a captcha, then moves to the captcha
 * entry screen once the view model's result emits. The send button does nothing until the privacy
 * agreement is validated. The password login link opens the password screen and finishes this one,
 * so back does not return here.
 */
package com.valdavo.timelist.module.login

import app.account.LoginPhoneViewModel
import app.analytics.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.utilities.KeyboardUtils
import app.databinding.LoginPhoneBinding

class LoginPhoneActivity : LoginBaseActivity() {

    val viewModel: LoginPhoneViewModel by viewModels()

    lateinit var mBinding: LoginPhoneBinding

    /**
     * Read live from the edit field, so the captcha screen gets the text as it is when the result
     * arrives, not when the request was sent.
     */
    private val phoneText: String
        get() = mBinding.phoneEdit.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.tl_login_phone_activity)
        bindViewModel(viewModel)
        setupActivity()
        observeCaptcha()
        mBinding.toolbar.toolbarTitleLeftListener = (
            TLToolBarLayout.FinishActivityClickListener(
                this
            )
        )

        mBinding.changePasswordLogin.setOnClickListener {
            AnalyticsHelper.onEventValue(eventId = "login_phone_btn_click", value = "密码登录")
            LoginPasswordActivity.start(this)
            finish()
        }

        mBinding.sendCaptchaBtn.setOnClickListener {
            if (!mBinding.privacyLayout.validateAgreement()) return@setOnClickListener
            AnalyticsHelper.onEventValue(eventId = "login_phone_btn_click", value = "发送验证码")
            requestCaptcha()
        }

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        KeyboardUtils.showSoftInput(mBinding.phoneEdit)
    }

    private fun requestCaptcha() = viewModel.sendCaptcha(phoneText)

    private fun observeCaptcha() {
        // The emitted value is ignored. Each emission opens another captcha screen, and this
        // screen stays in the back stack.
        viewModel.getResult().observe(this) {
            LoginPhoneCaptchaActivity.start(this, phoneText)
        }
    }

    companion object {

        fun start(activity: Activity?) {
            activity ?: return
            activity.startActivity(Intent(activity, LoginPhoneActivity::class.java))
        }

    }

}
