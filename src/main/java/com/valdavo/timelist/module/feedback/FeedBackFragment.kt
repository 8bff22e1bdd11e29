/*
 * Binds its layout to a fragment-scoped FeedbackViewModel. Once the view exists, it loads that
 * view model's url into the web view.
 */
package com.valdavo.timelist.module.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.databinding.FeedbackFragmentBinding
import app.feedback.FeedbackViewModel
import com.valdavo.timelist.base.TLBaseFragment

/**
 * 意见反馈: the feedback form is a web page, shown in the screen's web view.
 */
class FeedBackFragment : TLBaseFragment() {

    private lateinit var binding: FeedbackFragmentBinding

    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before loadUrl, so the page's scripts run from the first load.
        binding.webView.settings.javaScriptEnabled = true
        // links of the form stay in this screen
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(viewModel.url)
    }
}
