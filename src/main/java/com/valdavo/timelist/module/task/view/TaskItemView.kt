/*
 * An empty FrameLayout subclass; the JvmOverloads constructor lets XML layouts inflate it.
 */
package com.valdavo.timelist.module.task.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TaskItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
