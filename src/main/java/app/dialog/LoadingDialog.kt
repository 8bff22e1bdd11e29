/*
 * Builds a non-cancelable dialog in the TL_Base_Dialog style whose only view is a ProgressBar.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.valdavo.timelist.R

class LoadingDialog(context:Context):AlertDialog(context) {
    companion object{
        fun createProgressDialog(context:Context):Dialog{
            AlertDialog.Builder(context, R.style.TL_Base_Dialog).apply {
                setView(ProgressBar(context))
                setCancelable(false)
            }.create().also {
                // Returns the plain AlertDialog from create(), not a LoadingDialog.
                return it
            }
        }
    }
}
