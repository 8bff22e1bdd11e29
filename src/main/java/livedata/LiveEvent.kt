package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value set goes once to every observer registered at that time,
 * and an observer that registers later does not get it replayed.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    private val observers = HashMap<Observer<in T>, Once<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val once = Once(observer)
        observers[observer] = once
        super.observe(owner, once)
    }

    override fun observeForever(observer: Observer<in T>) {
        val once = Once(observer)
        observers[observer] = once
        super.observeForever(once)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData itself removes the wrapper when the owner is destroyed.
        val once = observers.remove(observer) ?: observers.values.firstOrNull { it === observer }
        observers.values.remove(once)
        if (once != null) super.removeObserver(once) else super.removeObserver(observer)
    }

    override fun setValue(value: T) {
        observers.values.forEach { it.pending = true }
        super.setValue(value)
    }

    /** Sets the value from any thread. */
    fun post(value: T) = postValue(value)

    /** Sets the value on the main thread. */
    fun call(value: T) = setValue(value)

    /** Sets the value on the main thread. */
    fun emit(value: T) = setValue(value)

    private class Once<T>(private val observer: Observer<in T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
