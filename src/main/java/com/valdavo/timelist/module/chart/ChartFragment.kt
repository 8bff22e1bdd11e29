/*
 * Hosts three chart pages in a view pager linked to a tab indicator. onViewCreated builds the
 * IndicatorViewPager and its tab styling, and onActivityCreated, which runs later, gives it a
 * ChartPagerAdapter over the summary, page and tag fragments, in that order. The adapter serves
 * those fragments by position and titles each tab with that fragment's toString.
 */
package com.valdavo.timelist.module.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.ChartFragmentBinding
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.chart.page.ChartPageFragment
import com.valdavo.timelist.module.chart.summary.ChartSummaryFragment
import com.valdavo.timelist.module.chart.tag.ChartTagFragment
import com.valdavo.timelist.module.chart.widget.ChartIndicatorStyleBuilder
import com.shizhefei.view.indicator.IndicatorViewPager

class ChartFragment: TLBaseFragment() {

    companion object {
        const val TAG = "chart"
        fun newInstance() = ChartFragment()
    }

    private lateinit var binding: ChartFragmentBinding
    private lateinit var indicatorViewPager: IndicatorViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChartFragmentBinding.inflateView(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // There are three pages, so a limit of 3 keeps every page alive when switching tabs
        // instead of recreating it.
        binding.viewPager.offscreenPageLimit = 3
        indicatorViewPager = IndicatorViewPager(binding.tabLayout, binding.viewPager)
        // The builder receives the activated and normal colors and two sizes for styling tabs
        // during transitions.
        indicatorViewPager.setIndicatorOnTransitionListener(
            ChartIndicatorStyleBuilder()
                .setColor(
                ContextCompat.getColor(context!!, R.color.colorControlActivated),
                ContextCompat.getColor(context!!, R.color.colorControlNormal)
            )
                .setSize(17f, 16f)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // indicatorViewPager is lateinit and is set in onViewCreated, so this call must not move
        // earlier. childFragmentManager nests the pages under this fragment, and fresh page
        // instances are created each time this runs.
        indicatorViewPager.setAdapter(
            ChartPagerAdapter(
                childFragmentManager, arrayListOf(
                    ChartSummaryFragment.newInstance(),
                    ChartPageFragment.newInstance(),
                    ChartTagFragment.newInstance()
                )
            )
        )
    }

    class ChartPagerAdapter(manager: FragmentManager?, val items: ArrayList<Fragment>)
        : IndicatorViewPager.IndicatorFragmentPagerAdapter(manager) {
        override fun getCount(): Int {
            return items.size
        }

        override fun getFragmentForPage(position: Int): Fragment {
            return items[position]
        }

        override fun getViewForTab(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Reuses convertView when given; otherwise inflates the tab layout with attachToRoot
            // false.
            val finalView = convertView?: LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.tl_chart_pager_tab, parent, false)
            val textView = finalView?.findViewById<TextView>(R.id.tabTitle)
            // The tab title is whatever the page fragment's toString returns.
            textView?.text = items[position].toString()
            return finalView!!
        }
    }
}
