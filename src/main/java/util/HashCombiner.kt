/*
 * Folds a value into a running hash as init*31 plus the value's hash, and null adds 0. For
 * example, (1, null) gives 31.
 */
package util

object HashCombiner {
    @JvmStatic
    fun combineHash(init: Int, o: Any?): Int {
        return init * 31 + (o?.hashCode() ?: 0)
    }
}
