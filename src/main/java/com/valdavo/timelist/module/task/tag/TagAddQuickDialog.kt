/*
 * Shows tags in a selectable flex layout, lets the user add, edit or delete them, and returns the
 * chosen tags through a listener. Tags chosen earlier arrive in the fragment arguments. They are
 * marked as preselected in the layout and also passed to the view model's loadTags once the
 * activity is created. Add and edit each open a child TagAddDialog2, and delete opens a
 * confirmation dialog. Each of these changes both the layout and the view model. Confirm reads the
 * selection straight from the layout and then dismisses.
 */
package com.valdavo.timelist.module.task.tag

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.TaskTagAddQuickDialogBinding
import com.valdavo.timelist.module.task.tag.TagViewModel
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseDialogFragment
import com.valdavo.timelist.common.ui.TLAlertDialog
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout

class TagAddQuickDialog : TLBaseDialogFragment() {

    companion object {
        private const val ARG_SELECTED_TAGS = "selectedTags"

        /**
         * The list, which may be null, goes into the arguments so the selectedTags getter can read
         * it back later.
         */
        fun newInstance(selectedTags: ArrayList<Tag>? = null): TagAddQuickDialog {
            val dialog = TagAddQuickDialog()
            dialog.arguments = Bundle().apply {
                putParcelableArrayList(ARG_SELECTED_TAGS, selectedTags)
            }
            return dialog
        }
    }

    interface TagsSelectedListener {
        fun onTagsSelected(tags: ArrayList<Tag>?)
    }

    /**
     * Read from the arguments on every access, so it is null whenever newInstance got no list.
     */
    private val selectedTags: ArrayList<Tag>?
        get() = arguments?.getParcelableArrayList(ARG_SELECTED_TAGS)

    /**
     * Gets the layout's selection on confirm; when it is null, confirm only dismisses the dialog.
     */
    var listener: TagsSelectedListener? = null

    private val viewModel by viewModels<TagViewModel>()
    private lateinit var mBinding: TaskTagAddQuickDialogBinding

    // Switches the tag layout between edit mode and selection mode
    private fun onEditToggleClicked(v: View) {
        // The button icon tracks the mode: the done icon while editing, the settings icon
        // otherwise.
        if (!mBinding.tagLayout.getIsEditing()) {
            mBinding.tagLayout.setEditMode(true)
            mBinding.tagSettingBtn.setImageResource(R.drawable.tag_done_ic)
        } else {
            mBinding.tagLayout.setEditMode(false)
            mBinding.tagSettingBtn.setImageResource(R.drawable.tl_tag_setting_ic)
        }
    }

    private fun onConfirmClicked(v: View) {
        // The result is whatever the layout has selected now, not the list first passed in.
        listener?.onTagsSelected(mBinding.tagLayout.selectedTags)
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun showAddTagDialog(tag: Tag? = null) {
        val dialog = TagAddDialog2()
        dialog.editTag = tag
        // A null result from the child dialog is ignored, so nothing changes.
        dialog.callback = callback@{ newTag ->
            newTag ?: return@callback
            // The new tag is inserted at position 0, and the view model stores it only when the
            // layout accepts it, so a rejected tag is never persisted.
            val res = mBinding.tagLayout.addTag(newTag, 0)
            if (res) {
                viewModel.addTag(newTag)
            }
        }
        dialog.show(childFragmentManager, "add_tag")
    }

    private fun showDeleteConfirm(tag: Tag?) {
        context ?: return
        TLAlertDialog.Builder(childFragmentManager)
            .setMessage("确定要删除标签:${tag?.name}")
            .setPositiveButton("删除") { dialog, which -> onDeleteConfirmed(tag, dialog, which) }
            .setNegativeButton("取消") { dialog, which -> onDeleteCancelled(dialog, which) }
            .show()
    }

    private fun onDeleteConfirmed(tag: Tag?, dialog: DialogInterface, which: Int) {
        // The view model drops the tag before the layout does, and both receive the same possibly
        // null tag.
        viewModel.removeTag(tag)
        mBinding.tagLayout.removeTag(tag)
        dialog.dismiss()
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showEditTagDialog(tag: Tag? = null) {
        val dialog = TagAddDialog2()
        dialog.editTag = tag
        dialog.callback = callback@{ newTag ->
            newTag ?: return@callback
            // The original tag object is overwritten with the new values, so the layout and the
            // view model both get that same updated instance.
            dialog.editTag?.update(newTag)
            mBinding.tagLayout.updateTag(dialog.editTag)
            viewModel.updateTag(dialog.editTag)
        }
        dialog.show(childFragmentManager, "add_tag")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the dialog to fill the screen width.
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TaskTagAddQuickDialogBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tagSettingBtn.setOnClickListener(this::onEditToggleClicked)
        mBinding.tagLayout.mTagListItemDeleteListener = object : TagFlexBoxLayout.TagDeleteListener {
            override fun onDelete(tag: Tag?) {
                showDeleteConfirm(tag)
            }
        }
        mBinding.tagLayout.mTagListItemEditListener = object : TagFlexBoxLayout.TagEditListener {
            override fun onEdit(tag: Tag?) {
                showEditTagDialog(tag)
            }
        }
        // Selection mode and preselected tags are set here, before onActivityCreated triggers
        // loadTags.
        mBinding.tagLayout.selectedMode = true
        mBinding.tagLayout.preSelectedTags = selectedTags
        mBinding.tagLayout.mTagListItemAddClickListener = object : TagFlexBoxLayout.TagAddClickListener {
            override fun onAddClick() {
                showAddTagDialog()
            }
        }
        mBinding.sureBtn.setOnClickListener { onConfirmClicked(it) }
        mBinding.cancelBtn.setOnClickListener { onCancelClicked(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadTags(selectedTags)
    }

}
