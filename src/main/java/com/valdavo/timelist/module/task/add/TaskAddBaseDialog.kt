package com.valdavo.timelist.module.task.add

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.valdavo.timelist.base.TLBaseDialogFragment

abstract class TaskAddBaseDialog : TLBaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses get a dialog that spans the full width, sits at the bottom and is as tall as
        // its content.
        dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogGravity = Gravity.BOTTOM
    }
}
