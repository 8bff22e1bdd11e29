package binding

import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Binding adapter that shows an image from its URL (the user's avatar).
 */
object ImageBindingAdapter {

    /**
     * A null or empty URL clears the image, so the placeholder shows.
     */
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun setImageUrl(view: SimpleDraweeView, url: String?) {
        view.setImageURI(url)
    }
}
