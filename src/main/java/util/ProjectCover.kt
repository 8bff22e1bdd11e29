package util

import app.util.CoverImageLoader
import com.valdavo.timelist.db.entry.Project

/**
 * The colour of a project's cover (a color:// cover or "#RRGGBB"); white for any other cover.
 */
fun Project.getProjectCoverColor(): Int = CoverImageLoader.colorFromString(cover)

/**
 * The cover colour as "#RRGGBB".
 */
fun Project.getProjectCoverHex(): String = String.format("#%06X", 0xFFFFFF and getProjectCoverColor())
