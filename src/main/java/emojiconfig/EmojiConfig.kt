package emojiconfig

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.valdavo.timelist.R

/**
 * The app's emoji configuration: the emoji font is asked of the system's downloadable-font
 * provider, as emoji2's default configuration does.
 */
class EmojiConfig(context: Context) : FontRequestEmojiCompatConfig(
    context,
    FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "emojicompat-emoji-font", R.array.com_google_android_gms_fonts_certs)
) {
    init {
        setReplaceAll(false)
    }
}
