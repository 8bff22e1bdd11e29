/*
 * Shows a horizontal, single-choice row of date guess items and reports taps to an outer listener.
 * The constructor inflates the layout and gives the RecyclerView a horizontal LinearLayoutManager.
 * It also installs an adapter whose internal click listener first moves the checked mark to the
 * tapped item, then forwards the tap outward. setGuessItems replaces the whole list, and the view
 * holder turns each item's checked flag into the text's selected state.
 */
package com.valdavo.timelist.module.task.add

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import com.valdavo.timelist.R
import app.databinding.TaskAddDateGuessItemBinding
import app.util.GuessItem

class TaskAddDateGuessView : FrameLayout {

    /**
     * Set by the host and called after the selection has already moved, so the host sees the new
     * checked state; while null, taps only change the highlight.
     */
    var taskAddGuessListItemListener: GuessItemClickListener? = null

    interface GuessItemClickListener {
        fun onItemClick(view: View, item: GuessItem?)
    }

    private var guessListView: RecyclerView? = null

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.tl_task_add_date_guess_view, this)

        guessListView = findViewById(R.id.guessListView)
        // Horizontal and not reversed, so items run left to right in list order.
        guessListView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        guessListView?.apply {
            this.adapter = TaskAddGuessViewListAdapter(context).apply {
                mListener = object : GuessItemClickListener {
                    override fun onItemClick(view: View, item: GuessItem?) {
                        (guessListView?.adapter as TaskAddGuessViewListAdapter).updateSelection(item)
                        this@TaskAddDateGuessView.taskAddGuessListItemListener?.onItemClick(view, item)
                    }
                }
            }
        }

        // Sample items are loaded only in the layout editor preview; at runtime the list stays
        // empty until setGuessItems is called.
        if (isInEditMode) {
            setGuessItems(getTaskGuessItems())
        }
    }

    /**
     * Four fixed sample items, with only the first pre-checked.
     */
    private fun getTaskGuessItems(): ArrayList<GuessItem> {
        return arrayListOf<GuessItem>(
            GuessItem("今天").apply {
                this.checked = true
            },
            GuessItem("明天"),
            GuessItem("今天下午6点"),
            GuessItem("其它时间"),
        )
    }

    /**
     * Each item's own checked flag decides its initial highlight; if the list view was not found,
     * the safe calls make this do nothing.
     */
    fun setGuessItems(items: ArrayList<GuessItem>) {
        (guessListView?.adapter as TaskAddGuessViewListAdapter?)?.setItemsAndNotify(items)
    }

    class TaskAddGuessViewListAdapter(context: Context) : BaseListAdapter<GuessItem>(context) {

        /**
         * Matches by text, not identity. Every item whose text equals the tapped item's text
         * becomes checked and all others unchecked. Tapping the second of four items leaves only
         * that one checked; a null item unchecks all.
         */
        fun updateSelection(item: GuessItem?) {
            getItems2()?.forEach {
                val selected = it.checked
                it.checked = it.text == item?.text
            }
            // A full refresh, since both the old and the new checked rows must redraw.
            notifyDataSetChanged()
        }

        /**
         * Ids are just positions, so they change when the list is replaced.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        var mListener: GuessItemClickListener? = null
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<GuessItem> {
            val binding = TaskAddDateGuessItemBinding.inflate(getInflater(), parent, false)
            // Every row gets the same listener instance through the binding's guessDate variable.
            binding.guessDate = mListener
            return TaskAddGuessViewHolder(binding)
        }

    }

    class TaskAddGuessViewHolder(private val mBinding: TaskAddDateGuessItemBinding) :
        BaseViewHolder<GuessItem>(mBinding.root) {
        override fun bindItem(item: GuessItem?) {
            mBinding.guessModel = item
            // A null item shows as unselected.
            mBinding.guessText.isSelected = item?.checked ?: false
        }

    }
}
