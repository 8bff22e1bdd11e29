/*
 * Shows the projects held by ProjectListViewModel in a drag-sortable RecyclerView and keeps that
 * list current. Swipe-to-refresh, a successful return for request 202, each messageText change and
 * the first start all call reloadProjects, and each nameText change stops the refresh spinner.
 * Dragging reorders the adapter's backing list in place, and dropping renumbers each project's
 * orderId. isChecked then passes that ordered list to moveProjects. Tapping a row opens
 * ProjectAddDialog, whose result goes to addProject.
 */
package com.valdavo.timelist.module.project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.databinding.PageManagerFragmentBinding
import app.databinding.PageManagerListItemBinding

import util.loadProjectCover

import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.utilities.DisplayUtils

import project.ProjectListViewModel

import recycler.BaseListAdapter
import recycler.BaseViewHolder

import logging.Logger


class ProjectManagerFragment : TLBaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun create(): ProjectManagerFragment {
            return ProjectManagerFragment()
        }
    }

    interface OnProjectSelectedListener {
        fun onProjectSelected(project: Project?)
    }

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PageManagerFragmentBinding

    private val viewModel: ProjectListViewModel by viewModels()

    /**
     * The emitted value is ignored, so every nameText change, null included, simply ends the
     * refresh animation.
     */
    private fun hideRefreshing(s: String?) {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun reloadProjects(s: String?) {
        viewModel.reloadProjects()
    }

    override fun isChecked(): Boolean {
        // The cast relies on the PageListAdapter installed in onViewCreated, and the list reflects
        // any drags made so far.
        viewModel.moveProjects((binding.pageListView.adapter as PageListAdapter).getItems2())
        return super.isChecked()
    }

    fun refresh() {
        viewModel.reloadProjects()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callbacks never touch a dead binding.
        viewModel.nameText.observe(viewLifecycleOwner, ::hideRefreshing)
        viewModel.messageText.observe(viewLifecycleOwner, ::reloadProjects)
        viewModel.reloadProjects()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            viewModel.reloadProjects()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageManagerFragmentBinding.inflate(inflater, container, false)
        binding.pageManagerViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        val pageListAdapter = PageListAdapter(context)
        pageListAdapter.clickListener = object : OnProjectClickListener {

            override fun onProjectClick(project: Project?) {
                // The lambda's project is the dialog's result and shadows the tapped one, so only
                // the dialog's value reaches addProject.
                ProjectAddDialog.show(childFragmentManager, project) { project ->
                    viewModel.addProject(project)
                }
            }
        }
        pageListAdapter.moveListener = object : OnPageMoveListener {
            override fun onPageItemMove(fromPosition: Int, toPosition: Int) {
                Logger.tag("tl_dev").log("onPageItemMove fromPosition=$fromPosition toPosition=$toPosition")
                // Items higher in the list get the larger order ids
                val maxOrderId = pageListAdapter.getItems2()?.lastIndex ?: 0
                pageListAdapter.getItems2()?.forEachIndexed { index, project ->
                    project.orderId = maxOrderId - index
                }
            }
        }
        // The adapter is the callback's listener, so ItemTouchHelper drag events arrive in its
        // onMove, onSelectedChanged and onClearView.
        val callback = ItemMoveCallback()
        callback.listener = pageListAdapter
        val touchHelper = ItemTouchHelper(callback)

        binding.pageListView.layoutManager = LinearLayoutManager(context)
        binding.pageListView.adapter = pageListAdapter
        touchHelper.attachToRecyclerView(binding.pageListView)
    }

    override fun onRefresh() {
        viewModel.reloadProjects()
    }

    interface OnPageMoveListener {
        fun onPageItemMove(fromPosition: Int, toPosition: Int)
    }

    interface OnProjectClickListener {
        fun onProjectClick(project: Project?)
    }

    class PageListAdapter(context: Context?) : BaseListAdapter<Project>(context), ItemMoveCallback.Listener {

        var clickListener: OnProjectClickListener? = null
        var moveListener: OnPageMoveListener? = null
        /**
         * -1 marks that no drag is in progress, and onClearView resets both fields to it.
         */
        private var dragFrom: Int = -1
        private var dragTo: Int = -1

        val selectedViews = ArrayList<View>()

        /**
         * One drag fires onMove once per slot crossed, so moving A in [A, B, C] from 0 to 2 calls
         * 0→1 and then 1→2. removeAt then add gives [B, A, C] and then [B, C, A].
         */
        override fun onMove(fromPosition: Int, toPosition: Int) {
            // Only the first step sets dragFrom, so the example above ends with dragFrom 0 and
            // dragTo 2.
            if (dragFrom == -1) {
                dragFrom = fromPosition
            }
            dragTo = toPosition
            // Each step moves the item in the backing list as well as its view.
            getItems2()?.let { it.add(toPosition, it.removeAt(fromPosition)) }
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onSwiped(position: Int) {

        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Only a drag or swipe start marks the new row as the single selected view; the idle
            // case is handled by onClearView.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                val itemView = viewHolder?.itemView
                if (itemView != null) {
                    for (selectedView in selectedViews) {
                        selectedView.isSelected = false
                    }
                    selectedViews.clear()
                    itemView.isSelected = true
                    selectedViews.add(itemView)

                }

            }
        }

        override fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            viewHolder.itemView.isSelected = false
            for (selectedView in selectedViews) {
                selectedView.isSelected = false
            }
            selectedViews.clear()

            // The backing list was already reordered step by step in onMove.
            moveListener?.onPageItemMove(dragFrom, dragTo)
            // The reset lets the next drag record its own starting position.
            dragFrom = -1
            dragTo = -1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Project> {
            val binding = PageManagerListItemBinding.inflate(getInflater(), parent, false)
            return ProjectViewHolder(binding, clickListener)
        }


    }

    class ProjectViewHolder(binding: PageManagerListItemBinding, clickListener: OnProjectClickListener? = null) : BaseViewHolder<Project>(binding.root) {
        private val binding = binding
        val coverWidth = DisplayUtils.dpToPxDefault(27)
        val coverHeight = DisplayUtils.dpToPxDefault(27)

        init {

            // binding.project is read at click time, so a recycled holder reports the project it
            // was last bound to.
            binding.root.setOnClickListener {
                clickListener?.onProjectClick(binding.project)
            }
        }

        /**
         * A null project clears the binding's project and skips loading a cover.
         */
        override fun bindItem(t: Project?) {
            binding.setProject(t)
            t?.let {
                loadProjectCover(project = t, coverView = binding.pageCover)
            }
        }

    }

}
