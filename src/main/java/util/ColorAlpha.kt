package util

import graphics.color.ColorUtils

/** The colour with its alpha scaled by alpha/255 (an opaque colour gets exactly that alpha). */
fun Int.withAlpha(alpha: Int): Int = ColorUtils.applyAlpha(this, alpha)
