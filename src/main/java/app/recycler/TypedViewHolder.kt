/*
 * View holder base limited to Typed items, adding no behavior.
 */
package app.recycler

import android.view.View
import recycler.BaseViewHolder
import recycler.Typed

open class TypedViewHolder <T:Typed> (itemView: View) : BaseViewHolder<T>(itemView) {
}
