/*
 * Binds one recommendation row: create inflates the data binding and attaches the click listener
 * once, and bindItem pushes each item into the binding and sets the title text.
 */
package com.valdavo.timelist.module.zalmedor.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ZalmeDorRecommendItemBinding
import recycler.BaseViewHolder

class ZalmeDorRecommendViewHolder(
  private val mBinding: ZalmeDorRecommendItemBinding
) : BaseViewHolder<ZalmeDorRecommend>(mBinding.root) {

  interface OnItemClickListener {
    fun onItemClick(recommend: ZalmeDorRecommend?)
  }

  override fun bindItem(recommend: ZalmeDorRecommend?) {
    super.bindItem(recommend)
    mBinding.setRecommend(recommend)
    // A null recommendation sets the title text to null, which clears it.
    mBinding.countDownTitle.text = recommend?.title
  }

  companion object {
    fun create(
      inflater: LayoutInflater,
      parent: ViewGroup,
      listener: OnItemClickListener?
    ): ZalmeDorRecommendViewHolder {
      val binding = ZalmeDorRecommendItemBinding.inflateAttached(inflater, parent, false)
      binding.setListener(listener)
      return ZalmeDorRecommendViewHolder(binding)
    }
  }
}
