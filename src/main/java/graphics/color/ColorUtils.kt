/*
 * Scales a packed ARGB color's alpha by a factor from 0 to 255, keeping the RGB bits unchanged.
 */
package graphics.color

internal class ColorUtils {
    companion object {
        fun applyAlpha(color: Int, alpha: Int): Int {
            if (alpha == 0) {
                return color and 0xffffff
            }
            return when (alpha) {
                0xff -> {
                    color
                }
                else -> {
                    val alphaComponent = (color ushr 24)
                    // Adding alpha shr 7 maps 255 to 256 so that shr 8 divides cleanly. For
                    // example, source alpha 255 with alpha 128 gives 255*129 shr 8 = 128.
                    val alphaComponentNew = ((alphaComponent * (alpha + (alpha shr 7))) shr 8) shl 24
                    color and 0xffffff or alphaComponentNew
                }
            }
        }
    }
}
