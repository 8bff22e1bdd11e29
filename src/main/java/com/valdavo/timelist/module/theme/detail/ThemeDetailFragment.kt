package com.valdavo.timelist.module.theme.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ThemeDetailFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.theme.setting.ThemeItem
import com.valdavo.timelist.theme.ThemeManager
import com.valdavo.timelist.user.UserSession

/**
 * A theme's preview, name and words; applying it keeps it and opens the main screen again in it.
 */
class ThemeDetailFragment : TLBaseFragment() {

    companion object {
        fun newInstance(item: ThemeItem?): ThemeDetailFragment {
            return ThemeDetailFragment().apply {
                arguments = Bundle().apply { putParcelable("item", item) }
            }
        }
    }

    private lateinit var binding: ThemeDetailFragmentBinding

    private val item: ThemeItem?
        get() = arguments?.getParcelable("item")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThemeDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme = item
        binding.themePreview.showTheme(theme)
        binding.themeName.text = theme?.name
        binding.themeDesc.text = ThemeManager.getThemeDescription(theme?.name)
        binding.applyBtn.isEnabled = !ThemeManager.getInstance().isCurrentTheme(theme?.name)
        binding.applyBtn.setOnClickListener { apply(theme) }
    }

    /**
     * Screens take the theme when they are created, so every open screen closes and the main
     * screen opens again in the new theme.
     */
    private fun apply(theme: ThemeItem?) {
        ThemeManager.getInstance().saveTheme(theme)
        ThemeManager.getInstance().refreshApp()
        UserSession.getInstance().startMain(requireActivity())
    }
}
