package com.valdavo.timelist.module.chart.widget

import android.view.View
import android.widget.TextView
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.valdavo.timelist.R

/**
 * Tab colour and size of the chart tab's pager; the text to style is the tab's tabTitle.
 */
class ChartIndicatorStyleBuilder : OnTransitionTextListener() {
    override fun getTextView(tabItemView: View, position: Int): TextView =
        tabItemView.findViewById(R.id.tabTitle)
}
