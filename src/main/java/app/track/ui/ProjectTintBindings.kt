/*
 * Data binding adapter for the setPageColor attribute that tints an image with the project's cover
 * color.
 */
package app.track.ui

import android.content.res.ColorStateList
import androidx.databinding.BindingAdapter
import util.getProjectCoverColor
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.theme.TLImageView

object ProjectTintBindings {
    @BindingAdapter("setPageColor")
    @JvmStatic
    fun applyProjectTint(imageView: TLImageView, project: Project?) {
        if (project != null) {
            val color = project.getProjectCoverColor()
            // A null project or a color of 0 leaves the image's existing tint unchanged.
            if (color != 0) {
                imageView.imageTintList = ColorStateList.valueOf(color)
            }
        }
    }
}
