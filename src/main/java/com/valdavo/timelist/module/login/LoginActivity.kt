/*
 * Runs the login screen shown over a looping background video, and collects the user's agreement
 * to the terms and privacy text before most login paths. Button taps go through the shared onClick
 * to the login helpers. Each helper checks the agreement box, then calls the view model or opens
 * another login screen. A successful result arrives through the view model's LiveData or through
 * onNewIntent, and both handle it the same way. The shared player is attached in onStart and
 * released in onStop, so the video only runs while the screen is visible.
 */
package com.valdavo.timelist.module.login

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.account.LoginViewModel
import app.analytics.AnalyticsHelper
import app.databinding.LoginActivityBinding
import app.player.ExoPlayerWrapper
import com.google.android.exoplayer2.Player
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.module.privacy.PrivacyActivity
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.widget.dialog.TlBottomListDialog
import logging.Logger

class LoginActivity : LoginBaseActivity(), View.OnClickListener, Player.EventListener {

    companion object {

        /**
         * Request code used by start; a caller matches the result against it in onActivityResult.
         */
        const val REQUEST_CODE = 400

        /**
         * Launches for result so that callingActivity is non-null afterwards; that is how a
         * success chooses setResult instead of opening the main screen. A null activity starts
         * nothing.
         */
        fun start(activity: Activity?) {
            activity?.run {
                startActivityForResult(Intent(activity, LoginActivity::class.java), REQUEST_CODE)
            }
            activity?.overridePendingTransition(R.anim.bottom_to_top_start_enter, R.anim.bottom_to_top_start_exit)
        }
    }

    lateinit var mBinding: LoginActivityBinding

    val viewModel: LoginViewModel by viewModels()

    /**
     * Returns the checkbox state. When it is unchecked, it also shows the tip from 1s to 3s and
     * shakes the layout horizontally. The shake swings by shrinking offsets (±10, ±7, ±4, ±2 px)
     * over 550 ms at a steady speed. Each failed check posts another show/hide pair.
     */
    private fun isAgreementChecked(): Boolean {
        val check = mBinding.privacyCheckBox.isChecked
        if (!check) {
            mBinding.privacyTips.postDelayed({ showAgreementTip() }, 1000L)
            mBinding.privacyTips.postDelayed({ hideAgreementTip() }, 3000L)
            val animator = ObjectAnimator.ofFloat(mBinding.privacyLayout, "translationX", -10f, 10f, -7f, 7f, -4f, 4f, -2f, 2f)
            animator.interpolator = LinearInterpolator()
            animator.duration = 550
            animator.start()
        }
        return check
    }

    private fun showAgreementTip() {
        mBinding.privacyTips.visibility = View.VISIBLE
    }

    private fun hideAgreementTip() {
        mBinding.privacyTips.visibility = View.GONE
    }

    private fun loginAsGuest() {
        if (!isAgreementChecked()) {
            return
        }
        viewModel.login()
    }

