/*
 * Wraps an optional image Uri as a Parcelable cover. The companion factories build that Uri
 * through CoverImageLoader from a color, a resource name or a resource shape name.
 */
package com.valdavo.timelist.db.entry.querymap

import android.net.Uri
import android.os.Parcelable
import app.util.CoverImageLoader
import kotlinx.parcelize.Parcelize

@Parcelize
class Cover(
    val uri: Uri?
): Parcelable {

    /**
     * Returns null instead of text when no Uri is set.
     */
    fun getUriAsString() = uri?.toString()

    companion object {
        fun createByColor(color: String): Cover {
            return Cover(CoverImageLoader.buildColorUri(color))
        }

        fun createByResourceName(resourceName: String): Cover {
            return Cover(CoverImageLoader.buildResUri(resourceName))
        }

        fun createByResourceShape(resourceName: String): Cover {
            return Cover(CoverImageLoader.buildResShapeUri(resourceName))
        }
    }
}
