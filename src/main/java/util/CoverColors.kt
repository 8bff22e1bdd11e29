package util

import app.util.CoverImageLoader
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid

/**
 * The colour of a project's colour cover; -1 (white) when the cover holds no colour.
 */
fun Project.getProjectCoverColor(): Int = CoverImageLoader.colorFromString(cover)

/**
 * The colour of the cover a track duration carries (its project's), as for getProjectCoverColor.
 */
fun TrackDurationTid.getTrackCoverColor(): Int = CoverImageLoader.colorFromString(cover)
