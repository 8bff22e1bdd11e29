/*
 * Requests the runtime permissions passed in its arguments once its activity is created, then
 * calls its listener with itself when the answer arrives, or at once if the list is empty.
 * newInstance puts the list in a Bundle but sets the listener directly on the instance, so only
 * the list is kept in the arguments.
 */
package com.valdavo.timelist.permission

import android.os.Bundle
import com.valdavo.timelist.base.TLBaseFragment

class TLPermissionFragment : TLBaseFragment() {

    companion object {
        private const val REQUEST_CODE = 123

        fun newInstance(permissionList: Array<String>,
                        listener: PermissionResultListener? = null): TLPermissionFragment {
            val args = Bundle()
            args.putStringArray("permissionList", permissionList)
            return TLPermissionFragment().apply {
                setArguments(args)
                this.listener = listener
            }
        }
    }

    var listener: PermissionResultListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments or no stored list, no request is made and the listener is never
        // called.
        arguments?.getStringArray("permissionList")?.let {
            startPermissionFlow(it)
        }
    }


    private fun startPermissionFlow(permissionList: Array<String>) {
        if (!permissionList.isNullOrEmpty()) {
            requestPermissions(permissionList, REQUEST_CODE)
            return
        }

        // Nothing to request: report back right away
        listener?.onPermissionsResult(this)
    }

    /**
     * Runs for any request code, and the grant results are not passed on: the listener receives
     * only the fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        listener?.onPermissionsResult(this)
    }

    interface PermissionResultListener {
        fun onPermissionsResult(fragment: TLPermissionFragment)
    }
}
