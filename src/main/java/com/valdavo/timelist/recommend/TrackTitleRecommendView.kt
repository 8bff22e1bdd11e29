/*
 * A wrapping list of TrackEntry title suggestions that hides itself when empty and selects entries
 * by title. The init block inflates the recommend layout, lays rows out with FlexboxLayoutManager
 * and attaches an adapter whose inner listener marks the clicked title before forwarding the click
 * to trackTitleRecommendListItemListener. Callers fill the list with setRecommendItems, add to its
 * front with prependEntry, and set the selection from outside with clearSelection or
 * setSelectedTitle, which also scrolls to the match. Each holder colours its cover and name from
 * the entry's cover URI.
 */
package com.valdavo.timelist.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrackTitleRecommendItemBinding
import com.facebook.drawee.drawable.RoundedColorDrawable
import com.google.android.flexbox.FlexboxLayoutManager
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.utilities.AppContext
import app.util.CoverImageLoader
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class TrackTitleRecommendView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private var recyclerView: RecyclerView? = null

    var trackTitleRecommendListItemListener: TrackTitleClickListener? = null

    init {
        inflate(context, R.layout.tl_task_add_recommend_view, this)

        recyclerView = findViewById(R.id.recommendListView)
        recyclerView?.let {
            it.layoutManager = FlexboxLayoutManager(context)
        }

        recyclerView?.let {
            it.adapter = TaskAddRecommendViewListAdapter(context).apply {
                // Marks the clicked entry as selected, then forwards the click
                mListener = object : TrackTitleClickListener {
                    override fun onItemClick(view: View, entry: TrackEntry?) {
                        (recyclerView?.adapter as TaskAddRecommendViewListAdapter).selectEntry(entry)
                        this@TrackTitleRecommendView.trackTitleRecommendListItemListener?.onItemClick(view, entry)
                    }
                }
            }
        }
    }

    fun setRecommendItems(items: ArrayList<TrackEntry>) {
        // An empty list sets GONE and a non-empty one VISIBLE, and this happens even when there is
        // no adapter to take the items.
        visibility = if (items.any()) View.VISIBLE else View.GONE
        recommendAdapter?.setItemsAndNotify(items)
    }

    private val recommendAdapter: TaskAddRecommendViewListAdapter?
        get() {
            return recyclerView?.adapter as TaskAddRecommendViewListAdapter?
        }

    fun prependEntry(trackEntry: TrackEntry) {
        // Inserts into the adapter's own list at index 0 and redraws all rows; visibility is not
        // updated here.
        recommendAdapter?.getItems2()?.add(0, trackEntry)
        recommendAdapter?.notifyDataSetChanged()
    }

    fun clearSelection() {
        recommendAdapter?.deselectAll()
    }

    fun setSelectedTitle(title: String?) {
        // The result is null when there is no adapter and -1 when no entry has the title; neither
        // case scrolls, though with -1 every entry has still been deselected.
        val position = recommendAdapter?.selectByTitle(title)

        position?.let {
            if (it != -1) {
                recyclerView?.smoothScrollToPosition(it)
            }
        }
    }

    class TaskAddRecommendViewListAdapter(context: Context) : BaseListAdapter<TrackEntry>(context) {
        var mListener: TrackTitleClickListener? = null

        init {
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TrackEntry> {
            val binding = TrackTitleRecommendItemBinding.inflate(getInflater(), parent, false)
            // suggestion is the binding's click handler, taken from mListener when the holder is
            // created.
            binding.suggestion = mListener

            return TrackTitleViewHolder(binding)
        }

        fun selectEntry(entry: TrackEntry?) {
            getItems2()?.forEach { it.isSelected = it.title == entry?.title }
            notifyDataSetChanged()
        }

        fun deselectAll() {
            getItems2()?.forEach { it.isSelected = false }
            notifyDataSetChanged()
        }

        // Selects the entries with the given title; returns the last selected position or -1
        fun selectByTitle(title: String?): Int {
            // For titles X, Y, X and title X, positions 0 and 2 are selected and 2 is returned;
            // all other entries are cleared.
            var selectedPos = -1
            getItems2()?.forEachIndexed { index, entry ->
                entry.isSelected = entry.title == title
                if (entry.isSelected) {
                    selectedPos = index
                }
            }
            notifyDataSetChanged()
            return selectedPos
        }
    }

    class TrackTitleViewHolder(private val mBinding: TrackTitleRecommendItemBinding)
        : BaseViewHolder<TrackEntry>(mBinding.root) {

        /**
         * Read once per holder from the app's resources rather than from the parent view's
         * context.
         */
        val cornerRadius: Float = AppContext.get().resources.getDimension(R.dimen.task_cover_radius)

        override fun bindItem(item: TrackEntry?) {
            mBinding.trackEntry = item
            // One colour derived from the cover URI fills the rounded background and tints the
            // name text; a null entry passes a null cover to parseUri.
            val color = CoverImageLoader.colorFromUri(CoverImageLoader.parseUri(item?.pCover))
            val coverDrawable = RoundedColorDrawable(cornerRadius, color)
            mBinding.coverView.background = coverDrawable
            mBinding.nameView.setTextColor(color)
            mBinding.guessItem.isSelected = item?.isSelected ?: false
        }
    }

    interface TrackTitleClickListener {
        fun onItemClick(view: View, entry: TrackEntry?)
    }
}
