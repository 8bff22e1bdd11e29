/*
 * Shows a vertical list of ProjectSummary rows inside a FrameLayout, backed by the single
 * ChartTopListAdapter created in init. setProjectList passes the list, which may be null, straight
 * to that adapter, and the adapter stores it and refreshes the rows.
 */
package com.valdavo.timelist.module.chart.onepage.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import com.valdavo.timelist.module.chart.page.ChartTopListAdapter

class ChartOnePageProjectListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView

    /**
     * The cast depends on init having installed a ChartTopListAdapter; setting an adapter of
     * another type on this RecyclerView would make it throw.
     */
    private fun getTopListAdapter(): ChartTopListAdapter {
        return recyclerView.adapter as ChartTopListAdapter
    }

    init {
        inflate(context, R.layout.tl_chart_one_page_project_list, this)
        recyclerView = findViewById(R.id.projectListView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ChartTopListAdapter(context)
    }

    fun setProjectList(list: ArrayList<ProjectSummary>?) {
        getTopListAdapter().setItemsAndNotify(list)
    }
}
