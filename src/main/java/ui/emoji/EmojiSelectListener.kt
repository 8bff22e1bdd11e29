/*
 * Single-method callback that receives the chosen emoji item, which may be null.
 */
package ui.emoji

import com.valdavo.timelist.module.emoji.EmojiItem

/**
 * 表情被选中时的回调
 */
fun interface EmojiSelectListener {
    fun onEmojiSelected(item: EmojiItem?)
}
