package app.viewmodel3

/**
 * A screen that redraws itself when the app's theme changes.
 */
interface ThemeListener {
    fun refreshTheme()
}
