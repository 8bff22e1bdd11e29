/*
 * Declares a dialog fragment that builds its view solely through TLBaseDialogFragment's
 * onCreateView and adds no behavior of its own.
 */
package com.valdavo.timelist.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdavo.timelist.base.TLBaseDialogFragment

class CopyrightInfoDialog : TLBaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
