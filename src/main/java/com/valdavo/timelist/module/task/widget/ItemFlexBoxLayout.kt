/*
 * A RecyclerView that sets itself up in its constructor: a FlexboxLayoutManager wraps items across
 * rows and a TagAdapter supplies them, so no setup is needed after inflation.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import common.TagAdapter

class ItemFlexBoxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        layoutManager = flexboxLayoutManager
        adapter = TagAdapter(context)
    }
}
