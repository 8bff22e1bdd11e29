package com.valdavo.timelist.utilities

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/**
 * Bitmaps for canvas drawing (swipe backgrounds); vector drawables are rendered at their intrinsic size.
 */
object BitmapUtils {
    @JvmStatic
    fun getBitmap(context: Context?, @DrawableRes resId: Int): Bitmap =
        AppCompatResources.getDrawable(context!!, resId)!!.toBitmap()
}
