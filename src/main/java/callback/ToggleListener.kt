/*
 * Callback interface that receives an item together with a checked flag.
 */
package callback

interface ToggleListener {
    fun onToggled(item: Any?, isChecked: Boolean)
}
