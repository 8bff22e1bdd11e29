package emojicore

import androidx.emoji2.text.EmojiCompat
import emojiconfig.EmojiConfig

/**
 * Emoji support for the app's text views, through emoji2.
 */
object EmojiSupport {
    fun init(config: EmojiConfig) {
        EmojiCompat.init(config)
    }
}
