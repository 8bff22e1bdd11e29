/*
 * Fresco image view that loads a drawable resource, blurs it, and paints a translucent color over
 * the whole result. The resource and tint can come from XML attributes at construction. They can
 * also be set later through loadBackground, which builds a new image request and controller each
 * time.
 */
package com.valdavo.timelist.module.focus.sceneviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.valdavo.timelist.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor

class FocusBaseBgView : SimpleDraweeView {


    /**
     * super.process blurs the image first. Then the fill paint is drawn across the full bitmap, so
     * the tint covers every pixel.
     */
    class PaintPostprocessor(val paint: Paint, context: Context) :
        BlurPostProcessor(2, context, 2) {

        override fun process(destBitmap: Bitmap, sourceBitmap: Bitmap) {
            super.process(destBitmap, sourceBitmap)
            val canvas = Canvas(destBitmap)
            canvas.drawRect(
                0f, 0f,
                destBitmap.width.toFloat(),
                destBitmap.height.toFloat(),
                paint
            )
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {

        // Attributes are read by index, so index 0 must be the image and index 1 the tint color in
        // the FocusBaseBgView styleable. A missing attribute yields -1 in both cases.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FocusBaseBgView)

        val imageRes = ta.getResourceId(0, -1)
        val imageTintColor = ta.getColor(1, -1)

        // -1 is also opaque white (0xFFFFFFFF), so an explicit white tint counts as unset and gets
        // the default overlay instead.
        if (imageTintColor != -1) {
            loadBackground(imageRes, imageTintColor)
        } else {
            loadBackground(imageRes)
        }
        ta.recycle()
    }

    /**
     * The default tint is black at alpha 0x33, about 20% opacity (51/255), which darkens the
     * blurred image.
     */
    fun loadBackground(imageRes: Int, imageTintColor: Int = Color.parseColor("#33000000")) {
        val paint = Paint()
        paint.color = imageTintColor
        paint.style = Paint.Style.FILL
        val postprocessor = PaintPostprocessor(paint, context)

        val request: ImageRequest = ImageRequestBuilder
            .newBuilderWithResourceId(imageRes)
            .setPostprocessor(postprocessor)
            .build()

        // Passing the old controller lets Fresco reuse it when the image is replaced.
        controller = Fresco.newDraweeControllerBuilder()
            .setOldController(controller)
            .setImageRequest(request)
            .build()
    }


}
