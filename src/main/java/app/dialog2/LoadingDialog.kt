/*
 * Builds a non-cancelable dialog whose only view is a progress spinner in the loading theme;
 * callers get it from the companion factory, not the constructor.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.valdavo.timelist.common.AppResources

class LoadingDialog(context: Context) : AlertDialog(context) {

    companion object Factory {

        fun createDialog(context: Context): Dialog {
            with(AlertDialog.Builder(context, AppResources.style.LoadingDialogTheme)) {
                val progressBar = ProgressBar(context)
                setView(progressBar)
                setCancelable(false)

                return create()
            }
        }
    }


}
