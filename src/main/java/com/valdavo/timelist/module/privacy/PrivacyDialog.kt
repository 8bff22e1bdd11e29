/*
 * Puts up a consent dialog with two buttons and keeps a single flag in private shared preferences.
 * show creates the dialog and hands it both callbacks, and each button first dismisses and then
 * runs its callback. isAccepted reads the flag, which stays false until markAccepted writes it.
 */
package com.valdavo.timelist.module.privacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.PrivacyDialogFragmentBinding
import com.valdavo.timelist.utilities.AppContext

/**
 * The privacy consent shown over the splash screen at the first start. Agreeing is kept, so later
 * starts skip it.
 */
class PrivacyDialog : AppCompatDialogFragment() {

    /**
     * Set only by show; they are not kept in the arguments or the saved state.
     */
    private var onAgree: (() -> Unit)? = null
    private var onDisagree: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it, so one of the two buttons must be used.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PrivacyDialogFragmentBinding.inflate(inflater, container, false)
        binding.enterBtn.setOnClickListener {
            dismiss()
            onAgree?.invoke()
        }
        binding.exitBtn.setOnClickListener {
            dismiss()
            onDisagree?.invoke()
        }
        return binding.root
    }

    companion object {
        private const val PREF_NAME = "privacy_pref"
        private const val KEY_ACCEPTED = "accepted"
        private const val TAG = "privacy_dialog"

        /**
         * Fetched again on every access from the application context, so no Activity is held.
         */
        private val prefs
            get() = AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        fun isAccepted(): Boolean = prefs.getBoolean(KEY_ACCEPTED, false)

        fun hasAgreedPrivacy(): Boolean = isAccepted()

        fun markAccepted() {
            // Nothing in the dialog calls this; agreement is kept only once the caller does. apply
            // writes to disk in the background.
            prefs.edit().putBoolean(KEY_ACCEPTED, true).apply()
        }

        fun show(fm: FragmentManager, onAgree: () -> Unit, onDisagree: () -> Unit) {
            val dialog = PrivacyDialog()
            dialog.onAgree = onAgree
            dialog.onDisagree = onDisagree
            dialog.show(fm, TAG)
        }
    }
}
