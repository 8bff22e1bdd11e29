package app.visibility

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Shows the date step buttons of the chart pages only while there is a period to step to. A hidden
 * button keeps its place so the date text stays centred.
 */
object VisibilityBindingAdapter {
    @JvmStatic
    @BindingAdapter("hasLeftDate")
    fun setHasLeftDate(view: View, hasLeftDate: Boolean) {
        view.visibility = if (hasLeftDate) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("hasRightDate")
    fun setHasRightDate(view: View, hasRightDate: Boolean) {
        view.visibility = if (hasRightDate) View.VISIBLE else View.INVISIBLE
    }
}
