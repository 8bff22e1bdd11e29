/*
 * Shows a list of tags as wrapping chips inside a RecyclerView that uses a FlexboxLayoutManager,
 * with one extra entry that acts as an add button. TagListAdapter creates one holder type for tag
 * chips and one for that entry, telling them apart by name. Chip clicks go from the adapter's own
 * listener, set in init, to the host callbacks held as fields on the layout. Tags are matched by
 * name in every add, update and remove. The state shared between the layout and the chips is the
 * isChecked, isEditing and isDone flags on each Tag and the checkedTags list.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagAddItemBinding
import app.databinding.TaskDetailTagItemBinding
import decoration.ItemSpacingDecoration
import drawable.RoundedCircleDrawable as RoundedBackgroundDrawable
import logging.Logger
import graphics.color.ColorUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.querymap.TaskTagDetail
import com.valdavo.timelist.utilities.DisplayUtils
import recycler.BaseListAdapter
import recycler.BaseViewHolder

/**
 * The layout is both the view and the owner of its adapter; getTagAdapter casts adapter back to
 * TagListAdapter, so any other adapter set from outside makes every public method throw
 * ClassCastException.
 */
open class TagFlexBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Host callbacks; the adapter never calls these directly, only through the routing listeners
     * built in init.
     */
    var mTagListItemAddClickListener: TagAddClickListener? = null
    var mTagListItemEditListener: TagEditListener? = null

    var mTagListItemDeleteListener: TagDeleteListener? = null

    interface TagAddClickListener {
        fun onAddClick()
    }

    interface TagEditListener {
        fun onEdit(tag: Tag?)
    }

    interface TagDeleteListener {
        fun onDelete(tag: Tag?)
    }

    class TagListViewHolder(
        private val binding: TaskDetailTagItemBinding,
        private val withPadding: Boolean = false
    ) :
        BaseViewHolder<Tag>(binding.getRoot()) {

        /**
         * 2dp converted to pixels once per holder, used as inner padding when the list is
         * selectable.
         */
        private val padding: Int = DisplayUtils.dpToPxDefault(2)

        /**
         * Styling depends on the flags in priority order: isDone first, then isEditing, then
         * isChecked; a null tag only gets padding and binding data.
         */
        override fun bindItem(tag: Tag?) {
            super.bindItem(tag)
            binding.setItem(tag)
            binding.tagLayout.item = tag
            if (withPadding) {
                binding.tagLayout.setPadding(padding, padding, padding, padding)
            } else {
                binding.tagLayout.setPadding(0, 0, 0, 0)
            }
            val context: Context = binding.getRoot().getContext()
            val rx = context.resources.getDimension(R.dimen.tag_rx)
            val ry = context.resources.getDimension(R.dimen.tag_ry)
            val borderPadding = context.resources.getDimension(R.dimen.tag_radius_padding)

            if (tag != null) {
                // Done tags get a fixed grey text and light background regardless of their own
                // colour or checked state.
                if (tag.isDone) {
                    binding.categoryName.setTextColor(Color.parseColor("#AAAAAA"))
                    binding.categoryNameSelectedBg.background =
                        RoundedBackgroundDrawable(
                            Color.parseColor("#F8F9FA"),
                            rx, ry
                        )
                } else {
                    // In edit mode every chip shows its delete button; setEditing on the adapter
                    // flips this flag on all items at once.
                    if (tag.isEditing) {
                        binding.tagDeleteBtn.visibility = VISIBLE
                    } else {
                        binding.tagDeleteBtn.visibility = GONE
                    }

                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so a non-empty tag.color must be a valid colour string such as
                    // #RRGGBB; an empty one yields 0, which is fully transparent.
                    val tintColor = if (!TextUtils.isEmpty(tag.color)) Color.parseColor(tag.color) else 0
                    if (!TextUtils.isEmpty(tag.color)) {
                        binding.tagDeleteBtn.imageTintList =
                            ColorStateList.valueOf(tintColor)
                        binding.categoryNameSelectedBg.background =
                            RoundedBackgroundDrawable(
                                ColorUtils.applyAlpha(tintColor, 30),
                                rx, ry
                            )
                        binding.categoryName.setTextColor(tintColor)
                    }


                    // A checked chip is drawn filled in its tint with white text, but only outside
                    // edit mode so the delete button stays visible on the lighter style; with no
                    // colour the fill is 0, so the chip is transparent behind white text.
                    if (tag.isChecked && !tag.isEditing) {
                        binding.categoryName.setTextColor(Color.WHITE)
                        binding.tagLayout.setBackground(
                            RoundedBackgroundDrawable(
                                tintColor,
                                rx,
                                ry,
                                filled = true
                            )
                        )
                    } else {
                        binding.tagLayout.setBackground(ColorDrawable(Color.TRANSPARENT))
                    }
                }
            }
        }
    }


    class TagListAddViewHolder(
        private val binding: TagAddItemBinding,
        private val withPadding: Boolean
    ) : BaseViewHolder<Tag>(binding.root) {

        private val padding: Int = DisplayUtils.dpToPxDefault(2)

        /**
         * Its click handling is not set here but through binding.listener when the holder is
         * created.
         */
        override fun bindItem(tag: Tag?) {
            super.bindItem(tag)
            if (withPadding) {
                binding.tagLayout.setPadding(padding, padding, padding, padding)
            } else {
                binding.tagLayout.setPadding(0, 0, 0, 0)
            }
            binding.tag = tag
        }
    }

    interface TagItemListener {
        fun onItemClick(tag: Tag?)
    }

    class TagListAdapter(context: Context) : BaseListAdapter<Tag>(
        context
    ) {

        /**
         * Writes isEditing into every current item and rebinds all rows, so delete buttons appear
         * or vanish together.
         */
        fun setEditing(editing: Boolean = false) {
            this.editing = editing
            getItems2()?.forEach { it.isEditing = editing }
            notifyDataSetChanged()
        }

        /**
         * Changes only the adapter flag; items and visible rows stay as they are.
         */
        fun setEditingFlag(editing: Boolean) {
            this.editing = editing
        }

        private var editing = false
        var isSelectable = true
        var onItemClickListener: TagItemListener? = null
        var onDeleteListener: TagDeleteListener? = null
        var doneState = false

        init {
            setHasStableIds(true)
        }

        fun isEditing() = editing

        /**
         * Only the isDone flags and doneState change; nothing is rebound here, so rows show the
         * new state on their next bind or after the caller restyles them.
         */
        fun markAllUndone() {
            Log.e("devtag", "setUnDoneItem")
            doneState = false
            getItems2()?.forEach {
                it.isDone = doneState
            }
        }

        fun markAllDone() {
            Log.e("devtag", "setDoneItem")
            doneState = true
            getItems2()?.forEach {
                it.isDone = doneState
            }
        }

        /**
         * Returns 0 for the add entry and 1 for a tag; the !! throws if the adapter has no item
         * list yet.
         */
        override fun getItemViewType(position: Int): Int {
            // the "添加标签" entry is the add button, every other entry is a tag
            return if (getItems2()!![position].name != "添加标签") 1 else 0
        }

        /**
         * A tag's id follows its name (names are unique), so it keeps its row when others are
         * inserted or removed.
         */
        override fun getItemId(position: Int): Long {
            return getItems2()!![position].name.hashCode().toLong()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<Tag> {
            // isSelectable does two jobs here: it decides whether tag chips take clicks and
            // whether holders get the 2dp padding.
            return when (viewType) {
                0 -> {
                    val binding = TagAddItemBinding.inflate(getInflater(), parent, false)
                    binding.listener = onItemClickListener
                    return TagListAddViewHolder(binding, isSelectable)
                }
                1 -> {
                    val binding = TaskDetailTagItemBinding.inflate(getInflater(), parent, false)
                    if (isSelectable) {
                        // binding.item is read when the click happens, so it reports whichever tag
                        // the recycled row was last bound to.
                        binding.root.setOnClickListener {
                            onItemClickListener?.onItemClick(
                                binding.item
                            )
                        }
                    }
                    // The delete button is wired for every tag chip, even when clicks are off; it
                    // is only reachable while visible in edit mode.
                    binding.tagDeleteBtn.setOnClickListener {
                        onDeleteListener?.onDelete(
                            binding.item
                        )
                    }
                    return TagListViewHolder(binding, isSelectable)
                }
                else -> {
                    // Only reached for a view type other than 0 or 1, which getItemViewType here
                    // never returns.
                    val binding = TaskDetailTagItemBinding.inflate(getInflater(), parent, false)
                    TagListViewHolder(binding, false)
                }
            }
        }


    }

    /**
     * When true, clicking a tag toggles its isChecked; setEditMode sets it to the opposite of edit
     * mode.
     */
    var selectedMode = false
    var tagListItemListener: TagItemListener? = null
    var itemClick = true
    var preSelectedTags: ArrayList<Tag>? = null
    /**
     * Tags checked through addTag, setTagList or a click; kept in step with isChecked only by
     * those paths.
     */
    private val checkedTags = ArrayList<Tag>()

    private fun getTagAdapter(): TagListAdapter {
        return adapter as TagListAdapter
    }

    fun getIsEditing(): Boolean = getTagAdapter().isEditing()

    /**
     * Null when the adapter has no list; otherwise a new list, so changing it does not change the
     * adapter.
     */
    val selectedTags: ArrayList<Tag>?
        get() = getTagAdapter().getItems2()?.filter { item -> item.isChecked }?.let { ArrayList(it) }

    val tagList: ArrayList<Tag>
        get() = getTagAdapter().getItems2()?.filter {
            it.name != "添加标签"
        }?.let { ArrayList(it) } ?: ArrayList()

    /**
     * Returns true only when a new row is inserted. Example: items [A, B], addTag(C, 1) gives [A,
     * C, B] and notifyItemInserted(1); addTag(A) finds index 0, checks A, calls
     * notifyItemChanged(0) and returns false.
     */
    fun addTag(tag: Tag?, position: Int = -1): Boolean {
        if (tag != null) {
            val items = getTagAdapter().getItems2()
            if (items != null) {
                var index = items.indexOfFirst { it?.name == tag?.name }
                if (index == -1) {
                    checkedTags.add(tag)
                    if (position != -1) items.add(position, tag) else items.add(tag)
                    getTagAdapter().notifyItemInserted(items.indexOf(tag))
                    return true
                } else {
                    checkedTags.add(tag)
                    items[index]?.isChecked = true
                    getTagAdapter().notifyItemChanged(index)
                    return false
                }
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Removes only the first item whose name matches; a tag not in the list is ignored.
     */
    fun removeTag(tag: Tag?) {
        if (tag != null) {
            val items = getTagAdapter().getItems2()
            if (items != null) {
                var index = items.indexOfFirst { it?.name == tag?.name }
                if (index != -1) {
                    index = items.indexOfFirst { it?.name == tag?.name }
                    items.removeAt(index)
                    getTagAdapter().notifyItemRemoved(index)
                }
            }
        }
    }

    /**
     * Restyles the rows currently attached as child views, then flags every item so rows bound
     * later also show as done.
     */
    fun markAllDone() {
        for (c in children) {
            Logger.tag("devtag").d("setDone $c")
            if (c is TagItemView) {
                c.applyUnselectedStyle()
            }
        }
        getTagAdapter().markAllDone()
    }

    fun setEditMode(editMode: Boolean = false) {
        this.selectedMode = !editMode
        getTagAdapter().setEditing(editMode)
    }

    /**
     * A null list is treated as empty, so the adapter still receives a list.
     */
    fun setTagDetailList(list: List<TaskTagDetail>?) {
        val tagList = ArrayList<Tag>()
        list?.let {
            it.forEach {
                tagList.add(it.toTag())
            }
        }
        setTagList(tagList)
    }

    /**
     * With selectedMode on and preSelectedTags set, tags are checked by name and checkedTags is
     * rebuilt; e.g. preSelectedTags [Work] checks only the Work tag in [Work, Home]. With
     * preSelectedTags null the incoming flags are kept; outside selectedMode every tag is
     * unchecked.
     */
    fun setTagList(list: ArrayList<Tag>?) {
        if (selectedMode) {
            val tagNames: ArrayList<String?>? = preSelectedTags?.map { it.name }?.let { ArrayList(it) }
            if (tagNames != null) {
                checkedTags.clear()
                list?.forEach {
                    if (it.name != "添加标签" && tagNames.contains(it.name)) {
                        it.isChecked = true
                        checkedTags.add(it)
                    }
                }
            }
        } else {
            list?.forEach { it.isChecked = false }
        }
        getTagAdapter().setItemsAndNotify(list)
    }


    fun markAllUndone() {
        for (c in children) {
            Logger.tag("devtag").d("setDone $c")
            if (c is TagItemView) {
                c.applyTagStyle()
            }
        }
        getTagAdapter().markAllUndone()
    }

    /**
     * Replaces the item with the same name so the row rebinds with the new object; an unknown name
     * changes nothing.
     */
    fun updateTag(tag: Tag?) {
        if (tag != null) {
            val items = getTagAdapter().getItems2()
            if (items != null) {
                val index = items.indexOfFirst { it?.name == tag?.name }
                if (index != -1) {
                    items[index] = tag
                    getTagAdapter().notifyItemChanged(index)
                }
            }
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlexBoxLayout)
        // Index 0 of the TagFlexBoxLayout styleable is the clickable switch, defaulting to true;
        // it must be read before the adapter is built because isSelectable only takes effect when
        // holders are created.
        itemClick = typedArray.getBoolean(0, true)
        typedArray.recycle()
        // suppressLayout(true) makes RecyclerView defer layout requests and ignore scroll calls
        // while suppressed.
        suppressLayout(true)
        // With no item animator, notifyDataSetChanged and the insert, change and remove
        // notifications apply without animation.
        itemAnimator = null
        layoutManager = FlexboxLayoutManager(context)
        val tagListAdapter = TagListAdapter(context)
        tagListAdapter.isSelectable = itemClick
        // Routes chip clicks: the add entry goes to the add callback; any other tag goes first to
        // tagListItemListener, then in edit mode to the edit callback and stops, else toggles its
        // selection when selectedMode is on.
        tagListAdapter.onItemClickListener = object : TagItemListener {
            override fun onItemClick(tag: Tag?) {
                if (tag?.name == "添加标签") {
                    mTagListItemAddClickListener?.onAddClick()
                } else {
                    tagListItemListener?.onItemClick(tag)
                    if (tag?.isEditing == true) {
                        mTagListItemEditListener?.onEdit(tag)
                        return
                    }
                    if (selectedMode) {
                        if (tag != null) {
                            tag.isChecked = !tag.isChecked
                        }
                        if (tag != null && tag.isChecked) {
                            checkedTags.add(tag)
                        } else {
                            checkedTags.remove(tag)
                        }
                        // Rebinds every row so the toggled chip switches between its filled and
                        // outlined style.
                        tagListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        tagListAdapter.onDeleteListener = object : TagDeleteListener {
            override fun onDelete(tag: Tag?) {
                mTagListItemDeleteListener?.onDelete(tag)
            }
        }

        adapter = tagListAdapter
        // The spacing decoration is added on a later message-loop pass, not during construction.
        post { addItemDecoration(ItemSpacingDecoration()) }
    }
}
