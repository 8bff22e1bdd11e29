/*
 * Inflates the binding, fills a two-column grid with ThemeListAdapter and hands the binding a new
 * ThemeSetting. A tap goes straight to ThemeDetailActivity with the tapped item.
 */
package com.valdavo.timelist.module.theme.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ThemeSettingFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.theme.detail.ThemeDetailActivity
import theme.ThemeSetting

/**
 * 主题设置: the themes in a grid; a tap opens the theme's detail, where it is applied.
 */
class ThemeSettingFragment : TLBaseFragment() {

    private lateinit var binding: ThemeSettingFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThemeSettingFragmentBinding.inflateView(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ThemeListAdapter(context)
        adapter.listener = object : ThemeViewHolder.OnThemeClickListener {
            override fun onThemeClick(item: ThemeItem?) {
                // The item may be null and is passed on as it is.
                ThemeDetailActivity.start(context, item)
            }
        }
        binding.themeListView.layoutManager = GridLayoutManager(context, 2)
        binding.themeListView.adapter = adapter
        binding.setThemeSetting(ThemeSetting())
        // Runs the pending bindings now, so the ThemeSetting values are in the views before the
        // first frame rather than on the next one.
        binding.executePendingBindings()
    }
}
