/*
 * Supplies recommendation rows to a list, building each view holder with the adapter's inflater
 * and its current listener.
 */
package com.valdavo.timelist.module.zalmedor.recommend

import android.content.Context
import android.view.ViewGroup
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class ZalmeDorRecommendAdapter(context: Context?) : BaseListAdapter<ZalmeDorRecommend>(context) {

  /**
   * Read only when a holder is created, so a listener set later does not reach holders that
   * already exist.
   */
  var listener: ZalmeDorRecommendViewHolder.OnItemClickListener? = null

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder<ZalmeDorRecommend> {
    return ZalmeDorRecommendViewHolder.create(getInflater(), parent, listener)
  }
}
