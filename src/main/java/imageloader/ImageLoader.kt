package imageloader

import com.facebook.drawee.view.SimpleDraweeView

/** Shows an image resource of the app. */
fun SimpleDraweeView.loadImage(imageRes: Int) {
    setActualImageResource(imageRes)
}
