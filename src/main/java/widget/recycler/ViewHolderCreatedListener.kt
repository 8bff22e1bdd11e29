package widget.recycler

/**
 * This Interface allow triggering up @onViewHolderCreated in Adapter to listening notified when it create viewholder
 */
interface ViewHolderCreatedListener {
    /**
     * Called after a registered holder is constructed, never for the fallback holder.
     */
    fun onViewHolderCreated(holder: BaseViewHolder<out ItemData>)
}
