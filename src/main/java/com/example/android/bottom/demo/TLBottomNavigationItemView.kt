/*
 * Shows one bottom navigation tab as an inflated icon and title inside a FrameLayout. A click
 * forwards the bound TabItem to mOnNavigationItemSelectedListener. Once setTabItem binds an item,
 * that item calls back into onCheckedChanged, so the view's selected state follows the item's
 * checked state.
 */
package com.example.android.bottom.demo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import jd.R
import kotlin.jvm.JvmOverloads

class TLBottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    TabItem.OnCheckedChangeListener {

    interface OnItemSelectedListener {
        fun onItemSelected(tabItem: TabItem?)
    }

    /**
     * Receives the bound TabItem on each click; while it is null, clicks do nothing.
     */
    var mOnNavigationItemSelectedListener: OnItemSelectedListener? = null

    private var tabItem: TabItem? = null

    private var iconView: ImageView? = null
    private var titleView: TextView? = null

    private fun getItemLayoutResId(): Int {
        return R.layout.item_bottom_navigation
    }

    private fun getItemBackgroundResId(): Int {
        return R.drawable.bg_bottom_navigation_item
    }

    init {
        // Inflating into this view must come first, because the two lookups below search the
        // inflated children.
        View.inflate(context, getItemLayoutResId(), this)
        iconView = findViewById(R.id.iv_tab_icon)
        titleView = findViewById(R.id.tv_tab_title)
        setOnClickListener { onClick(this@TLBottomNavigationItemView, it) }
        setBackgroundResource(getItemBackgroundResId())
    }

    private fun onClick(item: TLBottomNavigationItemView, v: View) {
        // Passes null when setTabItem has not been called yet.
        mOnNavigationItemSelectedListener?.onItemSelected(item.tabItem)
    }

    override fun onCheckedChanged(tabItem: TabItem, isChecked: Boolean) {
        // Selecting this FrameLayout also marks its icon and title children as selected.
        this.setSelected(isChecked)
    }

    fun setTabItem(tabItem: TabItem) {
        this.tabItem = tabItem
        // Takes over the item's single listener slot, replacing any view that was bound to it
        // earlier.
        tabItem.listener = this
        iconView?.setImageResource(tabItem.resId)
        titleView?.text = tabItem.title
    }
}
