/*
 * Carries a toast's text and length as one value posted through LiveData.
 */
package app.viewmodel3

import android.widget.Toast

class ToastMessage(
    val message: String?,
    val duration: Int = Toast.LENGTH_SHORT
)
