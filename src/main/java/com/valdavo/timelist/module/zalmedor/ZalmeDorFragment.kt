package com.valdavo.timelist.module.zalmedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ZalmeDorFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment

/**
 * The countdown-day list screen's content (ZalmeDorActivity): the list view of its layout. The
 * host passes it no project, and the days are kept per project, so nothing fills the list.
 */
class ZalmeDorFragment : TLBaseFragment() {

    lateinit var mBinding: ZalmeDorFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ZalmeDorFragmentBinding.inflate(inflater, container, false)
        mBinding.zalmeDorListView.layoutManager = LinearLayoutManager(context)
        return mBinding.root
    }
}
