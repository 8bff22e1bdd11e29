/*
 * Builds a consent row from an inflated layout: a checkbox, a hidden tip view, and a text whose
 * two named phrases are bold, grey and tappable so that they open the agreement pages. Callers
 * check validateAgreement() before going on. It returns the checkbox state and, when the box is
 * unchecked, briefly shows the tip and shakes the whole row. setAgreePrivacy() lets callers set
 * the checkbox directly.
 */
package com.valdavo.timelist.module.privacy

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.login.LoginActivity

class PrivacyLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : LinearLayout(context, attributeSet) {

    /**
     * Sends a tap to the agreement screen chosen by type; any type other than "terms" or "privacy"
     * does nothing.
     */
    class PrivacySpan(val type: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            when (type) {
                "terms" -> PrivacyActivity.startUserAgreement(widget.context)
                "privacy" -> PrivacyActivity.startPrivacyPolicy(widget.context)
            }
        }

        /**
         * Because super is not called, the paint stays as it is, so the grey from the
         * ForegroundColorSpan on the same range is what shows.
         */
        override fun updateDrawState(ds: TextPaint) {
            // No link color and no underline
        }
    }

    private val privacyTips: TextView
    private val privacyCheckBox: CheckBox
    private val privacyText: TextView

    init {
        // Inflation must come before the findViewById calls, because the three views exist only
        // once the layout is attached to this row.
        View.inflate(context, R.layout.tl_privacy_layout, this)
        privacyTips = findViewById(R.id.privacyTips)
        privacyCheckBox = findViewById(R.id.privacyCheckBox)
        privacyText = findViewById(R.id.privacy)

        setupPrivacyText()
    }

    private fun setupPrivacyText() {
        val terms = context.getString(R.string.tl_privacy_user_agreement)
        val privacy = context.getString(R.string.tl_privacy_policy)

        val text = context.getString(R.string.tl_login_privacy)
        val span = SpannableString(text)
        // Both phrases must occur in the full text, or indexOf returns -1 and setSpan throws on a
        // negative start; only the first occurrence of each phrase is styled.
        val termsIndex = text.indexOf(terms)
        val privacyIndex = text.indexOf(privacy)

        // Each span covers [index, index + length): a phrase at index 5 with length 4 covers
        // characters 5 to 8.
        span.setSpan(StyleSpan(Typeface.BOLD), termsIndex, termsIndex + terms.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#9B9B9B")), termsIndex, termsIndex + terms.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(PrivacySpan("terms"), termsIndex, termsIndex + terms.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        span.setSpan(StyleSpan(Typeface.BOLD), privacyIndex, privacyIndex + privacy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#9B9B9B")), privacyIndex, privacyIndex + privacy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(LoginActivity.LinkSpan("privacy"), privacyIndex, privacyIndex + privacy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        privacyText.text = span
        // LinkMovementMethod is what makes the clickable spans respond to taps, and the
        // transparent highlight keeps a coloured box from showing on press.
        privacyText.movementMethod = LinkMovementMethod.getInstance()
        privacyText.highlightColor = Color.TRANSPARENT
    }

    fun validateAgreement(): Boolean {
        // When the box is unchecked, the tip appears 1000 ms after the call and is hidden at 3000
        // ms, so it is on screen for about 2 seconds, while the row starts shaking at once.
        if (!privacyCheckBox.isChecked) {
            //显示提示
            privacyTips.postDelayed({
                privacyTips.visibility = View.VISIBLE
            }, 1000L)
            privacyTips.postDelayed({
                privacyTips.visibility = View.GONE
            }, 3000)

            //显示动画
            val animator = ObjectAnimator.ofFloat(this,
                    "translationX", -10f, 10f, -7f, 7f, -4f, 4f, -2f, 2f)
            animator.interpolator = LinearInterpolator()
            // The offsets shrink from ±10 to ±2 px and are interpolated linearly over 550 ms, so
            // the shake dies down.
            animator.duration = 550
            animator.start()
        }

        // The result reads the checkbox again; the tip and the shake are only side effects.
        return privacyCheckBox.isChecked
    }

    fun setAgreePrivacy(agree: Boolean) {
        privacyCheckBox.isChecked = agree
    }
}
