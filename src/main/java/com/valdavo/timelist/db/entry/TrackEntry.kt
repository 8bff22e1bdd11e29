package com.valdavo.timelist.db.entry

import android.graphics.Color

import app.util.CoverImageLoader

/**
 * Uses pCover as the colour when it is a colour string, otherwise white.
 */
val TrackEntry.coverColor: Int
    get() {
        if (CoverImageLoader.isColorString(pCover)) {
            return CoverImageLoader.colorFromString(pCover)
        }
        return Color.WHITE
    }
