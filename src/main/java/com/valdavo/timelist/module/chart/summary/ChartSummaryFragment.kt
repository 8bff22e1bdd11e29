/*
 * Shows a chart summary screen whose layout is bound directly to a ChartSummaryFragmentViewModel.
 * Pull-to-refresh and the first start call loadDay, and any messageEvent emission clears the
 * refresh spinner. The pie chart's period selector calls loadPie and the bar chart's calls
 * loadTrend, each with the key "day", "week", "month" or "year". onCreateView must run first,
 * because every other callback uses mBinding.
 */
package com.valdavo.timelist.module.chart.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.ChartSummaryFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.chart.widget.ChartDateSelectView

class ChartSummaryFragment : TLBaseFragment() {
    companion object {
        const val CHART_KEY = "chart"

        fun newInstance(): ChartSummaryFragment = ChartSummaryFragment()
    }

    override fun toString() =
        "汇总"

    private val viewModel by viewModels<ChartSummaryFragmentViewModel>()

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. The
     * initial load starts here, once the view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(::onDataLoaded))

        refreshData()
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ChartSummaryFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ChartSummaryFragmentBinding.inflate(inflater, container, false)

        // Gives the layout's summary variable the view model, so bound expressions read its data
        // directly.
        mBinding.summary = viewModel

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.swipeRefresh.setOnRefreshListener(::onRefresh)

        // Each chart shares one listener object across its four period callbacks. timePie
        // registers through setter methods; timeBar assigns properties.
        val dateListener = DateSelectListener()
        val secondaryListener = SecondaryDateSelectListener()
        mBinding.timePie.run {
            setOnDaySelectedListener(dateListener)
            setOnWeekSelectedListener(dateListener)
            setOnMonthSelectedListener(dateListener)
            setOnYearSelectedListener(dateListener)
        }
        mBinding.timeBar.run {
            onDaySelectedListener = secondaryListener
            onWeekSelectedListener = secondaryListener
            onMonthSelectedListener = secondaryListener
            onYearSelectedListener = secondaryListener
        }
    }

    /**
     * msg is ignored, so every emission stops the spinner, whatever it reports.
     */
    private fun onDataLoaded(msg: String) {
        mBinding.swipeRefresh.isRefreshing = false
    }

    private fun onRefresh() {
        refreshData()
    }

    /**
     * Only loadDay is called; the pie and trend data reload only when a period is selected.
     */
    private fun refreshData() {
        viewModel.loadDay()
    }

    /**
     * Sends the selected period to loadPie as a string key, for example a week selection calls
     * loadPie("week").
     */
    inner class DateSelectListener :
        ChartDateSelectView.OnDaySelectedListener,
        ChartDateSelectView.OnWeekSelectedListener,
        ChartDateSelectView.OnMonthSelectedListener,
        ChartDateSelectView.OnYearSelectedListener {
        override fun onDaySelected() {
            viewModel.loadPie("day")
        }

        override fun onWeekSelected() {
            viewModel.loadPie("week")
        }

        override fun onMonthSelected() {
            viewModel.loadPie("month")
        }

        override fun onYearSelected() {
            viewModel.loadPie("year")
        }
    }

    /**
     * Sends the bar chart's period to loadTrend with the same string keys the pie listener uses.
     */
    inner class SecondaryDateSelectListener :
        ChartDateSelectView.OnDaySelectedListener,
        ChartDateSelectView.OnWeekSelectedListener,
        ChartDateSelectView.OnMonthSelectedListener,
        ChartDateSelectView.OnYearSelectedListener {
        override fun onDaySelected() {
            viewModel.loadTrend("day")
        }

        override fun onWeekSelected() {
            viewModel.loadTrend("week")
        }

        override fun onMonthSelected() {
            viewModel.loadTrend("month")
        }

        override fun onYearSelected() {
            viewModel.loadTrend("year")
        }
    }

}
