/*
 * Presents a MapBuilder's keys as a mutable set view, forwarding lookup, size, iteration and
 * removal to the backing builder. Adding is refused because a key alone carries no value. Bulk
 * removal checks that the builder is mutable before falling back to the inherited per-element
 * logic. Clearing the view clears the whole map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapview

import kotlin.collections.builders.MapBuilder

internal class MapBuilderKeys<E>(
    private val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>() {

    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    /**
     * A key lookup on the builder, with no scan over the entries.
     */
    override fun contains(element: E): Boolean = backing.containsKey(element)

    override val size: Int get() = backing.size
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun remove(element: E): Boolean {
        // removeKey gives false when the key is absent.
        if (backing.removeKey(element)) {
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // Checking first means a read-only builder rejects the call even when nothing would be
        // removed.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
