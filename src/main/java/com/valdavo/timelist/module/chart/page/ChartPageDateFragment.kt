/*
 * Shows the chart summary for one date range type (day, week, month or year), passed in through
 * the fragment arguments, with a summary list, previous and next buttons and pull-to-refresh. The
 * view is built in onCreateView and wired in onViewCreated. Then onActivityCreated observes the
 * view model's events, hands it the date type, resets its date and runs the first load. A
 * refreshEvent ends the refresh spinner, a backEvent triggers another reload, and the buttons only
 * ask the view model to shift its date.
 */
package com.valdavo.timelist.module.chart.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ChartPageDateFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment

class ChartPageDateFragment : TLBaseFragment() {

    private val viewModel: ChartPageDateViewModel by viewModels()
    private lateinit var mBinding: ChartPageDateFragmentBinding

    companion object {
        /**
         * The type is stored under the "dateType" key that getDateType reads back, and the default
         * here is "week".
         */
        fun newInstance(dateType: String = "week"): ChartPageDateFragment {
            val ret = ChartPageDateFragment()
            val bundle = Bundle()
            bundle.putString("dateType", dateType)
            ret.arguments = bundle
            return ret
        }
    }

    private fun getDateType(): String {
        // This falls back to "day" when there are no arguments or no string under the key, for
        // example when the fragment is built with its constructor instead of newInstance.
        return this.arguments?.getString("dateType", "day") ?: "day"
    }

    private fun reloadData() {
        viewModel.reloadData()
    }

    /**
     * The payload is ignored, so any refreshEvent emission simply hides the spinner.
     */
    private fun stopRefreshing(c: String) {
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onDataChanged(c: String) {
        reloadData()
    }

    private fun onSwipeRefresh() {
        reloadData()
    }

    private fun onPrevButtonClick(v: View) {
        goPrevious()
    }

    private fun onNextButtonClick(v: View) {
        goNext()
    }

    private fun goPrevious() {
        viewModel.shiftDateBackward()
    }


    private fun goNext() {
        viewModel.shiftDateForward()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed. The view already exists here because onCreateView has run.
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer<String> {
            stopRefreshing(it)
        })
        viewModel.backEvent.observe(viewLifecycleOwner, Observer<String> {
            onDataChanged(it)
        })
        // The type is assigned before resetDate and reloadData are called.
        viewModel.dateType = getDateType()
        viewModel.resetDate()
        reloadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ChartPageDateFragmentBinding.inflate(inflater, container, false)
        // The layout's bindings read their values from this view model.
        mBinding.pageModel = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
        // The list uses a vertical LinearLayoutManager, and its adapter is created with the
        // fragment's context.
        mBinding.pageSummaryListView.setLayoutManager(LinearLayoutManager(context))
        mBinding.pageSummaryListView.setAdapter(ChartTopListAdapter(context))
        mBinding.dateLeftBtn.setOnClickListener {
            onPrevButtonClick(it)
        }
        mBinding.dateRightBtn.setOnClickListener {
            onNextButtonClick(it)
        }
    }
}
