/*
 * Inflates a four-tab bottom bar and keeps exactly one tab selected after a click. Each tab's
 * click handler calls updateSelection, which marks the clicked tab selected and clears the others.
 * No tab is selected until the first click, and the click handlers change only the selected state.
 */
package com.valdavo.timelist.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valdavo.timelist.R

class TLBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val homeTab: ViewGroup
    val recordTab: ViewGroup
    val chartTab: ViewGroup
    val mineTab: ViewGroup

    /**
     * Holds the tabs in home, record, chart, mine order; updateSelection walks this list, so a tab
     * left out of it would never be deselected.
     */
    val list = arrayListOf<View>()

    init {
        inflate(context, R.layout.tl_widget_bottom_navigation, this)
        homeTab = findViewById(R.id.homeTab)
        recordTab = findViewById(R.id.recordTab)
        chartTab = findViewById(R.id.chartTab)
        mineTab = findViewById(R.id.mineTab)
        list.add(homeTab)
        list.add(recordTab)
        list.add(chartTab)
        list.add(mineTab)

        homeTab.setOnClickListener(::onHomeTabClick)
        recordTab.setOnClickListener(::onRecordTabClick)
        chartTab.setOnClickListener(::onChartTabClick)
        mineTab.setOnClickListener(::onMineTabClick)
    }

    private fun onHomeTabClick(view: View) {
        updateSelection(view)
    }

    private fun onRecordTabClick(view: View) {
        updateSelection(view)
    }

    private fun onChartTabClick(view: View) {
        updateSelection(view)
    }

    private fun onMineTabClick(view: View) {
        updateSelection(view)
    }

    /**
     * Compares by equality, so passing a view that is not in the list clears every tab.
     */
    private fun updateSelection(v: View) {
        for (view in list) {
            if (view == v) {
                view.isSelected = true
            } else {
                view.isSelected = false
            }
        }
    }


}
