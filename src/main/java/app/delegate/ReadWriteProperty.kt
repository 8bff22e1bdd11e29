/*
 * Adds an operator setter to the read-only delegate contract, so delegates can back var
 * properties.
 */
package app.delegate

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {

    override operator fun getValue(thisRef: T, property: KProperty<*>): V


    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
