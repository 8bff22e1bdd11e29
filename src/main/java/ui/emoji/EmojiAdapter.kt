package ui.emoji

import android.content.Context
import android.view.ViewGroup
import com.valdavo.timelist.R
import com.valdavo.timelist.module.emoji.EmojiItem
import recycler.BaseListAdapter
import recycler.BaseViewHolder

/**
 * 表情列表适配器，视图类型1为标题条目
 */
class EmojiAdapter(
    context: Context?
) : BaseListAdapter<EmojiItem>(context) {

    var listener: EmojiSelectListener? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItems2()?.get(position)

        // An item flagged selected gets view type 1 and is shown as a title row. A missing list
        // or item falls back to the base type.
        if (item != null && item.selected) {
            return 1
        }

        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EmojiItem> {
        if (viewType == 1) {
            val v = getInflater().inflate(R.layout.tl_emoji_item_title_holder, parent, false)
            return EmojiTitleHolder(v)
        }

        val v = getInflater().inflate(R.layout.tl_emoji_item_holder, parent, false)
        // The listener is read when the holder is created, so setting it later does not reach
        // existing holders.
        return EmojiHolder(v, listener)
    }
}
