/*
 * Binds one theme item to a data-bound list row. The click listener is fixed once when the row is
 * inflated, while each bind swaps in the item and a preview image chosen by theme name.
 */
package com.valdavo.timelist.module.theme.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ThemeSettingListItemBinding
import com.valdavo.timelist.theme.ThemeManager
import recycler.BaseViewHolder

class ThemeViewHolder(private val mBinding: ThemeSettingListItemBinding) :
    BaseViewHolder<ThemeItem>(mBinding.root) {

    override fun bindItem(item: ThemeItem?) {
        super.bindItem(item)
        mBinding.themeItem = item

        // A null item passes a null name to getThemePreviewRes.
        val res = ThemeManager.getInstance().getThemePreviewRes(item?.name)
        // The placeholder is reset on every bind, so a recycled row shows the current theme's
        // preview rather than the one it showed before.
        mBinding.themeImg.hierarchy.setPlaceholderImage(res)
    }

    /**
     * ViewHolder的创建工厂
     */
    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            listener: OnThemeClickListener? = null
        ): ThemeViewHolder {
            // The row is not attached to the parent here. The listener goes on the binding once
            // per holder, so it survives rebinding.
            val binding = ThemeSettingListItemBinding.inflate(inflater, parent, false).apply {
                themeOption = listener
            }
            return ThemeViewHolder(binding)
        }
    }

    /**
     * The item handed to the listener may be null.
     */
    interface OnThemeClickListener {
        fun onThemeClick(item: ThemeItem?)
    }
}
