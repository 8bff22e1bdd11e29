/*
 * Callback for a chosen value; the value passed may be null.
 */
package ui.list

interface OnItemSelectedListener {

    fun onItemSelected(value: String?)
}
