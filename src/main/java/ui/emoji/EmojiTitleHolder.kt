/*
 * Binds a title row in the emoji list to the item's title. A null item leaves the row blank.
 */
package ui.emoji

import android.view.View
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.emoji.EmojiItem
import recycler.BaseViewHolder

/**
 * 表情列表中的标题条目
 */
class EmojiTitleHolder(
    itemView: View
) : BaseViewHolder<EmojiItem>(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.emojiTitleText)

    override fun bindItem(item: EmojiItem?) {
        super.bindItem(item)
        titleView.text = item?.title
    }
}
