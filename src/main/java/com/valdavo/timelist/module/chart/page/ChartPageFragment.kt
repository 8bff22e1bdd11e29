/*
 * Hosts one ChartPageDateFragment per date type in fragmentContainer and switches between them
 * when ChartDateSelectView reports a selection. The dateType field holds the tag of the visible
 * child. switchTab hides the child under the old tag, then shows an existing child under the new
 * tag or adds one, so each type is created once and is kept hidden while it is not selected. The
 * selected tag is saved under "currentTag" and restored in onActivityCreated, which also shows the
 * first tab.
 */
package com.valdavo.timelist.module.chart.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.databinding.ChartPageFragmentBinding
import app.util.formatDateTime
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.chart.widget.ChartDateSelectView
import java.util.Date

class ChartPageFragment : TLBaseFragment(), ChartDateSelectView.OnDaySelectedListener,
    ChartDateSelectView.OnWeekSelectedListener,
    ChartDateSelectView.OnMonthSelectedListener, ChartDateSelectView.OnYearSelectedListener {

    lateinit var mBinding: ChartPageFragmentBinding
    /**
     * viewModels() scopes this instance to this fragment, so it is separate from each child's own
     * view model.
     */
    val viewModel: ChartPageDateViewModel by viewModels()
    /**
     * This starts as "day", so without saved state the day tab is shown first.
     */
    private var dateType: String = "day"

    companion object {
        const val PAGE_TAG = "chart_page"
        fun newInstance(): ChartPageFragment {
            return ChartPageFragment()
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // If the bundle lacks the key, the current value is kept.
            dateType = it.getString("currentTag", dateType) ?: dateType
        }
        // After recreation the childFragmentManager restores the children, so switchTab finds them
        // by tag and shows them rather than adding duplicates.
        switchTab(dateType)
    }

    private fun createFragment(tabName: String): Fragment? {
        // Any other name yields null, which makes switchTab return without committing.
        return when (tabName) {
            "day" -> ChartPageDateFragment.newInstance("day")
            "week" -> ChartPageDateFragment.newInstance("week")
            "year" -> ChartPageDateFragment.newInstance("year")
            "month" -> ChartPageDateFragment.newInstance("month")
            else -> null
        }
    }

    // Hides the current tab, then shows the selected one or adds it if it does not exist yet
    private fun switchTab(tabName: String) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // This lookup must use the old tag before dateType is reassigned below. When restoring
        // "day" with an existing child, both lookups find the same fragment, so it gets onPrepare
        // and a hide, then onLazyLoad and a show, in one transaction.
        val currentFragment = fragmentManager.findFragmentByTag(dateType)
        if (currentFragment != null) {
            if (currentFragment is TLBaseFragment) {
                currentFragment.onPrepare()
            }
            transaction.hide(currentFragment)
        }

        dateType = tabName

        val fragment = fragmentManager.findFragmentByTag(tabName)
        if (fragment != null) {
            if (fragment is TLBaseFragment) {
                fragment.onLazyLoad()
            }
            transaction.show(fragment)
        } else {
            val newFragment = createFragment(tabName) ?: return
            transaction.add(
                R.id.fragmentContainer,
                newFragment,
                tabName
            )
            // This lets the new child advance up to the RESUMED state.
            transaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED)
        }
        // commit() is asynchronous and throws if it is called after the host has saved its state.
        transaction.commit()
    }

    /**
     * Each selection callback maps to one tag understood by createFragment.
     */
    override fun onYearSelected() {
        switchTab("year")
    }

    override fun onDaySelected() {
        switchTab("day")
    }

    override fun onWeekSelected() {
        switchTab("week")
    }

    override fun onMonthSelected() {
        switchTab("month")
    }

    private fun onDateSelected(s: String = Date().formatDateTime()) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // restoreState reads this same key.
        outState.putString("currentTag", dateType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ChartPageFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment receives all four selection callbacks from the date selector.
        mBinding.chartDateSelectView.onDaySelectedListener = this
        mBinding.chartDateSelectView.onWeekSelectedListener = this
        mBinding.chartDateSelectView.onMonthSelectedListener = this
        mBinding.chartDateSelectView.onYearSelectedListener = this
    }

    override fun toString(): String {
        return "清单"
    }
}
