package util

import android.net.Uri
import app.util.CoverImageLoader
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.valdavo.timelist.db.entry.Project

/**
 * Shows a project's cover in a drawee view as a round patch of its colour (or the drawable it
 * names).
 */
fun loadProjectCover(project: Project, coverView: SimpleDraweeView) {
    coverView.hierarchy.roundingParams = RoundingParams.asCircle()
    CoverImageLoader.loadCover(coverView, project.cover?.let(Uri::parse))
}
