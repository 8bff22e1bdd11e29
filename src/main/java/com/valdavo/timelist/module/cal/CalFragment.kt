/*
 * Inflates the calendar screen's layout into a binding and returns its root; the fragment holds no
 * other logic, and TAG gives it a fixed string name.
 */
package com.valdavo.timelist.module.cal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CalFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment

class CalFragment: TLBaseFragment() {

    companion object {
        const val TAG = "cal"
    }

    lateinit var binding: CalFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CalFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

}
