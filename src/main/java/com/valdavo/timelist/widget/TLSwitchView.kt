/*
 * An image view used as a toggle. It starts unchecked, and each click flips the state, swaps the
 * background drawable and then notifies the listener, if one is set. setChecked changes the state
 * and drawable without notifying, so changes made in code are silent.
 */
package com.valdavo.timelist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.valdavo.timelist.R
import callback.OnSwitchCheckedListener

class TLSwitchView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    init {
        showUncheckedBackground()
        setOnClickListener(this::onSwitchClick)
    }

    private fun onSwitchClick(v: View?) {
        setChecked(!checked)
        listener?.onSwitchChecked(checked)
    }


    /**
     * Because it is declared after init, this initializer runs after it; a state set in init would
     * be reset to false here.
     */
    private var checked = false
    private var listener: OnSwitchCheckedListener? = null

    private fun showCheckedBackground() {
        setBackgroundResource(R.drawable.tl_switch_checked_ic)
    }

    private fun showUncheckedBackground() {
        setBackgroundResource(R.drawable.tl_switch_unchecked_ic)
    }


    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checked) {
            showCheckedBackground()
        } else
            showUncheckedBackground()
    }

    fun setSwitchCheckedListener(listener: OnSwitchCheckedListener) {
        this.listener = listener
    }
}
