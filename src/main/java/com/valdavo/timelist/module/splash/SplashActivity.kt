/*
 * Shows the splash layout, then routes the user onward after a 500 ms countdown. On first launch
 * the privacy dialog comes first: accepting starts the countdown, records acceptance and
 * initialises analytics, while declining closes the activity. When the timer finishes,
 * navigateNext opens MainActivity for logged-in or trial users, or hands off to LoginActivity. A
 * RESULT_OK result under request code 400 re-runs that routing with isLogin set to true. onDestroy
 * cancels the timer so it cannot navigate after the activity is gone.
 */
package com.valdavo.timelist.module.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.analytics.AnalyticsHelper
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.module.login.LoginActivity
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.privacy.PrivacyDialog
import com.valdavo.timelist.user.UserInit
import com.valdavo.timelist.user.UserSession

/**
 * <pre>
 * 闪屏
 * </pre>
 */
class SplashActivity : TLBaseActivity() {

    /**
     * isLogin defaults to false for the timer path; only a RESULT_OK result under request code 400
     * passes true.
     */
    private fun navigateNext(isLogin: Boolean = false) {
        if (UserSession.getInstance().isLoggedIn() || UserSession.getInstance().isTrialUser()) {
            startActivity(Intent(this, MainActivity::class.java)
                .putExtra("isLogin", isLogin)
                .putExtra("needInit", UserInit.isNeedInit())
            )
            finish()
        } else {
            // This branch does not call finish, so the splash activity stays open.
            LoginActivity.start(this)
        }
        // Runs after either branch, so both navigation targets use the splash enter and exit
        // animations.
        overridePendingTransition(R.anim.splash_enter, R.anim.splash_exit)
    }

    /**
     * Total time and interval are both 500 ms; onTick does nothing, so only onFinish matters.
     */
    private val countDownTimer: CountDownTimer = object :
        CountDownTimer(500, 500) {
        override fun onTick(l: Long) {

        }

        override fun onFinish() {
            navigateNext()
        }
    }

    private fun startCountDown() {
        countDownTimer.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored; for code 400, any result other than RESULT_OK closes
        // the splash.
        if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                navigateNext(true)
            } else {
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity(this)
        setContentView(R.layout.tl_splash_activity)
        if (!PrivacyDialog.isAccepted()) {
            //隐私政策授权
            PrivacyDialog.show(supportFragmentManager, {
                startCountDown()
                // Acceptance is recorded only from the accept callback, so a decline shows the
                // dialog again on the next launch.
                PrivacyDialog.markAccepted()
                AnalyticsHelper.initUmeng(applicationContext)
            }, {
                //不同意
                finish()
            })
        } else {
            startCountDown()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
