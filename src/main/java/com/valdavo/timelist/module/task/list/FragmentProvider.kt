/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.valdavo.timelist.module.task.list

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
