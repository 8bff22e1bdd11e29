/*
 * Extends the platform NumberPicker so its EditText children show a color from XML attributes at a
 * fixed size, with the selection divider hidden. Children present when init runs are restyled
 * once, and every addView overload restyles later ones. The divider is hidden by a public setter
 * from Android Q and by reflection on all versions.
 */
package com.valdavo.timelist.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.view.children
import com.valdavo.timelist.R

class TextColorNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.numberPickerStyle
): NumberPicker(context, attrs, defStyleAttr) {
    var mTextSize = 30f
    var mTextColor: Int = Color.WHITE

    init {
        // Reads the color before restyling children, so updateChildViews applies the XML value
        // rather than the white default.
        initAttributes(context, attrs)
        updateChildViews()
        /*
         * Android Q 及以上版本隐藏分割线
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // selectionDividerHeight and the textColor setter exist only from API 29, hence the
            // version checks.
            selectionDividerHeight = 0
        }
        /**
         * 通过反射去掉分割线
         */
        setNumberPickerDividerColor(this);
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextColorNumberPicker)
        // Reads index 0 of the TextColorNumberPicker styleable, falling back to white when the
        // attribute is unset; the TypedArray is recycled once read.
        mTextColor = a.getColor(0, Color.WHITE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textColor = mTextColor
        }
        a.recycle()
    }

    private fun updateChildViews() {
        val views = children
        for (v in views) {
            updateView(v)
        }
    }

    private fun updateView(view: View?) {
        if (view is EditText) {
            view.setTextColor(mTextColor)
            // Children that are not EditText are left alone; this size is in scaled pixels.
            view.textSize = 30f
            Log.e("jdoe", "updateView mTextSize = $mTextSize")
        }
    }

    private fun setNumberPickerDividerColor(picker: NumberPicker) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            // Only the first field with this exact name is replaced, then the loop stops; if none
            // exists nothing changes, and an IllegalAccessException is printed and ignored.
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    val colorDrawable =
                        ColorDrawable(Color.TRANSPARENT) // 在此设置你想要的颜色
                    pf[picker] = colorDrawable
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        updateView(child)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        updateView(child)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
        updateView(child)
    }

    override fun addView(child: View?, index: Int) {
        super.addView(child, index)
        updateView(child)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        updateView(child)
    }

}
