/*
 * Fetches a ViewModelStore on demand by casting the producer's result to ViewModelStoreOwner, so a
 * result that is not an owner throws ClassCastException.
 */
package com.valdavo.timelist.module.task.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