    /**
     * Makes one span of the privacy text open a document screen. The type must be "terms" or
     * "privacy"; any other value makes a click do nothing.
     */
    class LinkSpan(val type: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            when (type) {
                "terms" -> {
                    PrivacyActivity.startUserAgreement(widget.context)
                }
                "privacy" -> {
                    PrivacyActivity.startPrivacyPolicy(widget.context)
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // 去掉下划线
        }
    }

    /**
     * Makes the two document titles inside the login sentence bold, grey and clickable. The spans
     * rely on each title occurring in the sentence, and indexOf marks only its first occurrence.
     */
    private fun setupPrivacyText() {
        val terms = getString(R.string.tl_privacy_user_agreement)
        val privacy = getString(R.string.tl_privacy_policy)
        val text = getString(R.string.tl_login_privacy)
        val spannable = SpannableString(text)
        val i = text.indexOf(terms)
        val j = text.indexOf(privacy)

        spannable.setSpan(StyleSpan(Typeface.BOLD), i, i + terms.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#9B9B9B")), i, i + terms.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(LinkSpan("terms"), i, i + terms.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannable.setSpan(StyleSpan(Typeface.BOLD), j, j + privacy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#9B9B9B")), j, j + privacy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(LinkSpan("privacy"), j, j + privacy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        mBinding.privacy.text = spannable
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight hides the press tint.
        mBinding.privacy.movementMethod = LinkMovementMethod.getInstance()
        mBinding.privacy.highlightColor = Color.TRANSPARENT
    }

    private fun loginWithPassword() {
        if (!isAgreementChecked()) {
            return
        }
        LoginPasswordActivity.start(this)
    }

    private fun loginWithPhone() {
        LoginPhoneActivity.start(this)
    }

    /**
     * The player is a shared singleton. This view is attached and registered as listener here,
     * then undone in onStop, so another screen can take the player afterwards.
     */
    private fun playBackgroundVideo() {
        mBinding.playerView.player = ExoPlayerWrapper.instance.getExoPlayer()
        ExoPlayerWrapper.instance.addListener(this)
        ExoPlayerWrapper.instance.playRawResource(R.raw.pexels_video_4703_640)
        ExoPlayerWrapper.instance.setRepeatOne()
        ExoPlayerWrapper.instance.play()
    }

    private fun loginWithWechat() {
        if (!isAgreementChecked()) {
            return
        }
        viewModel.loginWithWechat(this)
    }

    /**
     * Pairs the exit animation with the bottom-to-top entry used in start.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_to_top_finish_enter, R.anim.bottom_to_top_finish_exit)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeBtn -> {
                finish()
            }
            R.id.privacyLayout -> {
                // Tapping anywhere in the layout toggles the checkbox, not just the box itself.
                mBinding.privacyCheckBox.isChecked = !mBinding.privacyCheckBox.isChecked
            }
            R.id.otherLogin -> {
                AnalyticsHelper.onEventValue(eventId = "login_btn_click", value = "其他登录方式")
                val dialog = TlBottomListDialog<String>()
                // With no user, isTrial falls back to false, so the trial item is offered. It is
                // only hidden when the current user is already a trial user.
                val isTrial = UserSession.getInstance().getUser()?.isTrial() ?: false
                val itemList = arrayListOf("密码登录").also {
                    if (!isTrial) {
                        it.add("试用")
                    }
                }
                dialog.setItems(itemList)
                dialog.listener = object : TlBottomListDialog.ItemSelectListener<String> {
                    override fun onItemSelected(item: String) {
                        // Items are matched by their display string, so the labels here must stay
                        // equal to those added to itemList.
                        if (item == "密码登录") {
                            AnalyticsHelper.onEventValue(eventId = "login_btn_click", value = "密码登录")
                            loginWithPassword()
                        } else if (item == "试用") {
                            AnalyticsHelper.onEventValue(eventId = "login_btn_click", value = "游客登录")
                            loginAsGuest()
                        }
                    }
                }
                dialog.show(supportFragmentManager, "login_dialog")
            }
            R.id.wxLogin -> {
                AnalyticsHelper.onEventValue(eventId = "login_btn_click", value = "微信登录")
                loginWithWechat()
            }
            R.id.phoneLogin -> {
                AnalyticsHelper.onEventValue(eventId = "login_btn_click", value = "手机登录")
                loginWithPhone()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.tl_login_activity)
        bindViewModel(viewModel)

        setupActivity(this)

        mBinding.otherLogin.setOnClickListener(this)
        mBinding.closeBtn.setOnClickListener(this)
        mBinding.wxLogin.setOnClickListener(this)
        mBinding.phoneLogin.setOnClickListener(this)
        mBinding.privacyLayout.setOnClickListener(this)
        setupPrivacyText()
        // Any emitted value counts as finished: the success flag is not read. A caller that used
        // start gets RESULT_OK; otherwise the main screen is opened.
        viewModel.getLoginResult().observe(this) { success ->
            if (callingActivity != null) {
                setResult(RESULT_OK)
            } else {
                UserSession.getInstance().startMain(this)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A second path to completion. When this activity gets an intent with "isSuccess" true, it
     * closes exactly as the LiveData observer does. A missing extra or null intent does nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("isSuccess", false) ?: false) {
            if (callingActivity != null) {
                setResult(RESULT_OK)
            } else {
                UserSession.getInstance().startMain(this)
            }
            finish()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Logger.withTag("login").debug("onPlayerStateChanged playWhenReady $playWhenReady playbackState $playbackState")
        // The cover frame hides only once playback is both ready and requested, so the first video
        // frame is not shown blank.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            mBinding.videoFrame.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        playBackgroundVideo()
    }

    override fun onStop() {
        super.onStop()
        ExoPlayerWrapper.instance.removeListener(this)
        mBinding.playerView.player = null
        ExoPlayerWrapper.instance.stop()
        // The cover is restored so that on the next onStart it shows until the player is ready
        // again.
        mBinding.videoFrame.visibility = View.VISIBLE
    }
}
