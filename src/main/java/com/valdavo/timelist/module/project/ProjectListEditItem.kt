/*
 * Shows an overlay with a dimmed background and one project row carrying edit, delete and archive
 * buttons. bind fills the row from a project, makes the overlay visible and shifts the row down to
 * line up with the tapped item. Each button passes the bound project to its own listener and then
 * hides the overlay. Tapping the dim area hides it without any callback. The three listeners are
 * separate nullable fields, so any of them may be left unset.
 */
package com.valdavo.timelist.module.project

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.utilities.DisplayUtils
import app.databinding.PageListEditItemBinding
import util.getProjectCoverColor

class ProjectListEditItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    var mBinding: PageListEditItemBinding
    var mItem: Project? = null

    init {
        // The binding is inflated without a parent, so the 55dp height comes only from the
        // LayoutParams given to addView.
        mBinding = PageListEditItemBinding.inflate(LayoutInflater.from(context))
        addView(
            mBinding.root,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPxDefault(55)
            )
        )
        this.setBackgroundColor(Color.parseColor("#88000000"))
        // The click listener is on the overlay itself, so a tap on the dim area around the row
        // only closes it.
        this.setOnClickListener { hideItem() }
        mBinding.editBtn.setOnClickListener { notifyEdit() }
        mBinding.deleteBtn.setOnClickListener { notifyDelete() }
        mBinding.archiveBtn.setOnClickListener { notifyArchive() }
    }

    private fun hideItem() {
        this.visibility = View.GONE
    }

    /**
     * The listener runs before the overlay hides; with no listener set the tap just hides it.
     */
    private fun notifyEdit() {
        pageItemEditClickListener?.onEditClick(mItem)
        this.visibility = View.GONE
    }

    private fun notifyDelete() {
        pageItemDeleteClickListener?.onDeleteClick(mItem)
        this.visibility = View.GONE;
    }

    private fun notifyArchive() {
        pageItemArchiveClickListener?.onArchiveClick(mItem)
        this.visibility = View.GONE;
    }

    interface PageItemEditClickListener {
        fun onEditClick(project: Project?)
    }

    interface PageItemDeleteClickListener {
        fun onDeleteClick(project: Project?)
    }

    interface PageItemArchiveClickListener {
        fun onArchiveClick(project: Project?)
    }

    var pageItemEditClickListener: PageItemEditClickListener? = null
    var pageItemDeleteClickListener: PageItemDeleteClickListener? = null
    var pageItemArchiveClickListener: PageItemArchiveClickListener? = null

    /**
     * Clears nothing on its own, so every field shown is reassigned here to avoid values left over
     * from a previous project.
     */
    fun bind(project: Project?, rect: Rect) {
        mItem = project
        this.visibility = View.VISIBLE
        // Hides the emoji view when the icon is null or empty, so the name is not preceded by a
        // blank slot.
        if (project?.icon.isNullOrEmpty()) {
            mBinding.projectEmoji.visibility = View.GONE
        } else {
            mBinding.projectEmoji.visibility = View.VISIBLE
        }
        mBinding.projectEmoji.text = project?.icon
        mBinding.pageName.text = project?.name
        mBinding.pageCover.imageTintList = ColorStateList.valueOf(
            project?.getProjectCoverColor() ?: Color.parseColor("#E1E1E1")
        )
        (mBinding.itemRoot.layoutParams as MarginLayoutParams).let {
            // Aligns the row with the tapped item: rect is in window coordinates, so the margin is
            // measured from this view's own place in the window (rect.top 400, this view at 100: 300px).
            val left = rect.top - IntArray(2).also { getLocationInWindow(it) }[1]
            // The offset goes into the top margin. It is negative when the tapped item sits above
            // this view in the window.
            it.setMargins(0, left, 0, 0)
        }
    }
}
