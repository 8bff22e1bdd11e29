package app.viewmodel3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Class that manages the tasks in the side of ViewModel Class.
 */
class EventQueue {

    /**
     * Method call requests. Contains all of the methods call requests needed to postCall to the view.
     */
    var pendingCalls = MutableLiveData<BoundFunction<*, *>>()
    /**
     * Action requests. Contains all of the action requests needed to postCall to the view.
     */
    var pendingActions = MutableLiveData<() -> Any?>()

    /**
     * Observes both queues
     *
     * @param viewLifecycleOwner
     */
    fun observe(viewLifecycleOwner: LifecycleOwner) {
        // A new observer is handed the latest value when it becomes active, so re-observing with a
        // new owner runs the last call again.
        pendingCalls.observe(viewLifecycleOwner, Observer { call: BoundFunction<*, *>? ->
            call?.invoke()
        })
        // Calls and actions use separate streams so that posting one never replaces a pending one
        // of the other kind.
        pendingActions.observe(viewLifecycleOwner, Observer { action: (() -> Any?)? ->
            action?.invoke()
        })
    }

    /**
     * Sends information to the function that corresponds code related to the view execute in the View.
     *
     * @param function Function of the type of method in the view that handles the message
     * @param data data that needs to be sent to the view in order to handle the event
     *
     * @param T The type of the payload data
     */
    fun <T> postCall(data: T, function: (T) -> Any?) {
        val m: BoundFunction<T, *> = BoundFunction(function, data)
        // postValue may run on any thread and delivers on the main thread; several posts before
        // delivery keep only the last, dropping earlier calls.
        pendingCalls.postValue(m)
    }

    /**
     * Sends a request to execute functionality in the view. This requests have no data that it
     * needs to work but it performs an action that was directly triggered from a view Event in the view.
     *
     * @param function Function that contains the code to perform the action requested.
     */
    fun postAction(function: () -> Any?) {
        pendingActions.postValue(function)
    }
}
