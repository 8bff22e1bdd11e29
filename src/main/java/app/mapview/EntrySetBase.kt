package app.mapview

/**
 * Entry set whose contains and remove return false for non-entry arguments, which can still arrive
 * through unchecked calls, instead of casting them.
 */
internal abstract class EntrySetBase<E : MutableMap.MutableEntry<out K, out V>, K, V> : AbstractMutableSet<E>() {

    fun containsEntry(element: E): Boolean {
        return containsEntryImpl(element)
    }

    /**
     * Returns `true` if an element equal to the specified [element] is present in this set.
     */
    final override operator fun contains(element: E): Boolean {
        return if (element !is MutableMap.MutableEntry<*, *>) false else containsEntry(element)
    }


    /**
     * By default removal goes through the set's own remove; subclasses override it to remove from
     * their backing map.
     */
    open fun removeEntry(entry: MutableMap.MutableEntry<*, *>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return super.remove(entry as E)
    }

    /**
     * Removes a single instance of the specified element from this
     * set, if it is present.
     *
     * @return `true` if the element has been successfully removed, `false` if it was not present in the set.
     */
    final override fun remove(element: E): Boolean {
        return if (element !is MutableMap.MutableEntry<*, *>) false else removeEntry(element)
    }

    abstract fun containsEntryImpl(element: MutableMap.MutableEntry<out K, out V>): Boolean

}
