package com.valdavo.timelist.db.entry.querymap

import android.graphics.Color

import app.util.CoverImageLoader

/**
 * Uses pCover as the colour when it is a colour string, otherwise white.
 */
val TrackTimeRecordDetail.coverColor: Int
    get() {
        if (CoverImageLoader.isColorString(pCover)) {
            return CoverImageLoader.colorFromString(pCover)
        }
        return Color.WHITE
    }
