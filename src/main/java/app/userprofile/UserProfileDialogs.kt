/*
 * Builds the profile-editing dialogs on TlAlertDialog and passes the user's input to a callback
 * supplied by the caller. Each public show method sets up its dialog. Its button or item listener
 * then forwards to a private handler, which reads the input and calls next with a plain string.
 * Nothing is shown when context is null. The cancel handlers do nothing, so next runs only on
 * confirm or on item selection.
 */
package app.userprofile

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import app.dialog.TlAlertDialog
import com.valdavo.timelist.R

object UserProfileDialogs {

    /**
     * Prefills the field with oldNickname. Next receives the field text as typed, which may be
     * empty, and only when the positive button is pressed.
     */
    fun showNicknameDialog(context: Context?, oldNickname: String?, next: (newNickname: String) -> Unit) {
        val view = View.inflate(context, R.layout.tl_user_profile_nickname_dialog, null)
        val editText = view.findViewById<EditText>(R.id.nicknameEdit)
        editText.setText(oldNickname)
        if (context != null) {
            TlAlertDialog.Builder(context)
                .setView(view)
                .setMessage("修改昵称")
                .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        onNicknameConfirmed(editText, next, dialog, which)
                    }
                })
                .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        onNicknameCancelled(dialog, which)
                    }

                }).show()
        }
    }

    /*
     click
      */
    private fun onNicknameConfirmed(editText: EditText, next: (newNickname: String) -> Unit, dialog: DialogInterface, which: Int) {
        // The text is read at click time, so next receives whatever is in the field when confirm
        // is pressed.
        next(editText.text.toString())
    }

    /**
     * Cancel leaves next uncalled, so the caller sees no change.
     */
    private fun onNicknameCancelled(dialog: DialogInterface, which: Int) {}

    fun showSexDialog(context: Context?, oldSex: String?, next: (newSex: String) -> Unit) {
        var sexSelected = 0
        // Any oldSex other than exactly "男", including null, preselects the second item.
        if (oldSex != "男") {
            sexSelected = 1
        }
        if (context != null) {
            // This dialog has no buttons: picking an item both reports it and closes the dialog.
            TlAlertDialog.Builder(context)
                .setTitle("修改性别")
                .setSingleChoiceItems(arrayOf("男", "女"), sexSelected) { dialog, which ->
                    onSexSelected(next, dialog, which)
                }.show()
        }
    }

    /**
     * TlAlertDialog Click
     */
    private fun onSexSelected(next: (sex: String) -> Unit, dialog: DialogInterface, which: Int) {
        // Converts the item position to the code passed on. Position 0 gives "1", position 1 gives
        // "2", and any other position gives "0".
        when (which) {
            0 -> {
                //男
                next("1")
            }
            1 -> {
                //女
                next("2")
            }
            else -> {
                next("0")
            }
        }
        // Closes the dialog after reporting, so a single tap finishes the edit.
        dialog.dismiss()
    }

    /**
     * Follows the same flow as the nickname dialog. The age is passed on as raw text, so empty or
     * non-numeric input reaches next unchanged.
     */
    fun showAgeDialog(context: Context?, oldAge: String?, next: (newAge: String) -> Unit) {
        val view = View.inflate(context, R.layout.tl_user_profile_age_dialog, null)
        val editText = view.findViewById<EditText>(R.id.ageEdit)
        editText.setText(oldAge)
        if (context != null) {
            TlAlertDialog.Builder(context)
                .setView(view)
                .setMessage("修改年龄")
                .setPositiveButton("确定") { dlg, which ->
                    onAgeConfirmed(next, editText, dlg, which)
                }
                .setNegativeButton("取消") { dlg, which ->
                    onAgeCancelled(dlg, which)
                }.show()
        }
    }

    private fun onAgeConfirmed(next: (newAge: String) -> Unit, editText: EditText, dialog: DialogInterface, which: Int) {
        val editableText = editText.editableText
        val age = editableText.toString()
        next(age)
    }

    private fun onAgeCancelled(dialog: DialogInterface, which: Int) {
    }

    /**
     * Unlike the other edit dialogs, this one starts with an empty field, because no current area
     * is passed in.
     */
    fun showAreaDialog(context: Context?, next: (newArea: String) -> Unit) {
        val view = View.inflate(context, R.layout.tl_user_profile_area_dialog, null)
        val editText = view.findViewById<EditText>(R.id.areaEdit)
        if (context != null) {
            TlAlertDialog.Builder(context)
                .setView(view)
                .setMessage("修改区域")
                .setPositiveButton("确定") { dlg, which ->
                    onAreaConfirmed(next, editText, dlg, which)
                }
                .setNegativeButton("取消") { dlg, which ->
                    onAreaCancelled(dlg, which)
                }.show()
        }
    }

    private fun onAreaConfirmed(next: (newArea: String) -> Unit, editText: EditText, dialog: DialogInterface, which: Int) {
        val editableText = editText.editableText
        val area = editableText.toString()
        // Next receives free text. UserProfileViewModel.updateArea later stores the province and
        // city returned by the server, not this string.
        next(area)
    }

    private fun onAreaCancelled(dialog: DialogInterface, which: Int) {}

}
