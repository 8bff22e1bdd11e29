package emojiconfig

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig

/**
 * The app's emoji configuration: the emoji font is asked of the system's downloadable-font
 * provider, as emoji2's default configuration does.
 */
class EmojiConfig(context: Context) : FontRequestEmojiCompatConfig(
    context,
    FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "emojicompat-emoji-font", listOf())
) {
    init {
        setReplaceAll(false)
    }
}
