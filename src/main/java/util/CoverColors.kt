package util

import app.util.CoverImageLoader
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid

/**
 * The colour of the cover a track duration carries (its project's); white when it holds no colour,
 * as for a project's cover colour.
 */
fun TrackDurationTid.getTrackCoverColor(): Int = CoverImageLoader.colorFromString(cover)
