/*
 * Serializes a map as one flag byte, then an entry count, then alternating keys and values.
 * Reading checks the flags and the count, rebuilds the entries into a new map and stores it.
 * readResolve then replaces this wrapper with that map, so callers receive the map and never the
 * wrapper.
 */
package app.mapview

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Externalizable form of a map that resolves back to a read-only map on deserialization.
 */
internal class SerializedMap(
    private var map: Map<*, *>
) : Externalizable {

    /**
     * Externalizable needs a public no-argument constructor; readExternal overwrites the empty map
     * afterwards.
     */
    constructor() : this(emptyMap<Any?, Any?>())

    override fun writeExternal(output: ObjectOutput) {
        // readExternal accepts only 0 here, so any nonzero flag makes reading fail.
        output.writeByte(0) // flags

        output.writeInt(map.size)
        map.forEach {
            output.writeObject(it.key)
            output.writeObject(it.value)
        }
    }

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        if (flags != 0.toByte()) {
            throw InvalidObjectException("Unsupported flags value: ${flags.toInt()}")
        }

        val size = input.readInt()
        // A negative count would otherwise reach buildMap's capacity and repeat.
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val tempMap = buildMap<Any?, Any?>(size) {
            repeat(size) {
                val key = input.readObject()
                val value = input.readObject()
                put(key, value)
            }
        }

        this.map = tempMap
    }

    /**
     * Runs after readExternal, so it returns the rebuilt map rather than the empty one from the
     * constructor.
     */
    private fun readResolve(): Any = map

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
