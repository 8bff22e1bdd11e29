/*
 * Shows the account screen: a binding tied to a fragment-scoped UserViewModel, one row per
 * destination, and a reload of the user on every resume. Each row except the store entry starts an
 * activity named by a string constant; the store entry goes to AppMarketUtils instead.
 */
package com.valdavo.timelist.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.MineFragmentBinding
import app.user.UserViewModel
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.utilities.AppMarketUtils

/**
 * 我的: the user row and the entries to profile, theme, feedback, app store and about.
 */
class MineFragment : TLBaseFragment() {

    /**
     * Set in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var mBinding: MineFragmentBinding

    private val viewModel: UserViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = MineFragmentBinding.inflate(inflater, container, false)
        // Lets the layout's bindings follow LiveData on the view's lifecycle, so they stop when
        // the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setViewModel(viewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the rows below the status bar.
        mBinding.root.setPadding(0, statusBarHeight, 0, 0)
        mBinding.userLayout.setOnClickListener { open(USER_PROFILE) }
        mBinding.themeSettingBtn.setOnClickListener { open(THEME_SETTING) }
        mBinding.feedbackBtn.setOnClickListener { open(FEEDBACK) }
        mBinding.aboutBtn.setOnClickListener { open(ABOUT) }
        mBinding.toMarket.setOnClickListener { AppMarketUtils.openDefaultMarket(requireContext()) }
    }

    /**
     * The user may have changed (profile edited, logged in) while another screen was showing.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshUserInfo()
    }

    /**
     * The Mine screens are opened by class name, as the manifest registers them.
     */
    private fun open(activityClass: String) {
        startActivity(Intent().setClassName(requireContext(), activityClass))
    }

    companion object {
        /**
         * Each name must match a declared activity; after a rename or move, startActivity throws
         * ActivityNotFoundException.
         */
        private const val USER_PROFILE = "com.valdavo.timelist.module.userprofile.UserProfileActivity"
        private const val THEME_SETTING = "com.valdavo.timelist.module.theme.setting.ThemeSettingActivity"
        private const val FEEDBACK = "com.valdavo.timelist.module.feedback.FeedBackActivity"
        private const val ABOUT = "com.valdavo.timelist.module.about.AboutActivity"
    }
}
