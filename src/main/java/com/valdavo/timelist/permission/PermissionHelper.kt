/*
 * Shows a permission request by adding a TLPermissionFragment, tagged "tl_permission", to the
 * activity and giving it a callback. When the fragment reports back, the callback removes that
 * fragment and then runs the caller's lambda.
 */
package com.valdavo.timelist.permission

import com.valdavo.timelist.base.TLBaseActivity

class PermissionHelper {
    companion object {
        fun requestPermissions(activity: TLBaseActivity, permissionList: Array<String>, result: () -> Unit) {
            TLPermissionFragment
                .newInstance(permissionList, PermissionGrantedCallback(activity, result))
                .also {
                    activity
                        .supportFragmentManager
                        .beginTransaction()
                        .add(it, "tl_permission")
                        .commit()

                }
        }

        private class PermissionGrantedCallback(private val activity: TLBaseActivity, private val result: () -> Unit) : TLPermissionFragment.PermissionResultListener {
            /**
             * The fragment is removed before result runs, and result is called unconditionally, so
             * the caller learns only that the request finished, not which permissions were
             * granted.
             */
            override fun onPermissionsResult(fragment: TLPermissionFragment) {
                activity
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
                result()
            }

        }
    }
}
