/*
 * Declares the operator getter a delegate needs for read-only property syntax.
 */
package app.delegate

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {

    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
