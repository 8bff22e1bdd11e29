/*
 * Shows a one-page chart whose period and position are driven by the date navigation view. The
 * fragment registers itself as all six of that view's listeners and forwards each event to
 * ChartOnePageViewModel, which the layout is also bound to. Pull to refresh calls load, and any
 * value on resultEvent stops the spinner.
 */
package com.valdavo.timelist.module.chart.onepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ChartOnePageBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.chart.onepage.views.ChartDateNavigateView

class ChartOnePageFragment: TLBaseFragment(),
    ChartDateNavigateView.OnDaySelectedListener,
    ChartDateNavigateView.OnWeekSelectedListener,
    ChartDateNavigateView.OnMonthSelectedListener,
    ChartDateNavigateView.OnYearSelectedListener,
    ChartDateNavigateView.OnDatePreClickListener,
    ChartDateNavigateView.OnDateNextClickListener{

    companion object {
        const val TAG = "chart"
        fun newInstance(): ChartOnePageFragment {
            return ChartOnePageFragment()
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes of
     * the view.
     */
    private val viewModel: ChartOnePageViewModel by viewModels()
    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    private lateinit var binding: ChartOnePageBinding

    override fun onDaySelected() {
        viewModel.showDay()
    }

    override fun onWeekSelected() {
        viewModel.showWeek()
    }

    override fun onMonthSelected() {
        viewModel.showMonth()
    }

    override fun onYearSelected() {
        viewModel.showYear()
    }

    override fun onDatePreClick() {
        viewModel.showPrevious()
    }

    override fun onDateNextClick() {
        viewModel.showNext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChartOnePageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top padding equal to statusBarHeight keeps the content below the status bar.
        binding.root.setPadding(0, statusBarHeight, 0, 0)

        binding.swipeRefreshLayout.setOnRefreshListener { reloadData() }

        binding.dateNavigateView.onDaySelectedListener = this
        binding.dateNavigateView.onWeekSelectedListener = this
        binding.dateNavigateView.onMonthSelectedListener = this
        binding.dateNavigateView.onYearSelectedListener = this
        binding.dateNavigateView.onDatePreClickListener = this
        binding.dateNavigateView.onDateNextClickListener = this

        // 默认展示周
        viewModel.showWeek()

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Every emission, null included, ends the refresh.
        viewModel.resultEvent.observe(this.viewLifecycleOwner) {hideRefreshing(it)}
    }

    /**
     * The spinner keeps showing until the view model posts to resultEvent.
     */
    private fun reloadData() {
        viewModel.load()
    }

    /**
     * The string is not read; any result, success or not, just stops the refresh indicator.
     */
    private fun hideRefreshing(string: String?) {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
