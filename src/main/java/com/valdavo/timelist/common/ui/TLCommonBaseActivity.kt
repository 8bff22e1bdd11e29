/*
 * Provides the base activity that hosts fragments in one shared container, shows at most one
 * tracked dialog at a time, and turns a bound BaseViewModel's toast and loading events into toasts
 * and the loading dialog. bindViewModel registers three observers with this activity as owner, and
 * onDestroy removes them from whichever view model was bound last. A back press first asks each
 * attached Checkable fragment, and the toolbar's left click reaches the same path only when
 * backPressEnabled is set. Theme views are refreshed once per creation, in onPostCreate, after
 * subclasses have set their content.
 */
package com.valdavo.timelist.common.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.valdavo.timelist.common.AppResources
import com.valdavo.timelist.theme.ThemeManager
import app.dialog2.LoadingDialog
import timber.log.Timber
import app.viewmodel3.BaseViewModel
import app.viewmodel3.Checkable
import app.viewmodel3.ThemeListener
import app.viewmodel3.ToastMessage

@SuppressLint("Registered")
open class TLCommonBaseActivity : AppCompatActivity() , ThemeListener , TLToolBarLayout.OnTitleLeftClickListener {

    private var dialog: Dialog? = null

    var backPressEnabled = false

    open var toolBarLayout: TLToolBarLayout? = null

    var titleView : TextView?=null

    private var viewModel: BaseViewModel? = null

    /**
     * Every attached fragment is visited with no early exit; one Checkable fragment whose
     * isChecked returns true is enough to swallow the event, so with fragments A (unchecked) and B
     * (checked) the default back handling is skipped.
     */
    override fun onBackPressed() {
        var enableBack = true

        // 将返回事件交给Fragment处理
        supportFragmentManager.fragments.forEach { f ->
            if (f is Checkable) {
                if(f.isChecked())
                    enableBack = false
            }
        }

        if (enableBack)
            super.onBackPressed()
    }

    /**
     * Replace removes whatever fragments are in the shared container before adding this one, while
     * addFragment stacks on top of them; commit only schedules the transaction, so the fragment is
     * not attached when the call returns.
     */
    fun replaceFragment(fragment: TLCommonBaseFragment<*>, tag:String? = null) {
        supportFragmentManager.beginTransaction()
                .replace(AppResources.ViewIds.fragmentContainer, fragment ,tag)
                .commit()
    }

    fun addFragment(fragment: TLCommonBaseFragment<*>, tag: String? = null) {
        supportFragmentManager.beginTransaction()
                .add(AppResources.ViewIds.fragmentContainer, fragment ,tag)
                .commit()
    }

    fun removeFragment(fragment: TLCommonBaseFragment<*>) {
        supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
    }

    /**
     * A dialog asked for while finishing, destroyed or not RESUMED is dropped and not queued, so
     * it never appears later; the default argument builds a new LoadingDialog on every call.
     */
    fun showDialog(dialog: Dialog = LoadingDialog.createDialog(this)) {
        if (isFinishing) {
            return
        }
        if (isDestroyed) {
            return
        }
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Only the most recently shown dialog is kept, so one still showing is dismissed
            // before it is replaced here.
            this.dialog?.takeIf { it !== dialog && it.isShowing }?.dismiss()
            this.dialog = dialog
            dialog.show()
        }
    }

    /**
     * Only the dialog stored by the last successful showDialog is dismissed; the reference stays
     * set afterwards.
     */
    fun dismissDialog() {
        if (isFinishing) {
            return
        }
        if (isDestroyed) {
            return
        }
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Null and empty messages produce no toast.
     */
    fun showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        if(!TextUtils.isEmpty(message))
            Toast.makeText(this, message, duration).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(this, true)
    }

    /**
     * Running the refresh here rather than in onCreate means the content view a subclass sets in
     * its own onCreate already exists.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        refreshTheme()
    }

    /**
     * Observers are removed by owner, so only those registered with this activity are taken off.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.removeToastObservers(this)
        viewModel?.removeLoadingObservers(this)
        viewModel?.removeLoadingTitleObservers(this)
    }

    /**
     * Only one view model is remembered, so a second call replaces the reference that onDestroy
     * cleans up.
     */
    fun bindViewModel(vm: BaseViewModel) {
        this.viewModel = vm
        vm.observeToast(this, toastObserver)
        vm.observeLoading(this, dialogVisibilityObserver)
        vm.observeLoadingTitle(this, statusObserver)
    }

    private val toastObserver = Observer<ToastMessage> {
        showToastMessage(it)
    }

    /**
     * true shows a freshly created default loading dialog; false dismisses the tracked one.
     */
    private val dialogVisibilityObserver = Observer<Boolean> {
        if (it) {
            showDialog()
        } else {
            dismissDialog()
        }
    }

    private val statusObserver = Observer<String> {
        when (it) {
            "show" -> {

            }
            "hide" -> {

            }
        }
    }

    /**
     * Null messages and messages with empty text are dropped here before reaching showToast.
     */
    private fun showToastMessage(toast: ToastMessage?) {
        if (toast != null && !TextUtils.isEmpty(toast.message)) {
            showToast(toast.message, toast.duration)
        }
    }

    override fun refreshTheme() {
        Timber.tag("tl_dev").d("themeReload refreshTheme root content")
        ThemeManager.refreshViewTree(findViewById(android.R.id.content))
    }

    /**
     * When backPressEnabled is false, a left toolbar click does nothing.
     */
    override fun onLeftClick() {
        if(backPressEnabled)
            onBackPressed()
    }
}
