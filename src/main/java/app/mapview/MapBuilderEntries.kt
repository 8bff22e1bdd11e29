/*
 * Presents a MapBuilder's entries as a mutable set view, forwarding reads, iteration and removals
 * to the backing builder, so changes made through the view appear in the map and changes to the
 * map appear in the view. Adding is refused. Bulk removal first checks that the builder is mutable
 * and then uses the inherited implementation. The file-level suppression is what lets this code
 * call MapBuilder's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapview

import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntries<K, V>(
    val backing: MapBuilder<K, V>
) : EntrySetBase<MutableMap.MutableEntry<K, V>, K, V>() {

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun containsEntryImpl(element: MutableMap.MutableEntry<out K, out V>): Boolean {
        // Matches key and value together, so an entry whose key is present but whose value differs
        // is not contained.
        return backing.containsEntry(element)
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsAllEntries(elements)
    override val size: Int get() = backing.size
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.entriesIterator()
    /**
     * The unchecked cast holds because remove() in the base class already filters out anything
     * that is not a map entry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun removeEntry(entry: MutableMap.MutableEntry<*, *>): Boolean = backing.removeEntry(entry as Map.Entry<K, V>)

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // Checking first means a read-only builder rejects the call even when no element matches
        // and the inherited code would never touch the builder.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
