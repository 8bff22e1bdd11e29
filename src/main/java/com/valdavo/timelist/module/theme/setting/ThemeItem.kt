package com.valdavo.timelist.module.theme.setting

import android.graphics.Color
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.util.CoverImageLoader

/**
 * A theme the user can pick: its name, its main background (a drawable or a colour, as a cover
 * URI) and the colour of text drawn over that background. Parcelable: the detail screen gets it
 * in its intent.
 */
class ThemeItem(val name: String, val uri: Uri, val textColor: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
        dest.writeInt(textColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThemeItem> {
            override fun createFromParcel(source: Parcel): ThemeItem = ThemeItem(
                source.readString() ?: "", source.readParcelable(Uri::class.java.classLoader)!!, source.readInt()
            )

            override fun newArray(size: Int): Array<ThemeItem?> = arrayOfNulls(size)
        }

        fun ofImage(name: String, resourceName: String, textColor: String): ThemeItem =
            ThemeItem(name, CoverImageLoader.buildResUri(resourceName), Color.parseColor(textColor))

        fun ofColor(name: String, color: String, textColor: String = "#63606F"): ThemeItem =
            ThemeItem(name, CoverImageLoader.buildColorUri(color), Color.parseColor(textColor))
    }
}
