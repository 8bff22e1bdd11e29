/*
 * Sets the pick and clear callbacks and then shows the dialog under the tag emoji_pick. The clear
 * callback defaults to doing nothing.
 */
package ui.emoji

import androidx.fragment.app.FragmentManager
import com.valdavo.timelist.module.emoji.EmojiItem
import com.valdavo.timelist.module.emoji.EmojiPickerDialog

fun EmojiPickerDialog.showEmojiPicker(
    fragmentManager: FragmentManager,
    pickCallback: (EmojiItem) -> Unit,
    clearCallback: () -> Unit = {}) {

    setOnPickCallback(pickCallback)
    setOnClearCallback(clearCallback)

    show(fragmentManager, "emoji_pick")
}
