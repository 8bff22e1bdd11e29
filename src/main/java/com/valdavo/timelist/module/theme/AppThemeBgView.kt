/*
 * Image view that paints the current theme background onto itself and paints it again whenever the
 * theme reloads; setThemeMainBg shows a given background on demand instead. When built from XML,
 * it can also round its top corners, controlled by a boolean attribute.
 */
package com.valdavo.timelist.module.theme

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import theming.ThemeAware

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.valdavo.timelist.R
import com.valdavo.timelist.theme.ThemeManager
import com.valdavo.timelist.utilities.DisplayUtils

class AppThemeBgView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr), ThemeAware {
    val paint = Paint()

    init {
        paint.color = Color.parseColor("#FFFFFF")
        paint.style = Paint.Style.FILL
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.AppThemeBgView)
            val topRadius = a.getBoolean(0, false)
            a.getBoolean(1, false)
            // The main background is applied only when the view is built with attributes.
            // reloadTheme applies it again later.
            ThemeManager.applyCurrentBackground(this)
            // topRadius comes from styleable index 0 and defaults to false, so rounding happens
            // only when the attribute is set.
            if (topRadius) {
                applyCornerRounding()
            }
            a.recycle()
        }
    }

    private fun applyCornerRounding() {
        // Radii run top-left, top-right, bottom-right, bottom-left, so only the two top corners
        // get 8 dp and the bottom stays square.
        val topCorner = RoundingParams.fromCornersRadii(
                DisplayUtils.dpToPxDefault(8).toFloat(), DisplayUtils.dpToPxDefault(8).toFloat(), 0f, 0f
        )
        hierarchy.setRoundingParams(topCorner)
    }

    override fun reloadTheme() {
        ThemeManager.applyCurrentBackground(this)
    }

    fun setThemeMainBg(mainBg: String?) {
        ThemeManager.applyBackground(this, mainBg)
    }
}
