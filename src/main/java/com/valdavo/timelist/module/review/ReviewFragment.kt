/*
 * Shows a review screen by inflating ReviewFragmentBinding and returning its root as the
 * fragment's view.
 */
package com.valdavo.timelist.module.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ReviewFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment

/**
 * <pre>
 * 回顾
 * </pre>
 */
class ReviewFragment : TLBaseFragment() {

    /**
     * Set only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ReviewFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ReviewFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    companion object {
        const val TAG = "review"
    }
}
