/*
 * Sets up emoji support by handing EmojiSupport an EmojiConfig built from the context.
 */
package ui.emoji

import android.content.Context
import emojiconfig.EmojiConfig
import emojicore.EmojiSupport

/**
 * EmojiInitializer
 * 初始化表情支持
 */
object EmojiInitializer {
    fun init(context: Context) {
        EmojiSupport.init(EmojiConfig(context))
    }
}
