package theming

/**
 * A view or popup that takes its colours from the current theme and applies them again when the
 * theme changes.
 */
interface ThemeAware {
    fun reloadTheme()
}
