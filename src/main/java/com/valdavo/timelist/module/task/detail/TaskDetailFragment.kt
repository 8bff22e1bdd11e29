package com.valdavo.timelist.module.task.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.databinding.TlTaskDetailFragBinding
import com.valdavo.timelist.utilities.DisplayUtils
import com.valdavo.timelist.utilities.KeyboardUtils
import app.keyboard.SoftKeyboardListener
import logging.Logger
import subtask.OnSubTaskItemClickListener

/**
 * 任务详情页面
 */
class TaskDetailFragment : BaseTaskFragment<TlTaskDetailFragBinding>() {

    override val viewModel: TaskDetailViewModel by viewModels()
    override val taskNameEditText: TLEditText
        get() = binding.taskTitleName
    override val ribbonLayout: TaskDetailRibbonLayout
        get() = binding.ribbonLayout
    override val taskCoverView: TaskDetailCoverView
        get() = binding.taskCoverView
    override val bottomLayout: LinearLayout
        get() = binding.bottomLayout

    // 弹出软键盘的监听
    private val softKeyboardCallback by lazy { SoftKeyboardCallback(this) }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TlTaskDetailFragBinding =
        TlTaskDetailFragBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()

    }

    override fun initListener() {
        setOnBackPressedListener {
            // Without a window token the view is detached, so a back press does neither step.
            if (view?.windowToken != null) {
                KeyboardUtils.closeKeyboard(this)
                activity?.onBackPressed()
            }
        }

        // Records the root's bottom once, after the first layout, before any keyboard shrinks it.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            BottomLayoutListener(softKeyboardCallback, this)
        )

        KeyboardUtils.registerSoftKeyboardListener(requireActivity(), viewLifecycleOwner,
            softKeyboardCallback
        )
        super.initListener()
    }

    private fun initToolbar() {
        binding.titleLayout.setOnTitleRightClickListener(
            TitleRightClickListener(
                binding.titleLayout,
                this
            )
        )
    }

    private fun onCoverEditClick() {
        if (KeyboardUtils.isKeyboardShown(requireActivity())) {
            KeyboardUtils.closeKeyboard(activity)
            // Waits 200 ms so the keyboard can close before the cover page opens. With no keyboard
            // shown it navigates at once.
            binding.root.postDelayed(
                {
                    findNavController()
                        .navigate(R.id.action_taskDetailFragment_to_taskCoverFragment)
                },
                200
            )
        } else {
            findNavController()
                .navigate(R.id.action_taskDetailFragment_to_taskCoverFragment)
        }
    }

    private fun showPriorityFromToolbar() {
        if (KeyboardUtils.isKeyboardShown(requireActivity())) {
            KeyboardUtils.closeKeyboard(activity)
            // Same 200 ms wait as the cover edit, here before opening the priority chooser.
            binding.root.postDelayed(
                {
                    getFocusedView()
                    findNavController()
                        .navigate(R.id.action_taskDetailFragment_to_choosePriorityFragment)
                },
                200
            )
        } else {
            findNavController()
                .navigate(R.id.action_taskDetailFragment_to_choosePriorityFragment)
        }
    }

    /**
     * Clears focus on the currently focused view after 100 ms. An IllegalStateException is
     * swallowed, so a detached fragment does nothing.
     */
    private fun clearFocusFromBlank() {
        try {
            val view = activity?.currentFocus
            view?.postDelayed(
                {
                    view.clearFocus()
                },
                (100).toLong()
            )
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Returns the focused view if it is a TLEditText, otherwise taskTitleName looked up inside it.
     * Returns null when nothing has focus or the lookup throws IllegalStateException.
     */
    private fun getFocusedView(): View? {
        try {
            val view = activity?.window?.decorView?.findFocus()
            Logger.tag("hanmeimei").log("onSoftKeyboardShow getFocusedView view = $view")
            return if (view is TLEditText) {
                view
            } else {
                view?.findViewById<View>(R.id.taskTitleName)
            }
        } catch (e: IllegalStateException) {
        }
        return null
    }

    fun saveTask(){

    }

    fun showDeleteConfirm(){

    }

    fun reloadTask(){

    }

    // 不处理子任务的点击
    class EmptySubTaskItemClickListener : OnSubTaskItemClickListener {
        override fun onItemClick() {
        }
    }

    /**
     * A new menu with fresh handlers is built on every tap of the right toolbar icon.
     */
    class TitleRightClickListener internal constructor(
        private val layout: TLToolBarLayout,
        private val fragment: TaskDetailFragment
    ) : TLToolBarLayout.OnTitleRightClickListener {

        override fun onRightClick() {
            val view: View = layout.titleRightIc
            val menu = TaskDetailMoreMenu(fragment.context)
            menu.coverListener =
                CoverClickHandler(fragment)
            menu.deleteListener =
                DeleteClickHandler(fragment)
            menu.moveListener =
                MoveClickHandler(fragment)
            menu.archiveListener =
                ArchiveClickHandler(fragment)
            menu.priorityListener =
                PriorityClickHandler(
                    fragment
                )
            menu.showAtAnchor(view)
        }

        class CoverClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnCoverClickListener {
            override fun onCoverClick() {
                fragment.onCoverEditClick()
            }

        }

        class DeleteClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnDeleteClickListener {
            override fun onDeleteClick() {
                fragment.showDeleteConfirm()
            }
        }

        class MoveClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnMoveClickListener {
            override fun onMoveClick() {
                fragment.saveTask()
            }
        }

        class ArchiveClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnArchiveClickListener {
            override fun onArchiveClick() {
                fragment.reloadTask()
            }
        }

        class PriorityClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnPriorityClickListener {
            override fun onPriorityClick() {
                fragment.showPriorityFromToolbar()
            }
        }

    }

    internal class BottomLayoutListener(
        private val softKeyboardCallback: SoftKeyboardCallback,
        private val fragment: TaskDetailFragment
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Runs once: the listener removes itself after storing the value.
         */
        override fun onGlobalLayout() {
            softKeyboardCallback.threshold = fragment.binding.root.bottom
            fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * When the keyboard shows, the bottom bar appears and the focused field is scrolled clear of
     * it.
     */
    internal class SoftKeyboardCallback(private val fragment: TaskDetailFragment) :
        SoftKeyboardListener() {
        override fun onKeyboardShown() {
            fragment.binding.bottomLayout.visibility = View.VISIBLE
            // The 250 ms delay gives the layout time to settle before positions are measured.
            fragment.binding.scrollView.postDelayed({
                val focusView = fragment.getFocusedView()
                // Nothing to scroll when no view has focus.
                if (focusView == null) return@postDelayed
                val rect = Rect()
                focusView.getGlobalVisibleRect(rect)

                val rootRect = Rect()
                fragment.binding.root.getGlobalVisibleRect(rootRect)

                Logger.tag("hanmeimei").log("onSoftKeyboardShow focusView rect = $rect")
                Logger.tag("hanmeimei").log("onSoftKeyboardShow mBinding.root rootRect = $rootRect")
                val viewHeight = focusView.height
                // The field's height plus 3 dp is the room it needs below it.
                val threshold = viewHeight + DisplayUtils.dpToPxDefault(3)
                Logger.tag("hanmeimei").log("onSoftKeyboardShow viewHeight = $viewHeight")
                // Example: root bottom 2000, field bottom 1900 and 45 dp as 135 px give -35. A 100
                // px field with 3 dp as 9 px gives a threshold of 109, so the scroll is 109 -
                // (-35) = 144 px.
                val remainDistanceFromFocusView =
                    rootRect.bottom - rect.bottom - DisplayUtils.dpToPxDefault(45)
                if (remainDistanceFromFocusView < threshold) {
                    fragment.binding.scrollView.smoothScrollBy(0, threshold - remainDistanceFromFocusView)
                }
            }, 250)
        }

        override fun onKeyboardHidden() {
            // Hiding is posted, so the bar goes away after the current message has been handled.
            fragment.binding.bottomLayout.post { fragment.binding.bottomLayout.visibility = View.GONE }
            fragment.clearFocusFromBlank()
        }
    }
}
