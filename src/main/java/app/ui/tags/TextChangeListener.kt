package app.ui.tags

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that only wants the text as it stands after each change. */
interface TextChangeListener : TextWatcher {
    fun onTextUpdated(s: String?)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onTextUpdated(s?.toString())
}
