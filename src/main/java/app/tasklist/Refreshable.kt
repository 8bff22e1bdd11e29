/*
 * Single-method contract whose refresh takes no arguments and returns nothing.
 */
package app.tasklist

interface Refreshable {
	fun refresh()
}
