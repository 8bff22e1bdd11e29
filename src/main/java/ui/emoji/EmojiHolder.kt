/*
 * Shows one emoji's char in a row and reports clicks. The click handler set in init passes the
 * holder's current item to the given listener, which may be null.
 */
package ui.emoji

import android.view.View
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.emoji.EmojiItem
import recycler.BaseViewHolder

/**
 * 表情条目，点击时通知监听器
 */
class EmojiHolder(
    itemView: View,
    listener: EmojiSelectListener?
) : BaseViewHolder<EmojiItem>(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.emojiText)

    private fun onItemClicked(listener: EmojiSelectListener?, vh: EmojiHolder, v: View) {
        listener?.onEmojiSelected(vh.getItem())
    }

    override fun bindItem(item: EmojiItem?) {
        super.bindItem(item)

        // A null item leaves the text empty.
        textView.text = item?.char
    }

    init {
        // 绑定点击事件
        itemView.setOnClickListener { v ->
            onItemClicked(listener, this, v)
        }
    }
}
