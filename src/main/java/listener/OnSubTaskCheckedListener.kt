package listener

import com.valdavo.timelist.db.entry.SubTask

/** A sub task was ticked or unticked by the user; the sub task already carries its new state. */
interface OnSubTaskCheckedListener {
    fun onChecked(subTask: SubTask?)
}
