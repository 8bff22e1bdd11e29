package theme

import androidx.databinding.ObservableArrayList
import com.valdavo.timelist.module.theme.setting.ThemeItem
import com.valdavo.timelist.theme.ThemeManager

/**
 * What the theme setting screen lists: the themes the user can pick.
 */
class ThemeSetting {
    val items = ObservableArrayList<ThemeItem>().apply { addAll(ThemeManager.getThemeItems()) }
}
