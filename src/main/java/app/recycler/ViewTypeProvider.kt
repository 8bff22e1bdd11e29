/*
 * Interface whose view type defaults to 0 unless an implementer overrides it.
 */
package app.recycler

interface ViewTypeProvider {
    fun getViewType(): Int {
        return 0
    }
}
