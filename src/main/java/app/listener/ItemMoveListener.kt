/*
 * Callback reporting an item's move from one position to another.
 */
package app.listener

open interface ItemMoveListener {

    fun onItemMoved(from: Int, to: Int)

}
