package com.valdavo.timelist.module.chart.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ChartTagFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment

/**
 * The chart tab's tag page. Its layout holds no views yet, and nothing in the tree computes
 * durations by tag.
 */
class ChartTagFragment : TLBaseFragment() {
    companion object {
        fun newInstance(): ChartTagFragment = ChartTagFragment()
    }

    override fun toString() =
        "标签"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ChartTagFragmentBinding.inflate(inflater, container, false).root
}
