/*
 * Plain AppCompatImageView subclass; @JvmOverloads generates the one- and two-argument
 * constructors that inflation calls.
 */
package com.valdavo.timelist.design.base.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class TLImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
