package app.metadata

object ImageOrigin {
    /** Key for the origin of an image. */
    const val ORIGIN_KEY = "IMAGE_ORIGIN"
}
