package focus

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdavo.timelist.module.focus.FocusInProgressDialog

object DialogUtils {
    /** Asks whether to go back to the focus session running for title or to start a new one. */
    fun show(
        dialog: FocusInProgressDialog,
        title: String?,
        fragment: Fragment,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        dialog.arguments = Bundle().apply { putString("title", title) }
        dialog.onConfirm = onConfirm
        dialog.onCancel = onCancel
        dialog.show(fragment.childFragmentManager, "focus_in_progress")
    }
}
