/*
 * Holds one process-wide Boolean switch, off by default, with static Java accessors.
 */
package app.flags

object AppFlags {
    @JvmStatic
    var enabled: Boolean = false
}
