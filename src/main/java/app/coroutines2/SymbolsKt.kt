/*
 * Exposes a private REHASH symbol through an internal getter, wraps arbitrary values, and offers a
 * helper that always throws UnsupportedOperationException.
 */
package app.coroutines2

import kotlinx.coroutines.internal.Symbol

// Golden-ratio multiplier used for hashing.
private const val HASH_MAGIC: Int = -0x61c88647
private const val HASH_SHIFT: Int = 16

private val REHASH_SYMBOL: Symbol = Symbol("REHASH")

private val NULL_STATE: Wrapper = Wrapper(null)

private val TRUE_STATE: Wrapper = Wrapper(true)

internal val rehash: Symbol
    get() = REHASH_SYMBOL

/**
 * null and true reuse two shared instances; every other value, false included, gets a new Wrapper.
 */
private fun wrapValue(o: Any?): Wrapper = when (o) {
    null -> NULL_STATE
    true -> TRUE_STATE
    else -> Wrapper(o)
}

fun wrap(o: Any?): Wrapper {
    return (wrapValue(o))
}

fun throwNotImplemented(): Nothing = notImplemented()

private fun notImplemented(): Nothing = throw UnsupportedOperationException("not implemented")
