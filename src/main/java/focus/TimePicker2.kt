/*
 * Declares the operations a duration picker exposes: title, progress range, selected value or
 * position, timing updates and visibility.
 */
package focus

interface TimePicker2 {
     fun onCancel()
     fun setTitle(title: String)
     fun setDefValue(defValue: Int)
     fun setProgressMax(progressMax: Int)
     fun setProgress(progress: Int)
     fun confirm()
     fun hide()
     fun show()
     fun updateTime(mills:Long)
     fun reset()
     fun getSelectedValue(): String
     fun setSelectedValue(value: String)
     fun getSelectedPosition(): Int
}
