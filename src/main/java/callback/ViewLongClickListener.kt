package callback

import android.view.View

/**
 * The long-click listener a binding puts on a view: it reports the long click to the binding with
 * the number of the view's callback, and the binding's onLongClick calls the bound handler.
 */
class ViewLongClickListener(private val handler: LongClickHandler, private val sourceId: Int) : View.OnLongClickListener {

    interface LongClickHandler {
        fun onLongClick(sourceId: Int, view: View): Boolean
    }

    override fun onLongClick(view: View): Boolean = handler.onLongClick(sourceId, view)
}
