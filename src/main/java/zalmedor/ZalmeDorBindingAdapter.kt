package zalmedor

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommend
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommendAdapter

object ZalmeDorBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["setZalmeDorRecommendItems"])
    fun bindRecommendItems(
        recyclerView: RecyclerView,
        items: ArrayList<ZalmeDorRecommend>?
    ) {
        // Throws unless the RecyclerView already has a ZalmeDorRecommendAdapter; items may
        // be null and are passed through.
        val adapter = recyclerView.adapter as ZalmeDorRecommendAdapter
        adapter.setItemsAndNotify(items)
    }
}
