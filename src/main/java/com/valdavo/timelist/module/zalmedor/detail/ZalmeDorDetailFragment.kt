/*
 * Shows a ZalmeDor's title, countdown text and target date, and offers edit and delete actions
 * through MoreMenuPopup. The day arrives in the arguments bundle and is bound once in
 * onActivityCreated. It is then passed to CountDownViewModel.loadDay on every onStart, and each
 * dayLiveData value rebinds the views. Delete goes through the view model, and any nameLiveData
 * emission finishes the host activity.
 */
package com.valdavo.timelist.module.zalmedor.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.module.zalmedor.edit.ZalmeDorEditActivity
import app.databinding.ZalmeDorDetailFragmentBinding
import viewmodel.CountDownViewModel

class ZalmeDorDetailFragment : TLBaseFragment() {
    lateinit var mBinding: ZalmeDorDetailFragmentBinding
    val viewModel by viewModels<CountDownViewModel>()

    /**
     * This always reads the original arguments, so edit, delete and reload act on the day passed
     * in, not on a copy delivered by dayLiveData.
     */
    private fun getDay(): ZalmeDor? = arguments?.getParcelable<ZalmeDor>("zalmeDor")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindDay(getDay())
        // Both observers use viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.nameLiveData.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        viewModel.dayLiveData.observe(viewLifecycleOwner) {
            bindDay(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ZalmeDorDetailFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs again each time the screen becomes visible, such as after returning from
        // ZalmeDorEditActivity.
        viewModel.loadDay(getDay())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.run {
            setIsSub(true)
            // The as? cast gives null when the host activity does not implement the listener.
            toolbarTitleLeftListener = activity as? TLToolBarLayout.OnTitleLeftClickListener
            setTitle("倒数日")
            setRightIc(R.drawable.ic_more_vert_white_24dp)
            toolbarTitleRightListener = (object : TLToolBarLayout.OnTitleRightClickListener {
                override fun onRightClick() {
                    onMoreMenuClicked()
                }
            })
        }

    }

    fun onMoreMenuClicked() {
        // A new popup is built for every click, and each listener dismisses it after acting.
        val popup = MoreMenuPopup(context)
        popup.editListener = object : MoreMenuPopup.EditListener {
            override fun onEditClick() {
                ZalmeDorEditActivity.start(context, getDay())
                popup.dismiss()
            }
        }
        popup.deleteListener = object : MoreMenuPopup.DeleteListener {
            override fun onDeleteClick() {
                onDeleteClicked()
                popup.dismiss()
            }
        }
        // The popup is anchored to the toolbar's right icon that opened it.
        popup.showAt(mBinding.toolbar.getTitleRightIc())
    }

    fun onDeleteClicked() {
        viewModel.deleteDay(getDay())
    }

    fun bindDay(day: ZalmeDor?) {
        // A null day leaves whatever text is already shown.
        day?.run {
            mBinding.countDownTitle.text = title
            mBinding.countDownText.text = getZalmeDorOnly()
            mBinding.countDownTargetDayText.text = getTargetDay()
        }
    }

    companion object {
        fun newInstance(day: ZalmeDor?) = ZalmeDorDetailFragment().also {
            val bundle = Bundle()
            bundle.putParcelable("zalmeDor", day)
            it.arguments = bundle
        }
    }
}
