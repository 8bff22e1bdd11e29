package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow

/** A menu popup shown below its anchor; a tap outside closes it. */
open class BaseDropDownPopup(private val popupContext: Context?) : PopupWindow(popupContext) {
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** A string of the app's resources, for a menu's labels. */
    fun getString(resId: Int): String = popupContext!!.getString(resId)

    /** Called when a menu that listens for its own dismissal closes; does nothing here. */
    open fun onDismiss() {}
}
