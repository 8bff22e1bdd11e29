/*
 * Repeats a select: each pass builds a fresh builder, waits for one clause to yield a Boolean, and
 * returns once that value is false.
 */
package app.select

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [whileSelect] loop until the [builder] returns `false`.
 */
public suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    while (true) {
        val result = suspendCoroutineUninterceptedOrReturn<Boolean> { uCont ->
            val impl = SelectBuilderImpl<Boolean>(uCont)
            try {
                // A builder that throws does not escape here; the exception goes to the select.
                builder(impl)
            } catch (e: Throwable) {
                impl.handleBuilderException(e)
            }
            // Returning the suspension marker suspends the caller until resumed; any other value
            // becomes result at once.
            impl.getResult()
        }

        if (result) {
            continue
        }

        return
    }
}
