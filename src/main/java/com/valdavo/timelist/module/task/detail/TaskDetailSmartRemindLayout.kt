/*
 * A LinearLayout with no behaviour of its own beyond the three standard view constructors.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TaskDetailSmartRemindLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr)
