package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Covers are stored as URI strings: a colour as color://RRGGBB, a drawable by name as
 * res://name and a shape drawable as shape://name.
 */
object CoverImageLoader {
    private const val SCHEME_COLOR = "color"
    private const val SCHEME_RES = "res"
    private const val SCHEME_SHAPE = "shape"

    /**
     * "#019de1" gives color://019de1.
     */
    fun buildColorUri(color: String?): Uri =
        Uri.Builder().scheme(SCHEME_COLOR).authority(color?.removePrefix("#") ?: "").build()

    /**
     * The "#RRGGBB" text of a colour cover (color://RRGGBB); null for any other cover.
     */
    fun normalizeColorUri(uri: Uri?): String? =
        if (uri?.scheme == SCHEME_COLOR) "#" + uri.authority else null

    fun buildResUri(resourceName: String): Uri =
        Uri.Builder().scheme(SCHEME_RES).authority(resourceName).build()

    fun buildResShapeUri(resourceName: String): Uri =
        Uri.Builder().scheme(SCHEME_SHAPE).authority(resourceName).build()

    /**
     * True for a colour cover (color://RRGGBB) or a plain "#RRGGBB" string that parses.
     */
    fun isColorString(text: String?): Boolean = colorOrNull(text) != null

    /**
     * The colour of a colour cover or "#RRGGBB" string; white when it holds none.
     */
    fun colorFromString(text: String?): Int = colorOrNull(text) ?: Color.WHITE

    /**
     * A stored cover text as a uri; null for none.
     */
    fun parseUri(text: String?): Uri? = text?.let { Uri.parse(it) }

    /**
     * The colour of a colour cover uri; white when it holds none.
     */
    fun colorFromUri(uri: Uri?): Int = colorFromString(uri?.toString())

    private fun colorOrNull(text: String?): Int? {
        if (text.isNullOrEmpty()) return null
        val hex = if (text.startsWith("#")) text else {
            val uri = Uri.parse(text)
            if (uri.scheme != SCHEME_COLOR) return null
            "#" + uri.authority
        }
        return try {
            Color.parseColor(hex)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The drawable a res:// or shape:// cover names; null for other covers or an unknown name.
     */
    fun resourceIdFromUri(uri: Uri?, context: Context): Int? {
        if (uri == null || (uri.scheme != SCHEME_RES && uri.scheme != SCHEME_SHAPE)) return null
        val id = context.resources.getIdentifier(uri.authority, "drawable", context.packageName)
        return if (id != 0) id else null
    }

    /**
     * Shows a cover in a drawee view: its colour, or the drawable it names. radius > 0 rounds
     * the corners; otherwise the view keeps its own rounding.
     */
    fun loadCover(view: SimpleDraweeView, uri: Uri?, radius: Float = 0f) {
        val color = colorOrNull(uri?.toString())
        val drawable = if (color != null) ColorDrawable(color)
            else resourceIdFromUri(uri, view.context)?.let { ContextCompat.getDrawable(view.context, it) }
        if (radius > 0f) view.hierarchy.roundingParams = RoundingParams.fromCornersRadius(radius)
        view.hierarchy.setPlaceholderImage(drawable)
    }
}
