package com.valdavo.timelist.module.theme.setting

import android.graphics.Color
import android.net.Uri
import app.util.CoverImageLoader

/**
 * A theme the user can pick: its name, its main background (a drawable or a colour, as a cover
 * URI) and the colour of text drawn over that background.
 */
class ThemeItem(val name: String, val uri: Uri, val textColor: Int) {
    companion object {
        fun ofImage(name: String, resourceName: String, textColor: String): ThemeItem =
            ThemeItem(name, CoverImageLoader.buildResUri(resourceName), Color.parseColor(textColor))

        fun ofColor(name: String, color: String, textColor: String = "#63606F"): ThemeItem =
            ThemeItem(name, CoverImageLoader.buildColorUri(color), Color.parseColor(textColor))
    }
}
