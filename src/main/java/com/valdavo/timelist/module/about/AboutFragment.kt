/*
 * Builds the about screen: a consent sentence in which two phrases are made bold, recolored and
 * clickable, plus a fixed version label. onCreateView inflates the binding, then onViewCreated
 * runs setupAgreementText, which depends on that binding already being set. Each clickable phrase
 * carries a LinkSpan whose type string picks which PrivacyActivity page opens on tap.
 */
package com.valdavo.timelist.module.about

import android.annotation.SuppressLint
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AboutFragmentBinding
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.privacy.PrivacyActivity

class AboutFragment: TLBaseFragment() {

    lateinit var binding: AboutFragmentBinding

    private fun setupAgreementText() {
        val userAgreement = getString(R.string.tl_privacy_user_agreement)
        val policyText = getString(R.string.tl_privacy_policy)
        val loginPrivacy = getString(R.string.tl_login_privacy)

        val spannable = SpannableString(loginPrivacy)
        // Both phrases must occur verbatim inside tl_login_privacy, because indexOf returns -1
        // otherwise and setSpan rejects a negative start. Only the first occurrence of each phrase
        // is styled.
        val indexUserAgreement = loginPrivacy.indexOf(userAgreement)
        val indexPolicyText = loginPrivacy.indexOf(policyText)

        // Each phrase gets three spans over the same start and end: bold, a fixed foreground
        // color, and a LinkSpan that handles the tap.
        spannable.setSpan(StyleSpan(Typeface.BOLD),
            indexUserAgreement,
            indexUserAgreement + userAgreement.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#9B9B9B")),
            indexUserAgreement,
            indexUserAgreement + userAgreement.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(LinkSpan("terms"),
            indexUserAgreement,
            indexUserAgreement + userAgreement.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(StyleSpan(Typeface.BOLD),
            indexPolicyText,
            indexPolicyText + policyText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#9B9B9B")),
            indexPolicyText,
            indexPolicyText + policyText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(LinkSpan("privacy"),
            indexPolicyText,
            indexPolicyText + policyText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.privacy.text = spannable
        // LinkMovementMethod routes taps to ClickableSpan.onClick, so without it the phrases would
        // not respond. The transparent highlight color hides the tap highlight.
        binding.privacy.movementMethod = LinkMovementMethod.getInstance()
        binding.privacy.highlightColor = Color.TRANSPARENT
    }

    class LinkSpan(val type: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Any type other than "terms" or "privacy" makes the click do nothing.
            if (type == "terms") {
                PrivacyActivity.startUserAgreement(widget.context)
            } else if (type == "privacy") {
                PrivacyActivity.startPrivacyPolicy(widget.context)
            }
        }

        // No underline or link color; the look comes from the other spans.
        override fun updateDrawState(ds: TextPaint) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AboutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAgreementText()
        // The SetTextI18n lint warning is suppressed above because this label is set from a
        // hard-coded literal rather than a string resource.
        binding.checkVersion.setText("V0.5.15")
    }

}
