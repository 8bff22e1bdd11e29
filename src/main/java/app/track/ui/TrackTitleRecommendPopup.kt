/*
 * Full-width drop-down popup that lists suggested track titles and forwards a tapped entry to an
 * outside listener. Its init block inflates the layout, finds the recommendation view, registers
 * the popup as the view's click listener and loads the first items. The view has to exist before
 * it can take either the listener or the items. Later calls to setRecommendItems2 replace the
 * list.
 */
package app.track.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import popup.BaseDropDownPopup
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.recommend.TrackTitleRecommendView

/**
 * 记录标题建议pop
 */
class TrackTitleRecommendPopup(private val context: Context?,val items: ArrayList<TrackEntry>) : BaseDropDownPopup(context),TrackTitleRecommendView.TrackTitleClickListener {
    private val recommendView:TrackTitleRecommendView
    /**
     * Optional receiver of item taps; while it is null, clicks are dropped.
     */
    var listener:TrackTitleRecommendView.TrackTitleClickListener? = null
    init {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        setContentView(View.inflate(context, R.layout.tl_track_title_recommend_pop_view, null))
        recommendView = contentView.findViewById(R.id.trackTitleRecommendView)
        recommendView.trackTitleRecommendListItemListener = this
        recommendView.setRecommendItems(items)

    }
    fun showBelow(anchor:View){
        // Drops down under anchor shifted -50 pixels horizontally, placed by top and start
        // gravity.
        showAsDropDown(anchor,-50,0,Gravity.TOP or Gravity.START)
    }

   fun setRecommendItems2(items:ArrayList<TrackEntry>){
        recommendView.setRecommendItems(items)
    }

    override fun onItemClick(view: View, item: TrackEntry?) {
        listener?.onItemClick(view, item)
    }
}
