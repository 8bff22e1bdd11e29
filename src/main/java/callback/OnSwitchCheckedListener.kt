package callback

/**
 * Told when the user flips a switch, with its new state.
 */
interface OnSwitchCheckedListener {
    fun onSwitchChecked(checked: Boolean)
}
