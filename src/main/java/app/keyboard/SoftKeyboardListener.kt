/*
 * Reports soft keyboard show and hide from layout changes of a root view. It compares the new
 * bottom with threshold. A value of 0 turns the check off. With threshold 1800, bottom 1100 calls
 * onKeyboardShown. A later layout with bottom 1900 and oldBottom 1100 calls onKeyboardHidden.
 */
package app.keyboard

import android.view.View
import logging.Logger

/**
 *
 * 软键盘监听者
 */
abstract class SoftKeyboardListener : View.OnLayoutChangeListener {
    /**
     * 作为分界线的值，如果rootView调用了onLayout方法，bottom的值大于该值，表示软件盘收起，反之代表展开
     */
    var threshold = 0

    /**
     * rootView每次发送layout或改变时会调用此方法
     * @param bottom Int 底部位置，如果软件盘弹出改值会变小
     */
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        Logger.tag("janedoe")
            .d("root view on layout rootBottom=${threshold} left=$left top=$top right=$right bottom=$bottom oldLeft=$oldLeft oldTop=$oldTop oldRight=$oldRight oldBottom=$oldBottom")
        if (threshold == 0) {
            return
        }
        when {
            // 键盘显示
            bottom < threshold -> {
                // This runs on every layout whose bottom is below threshold, so it can be called
                // again while the keyboard stays shown.
                Logger.tag("janedoe").d("显示了软键盘")
                onKeyboardShown()
            }
            // 键盘隐藏
            oldBottom != 0 && oldBottom < threshold -> {
                // This is reached only when bottom is at or above threshold and the old bottom was
                // nonzero and below it.
                Logger.tag("janedoe").d("隐藏了软键盘")
                onKeyboardHidden()
            }
        }

    }

    abstract fun onKeyboardShown()

    abstract fun onKeyboardHidden()
}
