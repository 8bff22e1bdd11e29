/*
 * View holder restricted to Typed items, for use with TypedListAdapter.
 */
package recycler

import android.view.View

open class ItemViewHolder<T : Typed>(itemView: View) : BaseViewHolder<T>(itemView)
