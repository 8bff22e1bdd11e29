/*
 * Control runs from nextBtn through the checkbox check to RemoveAccountDialog. Only that dialog's
 * positive callback reaches removeAccount, so no request is sent before the user confirms there.
 */
package com.valdavo.timelist.module.login.removeaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.api.ApiClient
import app.databinding.RemoveAccountFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.net.enqueue
import com.valdavo.timelist.user.UserSession

/**
 * The account removal notice (a web page), its agreement checkbox and the next button. Once the
 * user confirms in RemoveAccountDialog, the server forgets the account, the session is cleared
 * and the login screen opens.
 */
class RemoveAccountFragment : TLBaseFragment() {

    lateinit var binding: RemoveAccountFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RemoveAccountFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(NOTICE_URL)
        binding.nextBtn.setOnClickListener { onNextClick() }
    }

    private fun onNextClick() {
        // An unchecked box stops here with a toast, and no dialog opens.
        if (!binding.privacyCheckBox.isChecked) {
            showToast("请先阅读并同意注销须知")
            return
        }
        val dialog = RemoveAccountDialog()
        dialog.positiveCallback = { removeAccount() }
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "remove_account_dialog")
    }

    private fun removeAccount() {
        val session = UserSession.getInstance()
        // The application context is taken now, so the success callback can still open login if
        // this fragment is detached before the server answers.
        val app = requireContext().applicationContext
        ApiClient.instance.api.removeAccount(session.uid).enqueue({
            session.logout()
            session.startLogin(app)
        }, {
            // On failure the session stays as it is, and the error's showMsg is shown.
            showToast(it.showMsg)
        })
    }

    companion object {
        const val NOTICE_URL = "http://www.app.example/about/remove_account.html"
    }
}
