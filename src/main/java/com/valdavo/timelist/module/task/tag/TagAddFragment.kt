/*
 * Lets a user choose tags for something: a search field filters the tag list held by TagViewModel,
 * checking a row adds that tag to the flex-box of selected tags and unchecking removes it, and
 * each row's menu edits or deletes the tag. Tags passed in the arguments preset the selection and
 * are also handed to loadTags. Add, update and remove results come back as three LiveData streams,
 * observed in onActivityCreated, which patch the adapter's items. The adapter is set in
 * onViewCreated, and those observers depend on it being there.
 */
package com.valdavo.timelist.module.task.tag

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TaskTagAddFragmentBinding
import app.databinding.TaskTagAddItemBinding
import app.ui.tags.TextChangeListener
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseFragment
import drawable.RoundedCircleDrawable as RoundedBackgroundDrawable
import com.valdavo.timelist.db.entry.Tag
import recycler.BaseListAdapter
import recycler.BaseViewHolder

/**
 * A simple [Fragment] subclass.
 * Use the [TagAddFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TagAddFragment : TLBaseFragment() {

    lateinit var mBinding: TaskTagAddFragmentBinding
    val viewModel by viewModels<TagViewModel>()
    /**
     * Read from the arguments on every access; null when there are no arguments, or when
     * newInstance was given a null list.
     */
    private val tags: ArrayList<Tag>?
        get() = arguments?.getParcelableArrayList("tags")

    /**
     * Reads the selection from the flex-box, which holds the preset tags plus any checked rows;
     * mBinding is lateinit, so this throws if called before onCreateView.
     */
    fun getSelectedTags(): ArrayList<Tag>? {
        return mBinding.tabFlexBoxLayout.tagList
    }

    /**
     * One dialog serves both cases: the create button passes the typed name with no tag, while a
     * row's Edit item passes the tag. Both listeners are attached, and either result goes to the
     * view model, whose LiveData then updates the list.
     */
    private fun showTagDialog(tagName: String = "", tag: Tag? = null) {
        val dialog = TagAddDialog()
        dialog.editTag = tag
        dialog.name = tagName
        dialog.addListener = (object : TagAddDialog.TagAddListener {
            override fun onTagAdd(tag: Tag) {
                viewModel.addTag(tag)
            }
        })
        dialog.updateListener = (object : TagAddDialog.TagUpdateListener {
            override fun onTagUpdate(tag: Tag) {
                viewModel.updateTag(tag)
            }
        })
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        dialog.show(childFragmentManager, "tag_add")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = TaskTagAddFragmentBinding.inflate(inflater, container, false)
        // Gives the layout's data bindings access to the view model.
        mBinding.tagViewModel = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners created below capture mBinding and viewModel, so row events act on this
        // fragment's current view.
        mBinding.tagListView.layoutManager = LinearLayoutManager(context)
        mBinding.tagListView.adapter =
            TagAddListAdapter(context).apply {
                checkListener = object : OnTagCheckListener {
                    override fun onChecked(tag: Tag?) {
                        mBinding.tabFlexBoxLayout.addTag(tag)
                    }

                    override fun onUnchecked(tag: Tag?) {
                        mBinding.tabFlexBoxLayout.removeTag(tag)
                    }
                }
                menuListener = object : OnTagMenuListener {
                    override fun onDelete(tag: Tag?) {
                        viewModel.removeTag(tag)
                    }

                    override fun onEdit(tag: Tag?) {
                        showTagDialog(tag = tag)
                    }
                }
            }
        // A name the view model already knows shows a toast and opens no dialog. For example,
        // typing an existing tag's name stops here.
        mBinding.createTagBtn.setOnClickListener {
            // check for duplicates
            val tagName = mBinding.tagQueryText.text.toString()
            if (viewModel.containsTagName(tagName)) {
                showToast("标签已存在!")
                return@setOnClickListener
            }
            showTagDialog(tagName)
        }
        // Every edit of the query re-filters through the view model, so the list follows the text
        // as it is typed.
        mBinding.tagQueryText.addTextChangedListener(object : TextChangeListener {
            override fun onTextUpdated(s: String?) {
                viewModel.filterTags(s)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // preset tags
        tags?.let {
            // The preset tags appear as selected before the list itself is loaded.
            mBinding.tabFlexBoxLayout.setTagList(it)
        }
        viewModel.loadTags(tags)
        // The cast holds because onViewCreated runs before onActivityCreated and has already
        // installed a TagAddListAdapter.
        viewModel.addedTags.observe(viewLifecycleOwner) {
            (mBinding.tagListView.adapter as TagAddListAdapter).addItem(it)
        }
        viewModel.updatedTags.observe(viewLifecycleOwner) {
            (mBinding.tagListView.adapter as TagAddListAdapter).updateItem(it)
        }
        viewModel.removedTags.observe(viewLifecycleOwner) {
            (mBinding.tagListView.adapter as TagAddListAdapter).removeItem(it)
        }
    }

    fun onReset2() {
    }

    fun onRefresh() {
    }

    interface OnTagCheckListener {
        fun onChecked(tag: Tag?)
        fun onUnchecked(tag: Tag?)
    }

    interface OnTagMenuListener {
        fun onDelete(tag: Tag?)
        fun onEdit(tag: Tag?)
    }

    /**
     * Holders read the listeners once, in onCreateViewHolder, so both must be set before the
     * RecyclerView creates its first row.
     */
    class TagAddListAdapter(context: Context?) : BaseListAdapter<Tag>(context) {
        var checkListener: OnTagCheckListener? = null
        var menuListener: OnTagMenuListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Tag> {
            val binding = TaskTagAddItemBinding.inflate(getInflater(), parent, false)
            return TagViewHolder(binding, checkListener, menuListener)
        }

        /**
         * New tags go to the top of the list; a null tag, or no item list, leaves it unchanged.
         */
        fun addItem(tag: Tag?) {
            tag?.apply {
                getItems2()?.add(0, tag)
            }
        }

        /**
         * The position is found with the Tag's equality. If nothing matches, indexOf gives -1 and
         * the list is left as it is.
         */
        fun updateItem(tag: Tag?) {
            tag?.apply {
                val index = getItems2()?.indexOf(tag) ?: -1
                if (index != -1) {
                    getItems2()?.set(index, tag)
                }
            }
        }

        /**
         * Removal also matches by equality, and a null tag is ignored.
         */
        fun removeItem(tag: Tag?) {
            tag?.apply {
                getItems2()?.remove(tag)
            }
        }
    }

    class TagViewHolder(
        val mBinding: TaskTagAddItemBinding,
        checkListener: OnTagCheckListener? = null,
        menuListener: OnTagMenuListener? = null
    ) : BaseViewHolder<Tag>(mBinding.root) {
        private val context = mBinding.root.context

        /**
         * The checkbox and menu handlers read mBinding.tag when the event fires, not when the
         * holder is built, so they act on whichever item is bound at that moment.
         */
        init {
            mBinding.tagCheckBox.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    checkListener?.onChecked(mBinding.tag)
                } else {
                    checkListener?.onUnchecked(mBinding.tag)
                }
            }
            mBinding.tagOp.setOnClickListener {
                val popupMenu = PopupMenu(context, it)
                popupMenu.inflate(R.menu.tl_tag_add_op)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.tagEdit -> {
                            menuListener?.onEdit(mBinding.tag)
                            true
                        }

                        R.id.tagDel -> {
                            menuListener?.onDelete(mBinding.tag)
                            true
                        }

                        else -> {
                            false
                        }
                    }
                }
                popupMenu.show()
            }
        }

        /**
         * getDimension returns pixels, which are used as the corner radii. Color.parseColor throws
         * on a string it cannot parse. An empty color leaves the text's background as it was.
         */
        override fun bindItem(item: Tag?) {
            mBinding.setTag(item)
            item?.apply {
                val context = mBinding.root.context
                val rx =
                    context.resources.getDimension(R.dimen.tag_rx)
                val ry =
                    context.resources.getDimension(R.dimen.tag_ry)
                if (!TextUtils.isEmpty(color)) {
                    mBinding.tagText.background =
                        RoundedBackgroundDrawable(
                            Color.parseColor(color),
                            rx,
                            ry
                        )
                }
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param tags tags.
         * @return A new instance of fragment TagAddFragment.
         */
        fun newInstance(tags: ArrayList<Tag?>?): TagAddFragment {
            // Stores the list under the same "tags" key that the tags getter reads back; a null
            // list is allowed.
            val args = Bundle()
            args.putParcelableArrayList("tags", tags)
            val fragment = TagAddFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
