/*
 * Wraps an AlertDialog.Builder in the TL_AlertDialog style. Each setter forwards to it and returns
 * this Builder for chaining, and show builds and displays the dialog in one step.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valdavo.timelist.R

/** A message with a confirm and a cancel button, in the app's alert style. */
class ConfirmDialog {
    class Builder(context: Context) {
        private val builder = AlertDialog.Builder(context, R.style.TL_AlertDialog)

        fun setMessage(message: String): Builder = apply { builder.setMessage(message) }

        /**
         * The lambda gets the dialog and the clicked button's id.
         */
        fun setPositiveButton(text: String, listener: (DialogInterface, Int) -> Unit): Builder =
            apply { builder.setPositiveButton(text, listener) }

        fun setNegativeButton(text: String, listener: (DialogInterface, Int) -> Unit): Builder =
            apply { builder.setNegativeButton(text, listener) }

        fun show(): AlertDialog = builder.show()
    }
}
