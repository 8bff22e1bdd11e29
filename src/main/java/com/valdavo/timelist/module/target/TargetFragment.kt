/*
 * Shows a target screen that adds no view of its own: onCreateView returns whatever
 * TLBaseFragment's onCreateView returns.
 */
package com.valdavo.timelist.module.target

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdavo.timelist.base.TLBaseFragment

/**
 * <pre>
 * 目标
 * </pre>
 */
class TargetFragment : TLBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
