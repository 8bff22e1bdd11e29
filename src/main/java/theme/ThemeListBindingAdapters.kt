package theme

import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.module.theme.setting.ThemeItem
import com.valdavo.timelist.module.theme.setting.ThemeListAdapter

object ThemeListBindingAdapters {

    /**
     * Hands the themes to the list's ThemeListAdapter; a null list empties it.
     */
    @JvmStatic
    fun bindItems(view: RecyclerView, items: List<ThemeItem>?) {
        (view.adapter as? ThemeListAdapter)?.setItemsAndNotify(items?.let { ArrayList(it) })
    }
}
