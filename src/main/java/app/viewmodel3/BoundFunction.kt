package app.viewmodel3

/**
 * Class that binds an argument to a function that takes an argument
 *
 * @param P The type of argument in the binding
 * @param R The return type of the function associated with the binding
 */
class BoundFunction<P, R>(
    private val function: (P) -> R,
    private var argument: P
) : () -> R {

    /**
     * Calls the function with the argument bound to it.
     */
    override fun invoke(): R {
        // Every call reuses the argument captured at construction, so repeated invokes repeat any
        // side effects.
        return function(argument)
    }
}
