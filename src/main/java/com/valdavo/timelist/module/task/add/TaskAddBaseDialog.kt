/*
 * Base for task-adding dialogs: in onCreate it sets the dialog window to full width, content
 * height and bottom gravity, so the dialog sits at the bottom of the screen.
 */
package com.valdavo.timelist.module.task.add

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.valdavo.timelist.base.TLBaseDialogFragment

abstract class TaskAddBaseDialog : TLBaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWindowGravity(Gravity.BOTTOM)
    }
}
