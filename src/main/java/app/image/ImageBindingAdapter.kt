package app.image

import com.facebook.drawee.view.SimpleDraweeView

/**
 * Image binding adapters: a drawee view shows the image at a URL (nothing for null).
 */
object ImageBindingAdapter {

    @JvmStatic
    fun setImageUrl(view: SimpleDraweeView, url: String?) {
        view.setImageURI(url)
    }
}
