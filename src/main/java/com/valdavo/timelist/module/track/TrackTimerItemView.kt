/*
 * A FrameLayout that inflates the timer item layout and binds its scene background, title and
 * duration views. It loads the configured scene image on creation. Callers then push text through
 * the setters, and they can call refreshBackground again to reapply the image.
 */
package com.valdavo.timelist.module.track

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.focus.FocusSceneConfig
import com.valdavo.timelist.module.focus.sceneviews.FocusBaseBgView

class TrackTimerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val focusSceneBg: FocusBaseBgView
    private val trackTitleView: TextView
    private val trackDurationView: TextView

    /**
     * The child views exist only after inflate, so the lookups must follow it.
     */
    init {
        inflate(context, R.layout.tl_track_timer_item_view, this)
        focusSceneBg = findViewById(R.id.focusSceneBg)
        trackTitleView = findViewById(R.id.trackTitle)
        trackDurationView = findViewById(R.id.trackDurationText)
        refreshBackground()
    }

    /**
     * Reads FocusSceneConfig on each call, so a changed scene takes effect when this is called
     * again.
     */
    fun refreshBackground() {
        focusSceneBg.loadBackground(FocusSceneConfig.getImageRes())
    }

    fun setTrackDurationText(durationText: String) {
        trackDurationView.text = durationText
    }

    fun setTrackTitle(title: String?) {
        trackTitleView.text = title
    }
}
