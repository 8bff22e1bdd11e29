/*
 * By default, an item's view type is the hash code of its runtime class.
 */
package widget.recycler

interface ItemData {
    fun getViewType(): Int {
        return javaClass.hashCode()
    }
}
