/*
 * Adapts theme items to a list, giving each new row holder whatever click listener is set when
 * that row is created.
 */
package com.valdavo.timelist.module.theme.setting

import android.content.Context
import android.view.ViewGroup
import recycler.BaseListAdapter
import recycler.BaseViewHolder

/**
 * 主题列表适配器
 */
class ThemeListAdapter(context: Context?) : BaseListAdapter<ThemeItem>(context) {

    /**
     * Set this before rows are created, because holders that already exist keep the listener they
     * were given.
     */
    var listener: ThemeViewHolder.OnThemeClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ThemeItem> {
        val inflater = getInflater()
        return ThemeViewHolder.create(inflater, parent, listener)
    }
}
