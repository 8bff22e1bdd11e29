/*
 * Maps a given item to the view holder class meant to display it.
 */
package widget.recycler

interface ViewHolderResolver<T : ItemData> {
    fun getViewHolderClass(item: T): Class<out BaseViewHolder<out ItemData>>
}
