/*
 * Declares a top-level function that does nothing when called.
 */
package app.files

public fun noop() {}
