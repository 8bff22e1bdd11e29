package app.viewmodel3

/**
 * Only reading the state is required; nothing here sets or toggles it.
 */
interface Checkable {

    /**
     * Gives the checked status for the view.
     *
     * @return `true` if the view is checked, `false` otherwise
     */
    fun isChecked(): Boolean
}
