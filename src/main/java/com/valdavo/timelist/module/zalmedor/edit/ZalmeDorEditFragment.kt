/*
 * The day being edited lives in a fragment-scoped CountDownViewModel and is taken from the
 * "zalmeDor" argument only the first time. The date picker writes into that object directly.
 * save() writes the title and asks the view model to store the day, and any resultEvent closes the
 * host activity.
 */
package com.valdavo.timelist.module.zalmedor.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.countdown.CountDownViewModel
import app.databinding.ZalmeDorEditFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.widget.calendar.TLDatePickerDialog
import java.util.Date

/**
 * Edits a countdown day's title and target date; save() writes it and closes the screen.
 */
class ZalmeDorEditFragment : TLBaseFragment() {
    lateinit var mBinding: ZalmeDorEditFragmentBinding
    val viewModel by viewModels<CountDownViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ZalmeDorEditFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model keeps the day being edited, with a date picked before a recreation.
        if (viewModel.zalmeDor == null) viewModel.zalmeDor = arguments?.getParcelable("zalmeDor")
        viewModel.zalmeDor?.let {
            // After a recreation the EditText restores its own text, so the title is set only on a
            // fresh start and what the user typed is kept.
            if (savedInstanceState == null) mBinding.countDownTitle.setText(it.title)
            // The date label is always redrawn from the kept day, including a date picked before
            // the recreation.
            mBinding.zalmeDorText.text = it.getTargetDay()
        }
        mBinding.zalmeDorLayout.setOnClickListener { showDatePicker() }
        viewModel.resultEvent.observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }

    private fun showDatePicker() {
        // With no day, for example after newInstance(null), there is no date to pick.
        val day = viewModel.zalmeDor ?: return
        val picker = TLDatePickerDialog()
        picker.setSelectedDate(Date(day.date))
        picker.setOnDateSelectedListener(object : TLDatePickerDialog.OnDateSetListener {
            override fun onDateSelected(date: Date) {
                // The new date goes into the view model's object, so it survives recreation and is
                // saved together with the title.
                day.date = date.time
                mBinding.zalmeDorText.text = day.getTargetDay()
            }
        })
        picker.show(childFragmentManager, "date_pick")
    }

    /**
     * An empty title is refused with a toast and nothing is saved.
     */
    fun save() {
        val day = viewModel.zalmeDor ?: return
        val title = mBinding.countDownTitle.text.toString()
        // Only the exact empty string is refused; a title of spaces passes.
        if (title == "") {
            showToast("请输入标题")
            return
        }
        day.title = title
        viewModel.updateZalmeDor()
    }

    companion object {
        fun newInstance(day: ZalmeDor?) = ZalmeDorEditFragment().also {
            val bundle = Bundle()
            bundle.putParcelable("zalmeDor", day)
            it.arguments = bundle
        }
    }
}
