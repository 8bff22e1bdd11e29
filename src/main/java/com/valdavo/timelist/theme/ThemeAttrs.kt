package com.valdavo.timelist.theme

import android.util.AttributeSet

/**
 * Reads from a view's XML attributes which theme attribute ("?attr/name") an attribute refers to,
 * so the view can resolve it again when the theme changes. -1 stands for "no theme attribute".
 */
object ThemeAttrs {

    @JvmStatic
    fun getColorAttr(attrs: AttributeSet?, attr: Int): Int {
        if (attrs == null) return -1
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeNameResource(i) == attr) {
                // A theme attribute reference reads as "?<attribute id>".
                val value = attrs.getAttributeValue(i)
                if (value != null && value.startsWith("?")) {
                    return value.substring(1).toIntOrNull() ?: -1
                }
            }
        }
        return -1
    }

    @JvmStatic
    fun getBgAttr(attrs: AttributeSet?): Int = getColorAttr(attrs, android.R.attr.background)

    @JvmStatic
    fun getTextColorAttr(attrs: AttributeSet?): Int = getColorAttr(attrs, android.R.attr.textColor)

    @JvmStatic
    fun getSrcAttr(attrs: AttributeSet?): Int = getColorAttr(attrs, android.R.attr.src)

    /**
     * The theme attribute that attr refers to, or attr itself when the XML gives none.
     */
    @JvmStatic
    fun getAttrOrDefault(attrs: AttributeSet?, attr: Int): Int {
        val ref = getColorAttr(attrs, attr)
        return if (ref != -1) ref else attr
    }
}
