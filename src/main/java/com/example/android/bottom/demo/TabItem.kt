/*
 * Holds one tab's id, title, icon resource and checked state, and tells a single listener whenever
 * that state is set.
 */
package com.example.android.bottom.demo

class TabItem constructor(id: String ,title: String, resId: Int) {

    val title: String = title
    val resId: Int = resId
    var isChecked: Boolean = false

    var listener: OnCheckedChangeListener? = null
    var id: String = id

    fun setCheckedAndNotify(checked: Boolean) {
        this.isChecked = checked
        // Notifies on every call, even when the value is unchanged.
        listener?.onCheckedChanged(this, checked)
    }

    override fun toString(): String {
        return "TabItem(title='$title', resId=$resId, isChecked=$isChecked)"
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(tabItem: TabItem, isChecked: Boolean)
    }

}
