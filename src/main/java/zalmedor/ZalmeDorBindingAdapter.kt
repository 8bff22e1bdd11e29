package zalmedor

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommend
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommendListAdapter

object ZalmeDorBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["setZalmeDorRecommendItems"])
    fun bindRecommendItems(
        recyclerView: RecyclerView,
        items: ArrayList<ZalmeDorRecommend>?
    ) {
        // Throws unless the RecyclerView already has a ZalmeDorRecommendListAdapter; items may
        // be null and are passed through.
        val adapter = recyclerView.adapter as ZalmeDorRecommendListAdapter
        adapter.setItemsAndNotify(items)
    }
}
