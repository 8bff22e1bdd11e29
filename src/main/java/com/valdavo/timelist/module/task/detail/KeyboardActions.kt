package com.valdavo.timelist.module.task.detail

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.keyboard.SoftKeyboardListener
import com.valdavo.timelist.utilities.KeyboardUtils

/**
 * The keyboard actions of the task detail screen, on top of KeyboardUtils' show/hide: closing it
 * for a fragment or activity, asking whether it is up, following the root view's layout while a
 * lifecycle lasts, and opening it for a title that is not focusable until tapped.
 */
fun KeyboardUtils.closeKeyboard(fragment: Fragment) {
    fragment.view?.let { hideSoftInput(it) }
}

fun KeyboardUtils.closeKeyboard(activity: Activity?) {
    activity?.window?.decorView?.let { hideSoftInput(it) }
}

fun KeyboardUtils.isKeyboardShown(activity: Activity): Boolean {
    val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
    return insets.isVisible(WindowInsetsCompat.Type.ime())
}

/** The listener follows the layout of the activity's content view until the owner is destroyed. */
fun KeyboardUtils.registerSoftKeyboardListener(
    activity: Activity,
    owner: LifecycleOwner,
    listener: SoftKeyboardListener
) {
    val root = activity.findViewById<View>(android.R.id.content)
    root.addOnLayoutChangeListener(listener)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            root.removeOnLayoutChangeListener(listener)
        }
    })
}

/** A tap on a field that is kept unfocusable until then: make it editable and open the keyboard. */
fun KeyboardUtils.handleClick(editText: EditText) {
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    editText.setSelection(editText.text?.length ?: 0)
    showSoftInput(editText)
}
