/*
 * A name-and-color dialog for a tag. onCreate fills in default values, or the fields of editTag
 * when one is set. The confirm check then hands a new Tag for the user's session to callback.
 */
package com.valdavo.timelist.module.task.tag

import android.os.Bundle
import android.view.View
import com.valdavo.timelist.common.ui.ColorPalette
import com.valdavo.timelist.common.ui.TLAddItemColorDialog
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.user.UserSession

class TagAddDialog2 : TLAddItemColorDialog() {

    var editTag: Tag? = null

    var callback: ((Tag?) -> Unit)? = null

    /**
     * editTag has to be assigned before the dialog is created, because only this method reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "添加标签"
        hint = "标签名称"
        label = "标签颜色"
        color = ColorPalette.getColors()[0]
        if (editTag != null) {
            text = editTag!!.name
            color = editTag!!.color
        }
    }

    /**
     * Returning false keeps the dialog open so the user can supply a missing name or color.
     */
    override fun shouldDismissOnConfirm(v: View?): Boolean {
        val name = inputText
        if (name.isNullOrEmpty()) {
            showToast("请输入标签名")
            return false
        }

        if (color.isNullOrEmpty()) {
            showToast("请选择标签颜色")
            return false
        }

        val tag = if (!name.isNullOrEmpty()) Tag(name, color ?: "#00000000",
                UserSession.getInstance().uid) else null
        callback?.invoke(tag)
        return super.shouldDismissOnConfirm(v)
    }

}
