package com.valdavo.timelist.module.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.databinding.PrivacyFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment

/**
 * Shows the web page at the "url" argument (the user agreement or the privacy policy).
 */
class PrivacyFragment : TLBaseFragment() {

    companion object {
        fun newInstance(url: String?): PrivacyFragment {
            val fragment = PrivacyFragment()
            fragment.arguments = Bundle().apply { putString("url", url) }
            return fragment
        }
    }

    lateinit var binding: PrivacyFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrivacyFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links open in this page rather than in another browser.
        binding.webView.webViewClient = WebViewClient()
        arguments?.getString("url")?.let { binding.webView.loadUrl(it) }
    }
}
