/*
 * Adds a task from a title, an optional description and a required target date. newInstance puts
 * pageId into the arguments and sets the listener directly on the instance. The date comes either
 * from TaskDatePickDialog or from a recommendation returned to onActivityResult; both paths store
 * it in viewModel.selectedDate and show it in dateText. submit checks the input and calls
 * viewModel.addTask. The messageLiveData observer then reacts to "success" by showing a toast,
 * notifying the listener and dismissing the dialog.
 */
package com.valdavo.timelist.module.task.add

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.TaskAddZalmeDorDialogBinding
import app.util.formatDateTime
import com.valdavo.timelist.R
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommend
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommendActivity
import com.valdavo.timelist.module.task.widget.TaskDatePickDialog
import com.valdavo.timelist.utilities.KeyboardUtils
import taskadd.AddTaskViewModel
import java.util.Date
import java.util.GregorianCalendar

class TaskAddZalmeDorDialog : TaskAddBaseDialog() {

    companion object {
        fun newInstance(pageId: String, listener: TaskAddDialog.OnTaskAddedListener? = null): TaskAddZalmeDorDialog {
            val args = Bundle()
            args.putString("pageId", pageId)
            val fragment = TaskAddZalmeDorDialog()
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so selectedDate survives configuration changes along with the view
     * model.
     */
    private val viewModel: AddTaskViewModel by viewModels()

    private lateinit var mBinding: TaskAddZalmeDorDialogBinding
    var listener: TaskAddDialog.OnTaskAddedListener? = null
    private fun submit() {
        val title = mBinding.taskTitleEdit.text.toString()
        val desc = mBinding.taskDescEdit.text.toString()
        val date = viewModel.selectedDate

        // Only an exactly empty title is rejected; a title made of spaces passes.
        if (title == "") {
            showToast("请输入标题")
            return
        }

        if (date == null) {
            showToast("请设置目标日")
            return
        }

        // pageId is passed as userUuid; the dialog closes only once messageLiveData reports
        // "success".
        viewModel.addTask(
            userUuid = pageId,
            taskTitle = title,
            taskDesc = desc,
            taskDate = date
        )
    }

    private fun showTitle(title: String) {
        mBinding.dateText.text = title
        mBinding.dateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.textWhite))
    }

    /**
     * Null when there are no arguments or no "pageId" key.
     */
    private val pageId: String?
        get() = arguments?.getString("pageId")

    private fun showDatePicker() {
        KeyboardUtils.hideKeyboard(mBinding.taskTitleEdit)

        val datePicker = TaskDatePickDialog()
        val date = viewModel.selectedDate
        // With no date chosen yet, the picker opens on the current date.
        datePicker.currentDate = date ?: Date()
        datePicker.dismissListener = object : TaskDatePickDialog.DismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                // The 100 ms delay lets the picker finish dismissing before its
                // hideKeyboardDelayed runs against this dialog's root view.
                mBinding.taskTitleEdit.postDelayed({
                    datePicker.hideKeyboardDelayed(mBinding.root)
                }, 100)
            }
        }
        datePicker.dateCallback = object : TaskDatePickDialog.DateCallback {
            // Both callbacks end here, so the view model and the label are always updated
            // together; this path formats the date as yyyy-MM-dd.
            override fun onTimeSelected(date: Date) {
                super.onTimeSelected(date)
                viewModel.selectedDate = date
                showTitle(date.formatDateTime("yyyy-MM-dd"))
            }

            override fun onDateSelected(year: Int, month: Int, day: Int) {
                super.onDateSelected(year, month, day)
                // A single day (the picker's default mode) comes here; the month counts from 1.
                onTimeSelected(GregorianCalendar(year, month - 1, day).time)
            }
        }

        datePicker.show(childFragmentManager, "task_date_pick")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Delayed by 100 ms so the keyboard is requested after the dialog's view is shown.
        mBinding.taskTitleEdit.postDelayed({
            KeyboardUtils.showKeyboard(mBinding.taskTitleEdit)
        }, 100)
        // Tied to viewLifecycleOwner; any message other than "success" is ignored here.
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            if (it == "success") {
                showToast("添加成功")
                listener?.onTaskAdded()
                dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result under request code 100 is handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val recommend = data?.getParcelableExtra<ZalmeDorRecommend>("recommend")
            mBinding.taskTitleEdit.setText(recommend?.title)
            // When the recommendation has no date, the date chosen earlier stays as it was. This
            // path formats with formatDateTime's default pattern, not yyyy-MM-dd.
            recommend?.date?.let {
                showTitle(it.formatDateTime())
                viewModel.selectedDate = it
            }
            mBinding.taskTitleEdit.requestFocus()

            hideKeyboardDelayed(mBinding.root)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = TaskAddZalmeDorDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the keyboard that onActivityCreated or the description button may have opened.
        KeyboardUtils.hideKeyboard(mBinding.taskTitleEdit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recommendBtn.setOnClickListener {
            // The activity's result is read in onActivityResult.
            ZalmeDorRecommendActivity.startForResult(this)
        }

        mBinding.taskAddBtn.setOnClickListener {
            submit()
        }

        mBinding.dateLayout.setOnClickListener {
            showDatePicker()
        }

        mBinding.descBtn.setOnClickListener {
            // The description field is shown only after this button is tapped, and the keyboard
            // then goes to it.
            mBinding.taskDescEdit.visibility = View.VISIBLE
            KeyboardUtils.showKeyboard(mBinding.taskDescEdit)
        }
    }

}
