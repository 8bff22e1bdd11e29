/*
 * Plain AppCompatTextView subclass; @JvmOverloads supplies the constructors needed when it is
 * inflated from XML layouts.
 */
package com.valdavo.timelist.design.base.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TLTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
