/*
 * Items report a view type, which defaults to 0 unless overridden.
 */
package recycler

interface Typed {

	fun getItemType(): Int = 0
}
