/*
 * Presents a MapBuilder's values as a mutable collection view; it is not a set, because values may
 * repeat. Lookups, iteration and removal are forwarded to the builder, and adding is refused. Bulk
 * removal checks that the builder is mutable before running the inherited logic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapview

import kotlin.collections.builders.MapBuilder

internal class MapBuilderValues<V>(
    val backing: MapBuilder<*, V>
) : AbstractMutableCollection<V>() {

    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override val size: Int get() = backing.size
    override fun clear() {
        backing.clear()
    }

    override fun contains(element: V): Boolean = backing.containsValue(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<V> = backing.valuesIterator()

    override fun remove(element: V): Boolean {
        // Delegates to the builder, which drops a single matching entry even when several keys map
        // to equal values.
        return backing.removeValue(element)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Checking first means a read-only builder rejects the call even when nothing matches.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
