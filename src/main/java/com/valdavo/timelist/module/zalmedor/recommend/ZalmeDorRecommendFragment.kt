package com.valdavo.timelist.module.zalmedor.recommend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ZalmeDorRecommendDialogBinding
import com.valdavo.timelist.base.TLBaseFragment
import zalmedor.ZalmeDorViewModel

/**
 * The list of suggested countdown days; a tap hands the chosen one back to the caller under
 * "recommend" and closes the screen.
 */
class ZalmeDorRecommendFragment : TLBaseFragment() {

  val viewModel by viewModels<ZalmeDorViewModel>()
  lateinit var mBinding: ZalmeDorRecommendDialogBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mBinding = ZalmeDorRecommendDialogBinding.inflate(inflater, container, false)
    // The binding adapter hands the items to this adapter, so it is set before the first rebind.
    mBinding.zalmeDorRecommendListView.layoutManager = LinearLayoutManager(context)
    mBinding.zalmeDorRecommendListView.adapter = ZalmeDorRecommendAdapter(context).apply {
      listener = object : ZalmeDorRecommendViewHolder.OnItemClickListener {
        override fun onItemClick(recommend: ZalmeDorRecommend?) {
          activity?.run {
            setResult(Activity.RESULT_OK, Intent().putExtra("recommend", recommend))
            finish()
          }
        }
      }
    }
    if (viewModel.recommendList.isEmpty()) viewModel.addNewYearItem()
    mBinding.viewModel = viewModel
    return mBinding.root
  }
}
