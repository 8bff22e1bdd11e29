/*
 * Alert dialog, themed TL_AlertDialog by default, that recolors its positive and negative buttons
 * when created.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.valdavo.timelist.R

/**
 * @Description: Alert弹框
 */
class TlAlertDialog constructor(context: Context, themeResId: Int = R.style.TL_AlertDialog) : AlertDialog(context, themeResId) {

    /**
     * create() is inherited from AlertDialog.Builder and returns a plain AlertDialog, so the
     * recoloring does not apply.
     */
    class Builder constructor(context: Context, themeResId: Int = R.style.TL_AlertDialog) : AlertDialog.Builder(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Placed after super.onCreate, which sets up the buttons that getButton returns.
         */
        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.btn_sure_text))
        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.btn_cancel_text))
    }
}
