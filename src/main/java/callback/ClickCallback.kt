package callback

import android.view.View

/**
 * The click listener a binding puts on a view: it reports the click to the binding with the
 * number of the view's callback, and the binding's handleClick calls the bound handler.
 */
class ClickCallback(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    interface Listener {
        fun handleClick(sourceId: Int, view: View)
    }

    override fun onClick(view: View) {
        listener.handleClick(sourceId, view)
    }
}
