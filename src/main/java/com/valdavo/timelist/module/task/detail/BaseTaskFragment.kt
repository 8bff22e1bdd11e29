package com.valdavo.timelist.module.task.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.valdavo.timelist.base.TLBaseFragment

/**
 * Base of a task screen: inflates the screen's binding, binds it to the fragment's view lifecycle,
 * then runs init and initListener. A back press goes to the listener set with
 * setOnBackPressedListener (the host activity asks its fragments through isChecked). Archiving or
 * deleting the task closes the screen with RESULT_OK so the list behind reloads.
 */
abstract class BaseTaskFragment<B : ViewDataBinding> : TLBaseFragment() {

    lateinit var binding: B

    abstract val viewModel: TaskDetailViewModel
    abstract val taskNameEditText: EditText
    abstract val ribbonLayout: LinearLayout
    abstract val taskCoverView: TaskDetailCoverView
    abstract val bottomLayout: LinearLayout

    private var onBackPressedListener: (() -> Unit)? = null

    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun init(savedInstanceState: Bundle?)

    open fun initListener() {
        viewModel.messageEvent.observe(viewLifecycleOwner) { event ->
            if (event == "archive_success" || event == "delete_success") {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    fun setOnBackPressedListener(listener: () -> Unit) {
        onBackPressedListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateViewBinding(inflater, parent)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomLayout.visibility = View.GONE
        init(savedInstanceState)
        initListener()
    }

    private var handlingBack = false

    /**
     * True (the back press is handled here) when a back listener is set. The listener may press
     * back on the activity again; that inner press is let through, so it closes the screen.
     */
    override fun isChecked(): Boolean {
        val listener = onBackPressedListener ?: return false
        if (handlingBack) return false
        handlingBack = true
        try {
            listener()
        } finally {
            handlingBack = false
        }
        return true
    }
}
