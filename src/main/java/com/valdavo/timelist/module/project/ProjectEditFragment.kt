/*
 * Edits one Project passed in under the argument key "page". It shows the project through a
 * data-bound layout and keeps the chosen cover color, and saveProject writes the name and cover
 * back through ProjectEditViewModel. Archive and delete each ask for confirmation in a dialog
 * before calling the view model. When nameText or messageText emits, the hosting activity finishes
 * with RESULT_OK. mBinding exists only after onCreateView, so onViewCreated, onActivityCreated and
 * saveProject all need the view to have been created first.
 */
package com.valdavo.timelist.module.project

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.common.ui.TLAlertDialog
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorLayout
import com.valdavo.timelist.db.entry.Project
import app.databinding.PageEditFragmentBinding
import project.ProjectEditViewModel
import app.util.CoverImageLoader

class ProjectEditFragment : TLBaseFragment() {

    lateinit var mBinding: PageEditFragmentBinding
    val viewModel by viewModels<ProjectEditViewModel>()

    /**
     * Reads the arguments on every access, so it is null when the fragment was built without
     * arguments or with a null project.
     */
    private val project get() = arguments?.getParcelable<Project>("page")

    fun onArchiveClick() {
        val projectToDelete = project
        showArchiveDialog(projectToDelete)
    }

    fun onDeleteClick() {
        val projectToDelete = project

        showDeleteDialog(projectToDelete)
    }

    private val editActivity get() = activity as ProjectEditActivity?

    private fun showArchiveDialog(project: Project?) {
        TLAlertDialog.Builder(childFragmentManager)
            .setMessage("归档后，清单存放在：清单管理-》已归档列表，归档的清单不再显示在清单侧滑菜单中，但是统计图表中的数据依然会包含归档清单。")
            .setPositiveButton("确定") { dialog, which ->
                viewModel.archive(this.project)
            }
            .setNegativeButton("取消") { dialog, which ->

            }
            .show()

    }

    private fun showDeleteDialog(project: Project?) {
        TLAlertDialog.Builder(childFragmentManager)
            .setMessage("确定要删除清单吗？清单中所有任务也会同时被删除！")
            .setPositiveButton("确定") { dialog, which ->
                viewModel.deleteProject(project)
            }
            .setNegativeButton("取消") { dialog, which ->

            }
            .show()
    }

    companion object {

        /**
         * Stores the project under "page", the key the project getter reads back; a null project
         * is stored as null and makes every later project access null.
         */
        fun newInstance(project: Project?): ProjectEditFragment {
            val fragment = ProjectEditFragment()
            val args = Bundle()
            args.putParcelable("page", project)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The project is bound before the cover is read below, because the color preselection
        // reads mBinding.project rather than the arguments.
        mBinding.project = project
        // Either result closes the editor with RESULT_OK
        viewModel.nameText.observe(this.viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        viewModel.messageText.observe(this.viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        // A null cover skips preselection; otherwise the stored cover string is parsed as a Uri
        // and normalized before the selector's color is set from it.
        mBinding.project?.cover?.let {
            mBinding.colorSelectorLayout.setSelectedColor(CoverImageLoader.normalizeColorUri(Uri.parse(it)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = PageEditFragmentBinding.inflate(inflater, container, false)
        mBinding.pageEditViewModel = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.colorSelectorLayout.setOnColorSelectorListener(object :
            ColorSelectorLayout.OnColorSelectorListener {
            override fun onColorSelected(color: String?) {
                // The bound project's cover is updated so the layout reflects the pick, and the
                // raw color is kept in currentName so saveProject can rebuild the cover from it.
                mBinding.project?.cover = CoverImageLoader.buildColorUri(color).toString()
                viewModel.currentName = color
            }

        })
    }

    /**
     * A blank title keeps the old name, and an empty currentName (no color picked) keeps the old
     * cover. For example, a blank title with a picked color changes only the cover. A null project
     * still reaches updateProject and is returned as null.
     */
    fun saveProject(): Project? {
        val project = project
        val name = mBinding.pageTitleEdit.text.toString()
        if (!TextUtils.isEmpty(name) && project != null) {
            project.name = name
        }
        if (!TextUtils.isEmpty(viewModel.currentName)){
            CoverImageLoader.buildColorUri(viewModel.currentName)
            project?.cover = CoverImageLoader.buildColorUri(viewModel.currentName).toString()
        }
        viewModel.updateProject(project)
        return project
    }
}
