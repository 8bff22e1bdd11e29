/*
 * Lets a user type a new password, submits it to VerifyPasswordViewModel and returns to the login
 * screen once the view model reports success. start() opens the screen with the user under the
 * "user" extra. onCreate inflates the layout, binds the view model, wires the confirm button and
 * observes the view model's result. A tap only sends the request; navigation waits for the result
 * to arrive through the LiveData.
 */
package com.valdavo.timelist.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.account.VerifyPasswordViewModel
import app.analytics.AnalyticsHelper
import app.databinding.NewPasswordActivityBinding
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.user.TLUserInfo

class LoginPhoneNewPasswordActivity : LoginBaseActivity() {

    val viewModel by viewModels<VerifyPasswordViewModel>()

    lateinit var mBinding: NewPasswordActivityBinding

    companion object {
        fun start(context: Context?, user: TLUserInfo) {
            // A null context makes the call do nothing, so callers need not check for one.
            context ?: return
            val intent = Intent(context, LoginPhoneNewPasswordActivity::class.java)
            intent.putExtra("user", user)
            context.startActivity(intent)
        }
    }

    private fun getPasswordText(): String {
        return mBinding.passwordEdit.text.toString()
    }

    private fun onConfirmClick(view: View) {
        // The analytics event fires on every tap, before the request, whatever the password field
        // holds.
        AnalyticsHelper.onEventValue(eventId = "login_new_password_btn_click", value = "确定")
        // The text goes to the view model unchanged, so an empty field is sent as an empty string.
        viewModel.verifyPassword(getPasswordText())
    }

    private fun onResetResult(string: String?) {
        // Only the exact string "success" navigates; null or any other value leaves the user on
        // this screen.
        if (string == "success") {
            navigateToLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView<NewPasswordActivityBinding>(
            this,
            R.layout.tl_login_phone_new_password_activity
        )
        bindViewModel(viewModel)

        mBinding.toolbar.toolbarTitleLeftListener = (
            TLToolBarLayout.FinishActivityClickListener(this)
        )

        mBinding.sureBtn.setOnClickListener {
            onConfirmClick(it)
        }

        // The activity is the lifecycle owner, so a result that arrives while the screen is
        // stopped is delivered when it becomes active again.
        viewModel.result.observe(this) {
            onResetResult(it)
        }
    }
}
