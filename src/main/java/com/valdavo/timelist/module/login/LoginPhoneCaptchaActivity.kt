/*
 * Takes the captcha for a phone number passed in through the intent, lets the user resend it after
 * a 60 second countdown, and submits phone and captcha to the view model for login. A login result
 * for a first-time account goes to the new password screen with that result. Any other result
 * returns to LoginActivity through navigateToLogin.
 */
package com.valdavo.timelist.module.login

import app.account.LoginCaptchaViewModel
import app.analytics.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.utilities.KeyboardUtils
import app.databinding.TlLoginPhoneCaptchaActivityBinding

class LoginPhoneCaptchaActivity : LoginBaseActivity() {

    val viewModel: LoginCaptchaViewModel by viewModels()

    lateinit var mBinding: TlLoginPhoneCaptchaActivityBinding

    private val phoneExtra: String get() = intent.getStringExtra("phone") ?: ""

    /**
     * Optional prefill for the code field; start passes an empty string unless a captcha is given.
     */
    private val captchaExtra: String get() = intent.getStringExtra("captcha") ?: ""

    private val enteredCaptcha: String get() = mBinding.captchaEdit.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.tl_login_phone_captcha_activity)
        bindViewModel(viewModel)
        setupActivity()
        mBinding.toolbar.toolbarTitleLeftListener = (
            TLToolBarLayout.FinishActivityClickListener(
                this
            )
        )

        mBinding.loginBtn.setOnClickListener {
            AnalyticsHelper.onEventValue(eventId = "login_captcha_btn_click", value = "登录")
            submitLogin()
        }
        mBinding.captchaCountDown.setOnClickListener {
            // The label equals this text only after the countdown's onFinish has set it, so taps
            // while seconds are showing are ignored.
            if (mBinding.captchaCountDown.text == "重新发送") {
                AnalyticsHelper.onEventValue(eventId = "login_captcha_btn_click", value = "重新发送")
                viewModel.sendCaptcha(phoneExtra)
                countDownTimer.start()
            }
        }

        mBinding.captchaTip.text = getString(R.string.captchaTip, phoneExtra)
        mBinding.captchaEdit.setText(captchaExtra)

        KeyboardUtils.showSoftInput(mBinding.captchaEdit)
        // Started as soon as the screen opens, so a resend is blocked for the first 60 seconds
        // after arrival.
        countDownTimer.start()

        viewModel.getResult().observe(this) {
            if (it.isFirst()) {
                LoginPhoneNewPasswordActivity.start(this, it)
            } else {
                navigateToLogin()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing into the views of a destroyed screen.
        countDownTimer.cancel()
    }

    private fun submitLogin() = viewModel.login(phoneExtra, enteredCaptcha)

    // Shows the remaining seconds on the resend button until it can be tapped again
    private val countDownTimer = object : CountDownTimer(
        60000L,
        500L
    ) {

        override fun onFinish() {
            mBinding.captchaCountDown.text = "重新发送"
        }

        // Ticks every 500 ms and truncates to whole seconds, so 59600 ms left shows 59 and the
        // same number can appear on two ticks in a row.
        override fun onTick(millis: Long) {
            mBinding.captchaCountDown.text = (millis / 1000).toString()
        }

    }

    companion object {

        fun start(
            activity: Activity?,
            phone: String, captcha: String = ""
        ) {
            activity ?: return
            val intent = Intent(activity, LoginPhoneCaptchaActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("captcha", captcha)
            activity.startActivity(intent)
        }

    }

}
