/*
 * Shows a titled block of cover images in a four-column grid and passes taps on a cover out to one
 * listener. The constructor inflates the layout, sets up the grid with spacing, and installs a
 * TaskCoverListAdapter. That adapter's click callback forwards to whatever listener this view
 * holds at the moment of the tap. Callers supply data through setCovers and may replace the XML
 * title with setTitle. Each CoverViewHolder rounds its image's corners, loads the cover's uri, and
 * reports the cover it last bound when clicked.
 */
package com.valdavo.timelist.module.task.cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CoverImageLoader
import app.databinding.TaskCoverGroupItemBinding
import com.facebook.drawee.generic.RoundingParams
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.Cover
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import recycler.GridSpacingDecoration

class TaskCoverGroupLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val coverList: RecyclerView

    private val coverWidth = resources.getDimensionPixelSize(R.dimen.task_cover_width)
    private val coverHeight = resources.getDimensionPixelSize(R.dimen.task_cover_height)
    private val dividerHeight = resources.getDimensionPixelSize(R.dimen.task_cover_divider_height)

    private var onCoverClicked: OnTaskCoverItemClickListener? = null

    /**
     * Backed by a private field. It can be set at any time after construction, because the
     * adapter's callback reads it on each click rather than capturing it at setup.
     */
    var onTaskCoverItemClickListener: OnTaskCoverItemClickListener?
        get() = onCoverClicked
        set(value) {
            onCoverClicked = value
        }

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.tl_task_cover_group_layout, this)
        titleView = findViewById(R.id.groupTitle)
        coverList = findViewById(R.id.groupCoverLayout)
        var gridLayoutManager = GridLayoutManager(context, 4)
        // Lets the grid measure its height from its rows, so it can size to its content inside
        // this vertical layout.
        gridLayoutManager.isAutoMeasureEnabled = true
        coverList.layoutManager = gridLayoutManager
        coverList.addItemDecoration(GridSpacingDecoration(dividerHeight))
        val adapter = TaskCoverListAdapter(context)
        // The adapter gets one fixed forwarding object, so replacing the outer listener later
        // needs no change to the adapter or its holders.
        adapter.itemClickListener = object : OnTaskCoverItemClickListener {
            override fun onCoverClick(cover: Cover?) {
                onTaskCoverItemClickListener?.onCoverClick(cover)
            }
        }
        coverList.adapter = adapter
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Reads index 0 of the styleable as the title; without that attribute the text view keeps
        // its inflated text. recycle returns the TypedArray and must come after the read.
        context.obtainStyledAttributes(attrs, R.styleable.TaskCoverGroupLayout).apply {
            getString(0)?.let { setTitle(it) }
            recycle()
        }
    }

    /**
     * Casts to TaskCoverListAdapter, so this works only while the adapter installed in init is
     * still the one set on the list.
     */
    fun setCovers(covers: ArrayList<Cover>?) {
        (coverList.adapter as TaskCoverListAdapter).setItems2(covers)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    class TaskCoverListAdapter(context: Context?) : BaseListAdapter<Cover>(context) {

        var itemClickListener: OnTaskCoverItemClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Cover> {
            val binding = TaskCoverGroupItemBinding.inflate(getInflater(), parent, false)
            return CoverViewHolder(binding, itemClickListener)
        }
    }

    class CoverViewHolder(val mBinding: TaskCoverGroupItemBinding, itemClickListener: OnTaskCoverItemClickListener?) : BaseViewHolder<Cover>(mBinding.root) {

        private val radius = mBinding.root.resources.getDimension(R.dimen.task_cover_radius)

        init {
            // Reads the binding's cover at tap time, so a recycled holder reports the item it was
            // last bound to, not the one it was created for.
            mBinding.root.setOnClickListener {
                itemClickListener?.onCoverClick(mBinding.cover)
            }
        }

        override fun bindItem(item: Cover?) {
            mBinding.cover = item
            // A null item only clears the binding's cover; no image load is started for it.
            if (item != null) {
                val draweeView = mBinding.coverImg
                // The same radius rounds the drawee hierarchy and is also passed to the loader.
                val roundingParams = RoundingParams.fromCornersRadius(radius)
                draweeView.hierarchy.setRoundingParams(roundingParams)
                CoverImageLoader.loadCover(draweeView, item.uri, radius)
            }
        }
    }

    interface OnTaskCoverItemClickListener {
        fun onCoverClick(cover: Cover?)
    }
}
