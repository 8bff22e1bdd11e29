/*
 * Declares a plain, non-operator getter taking the owner and property metadata.
 */
package app.delegate

import kotlin.reflect.KProperty

@SinceKotlin("1.4")
interface ReadOnlyPropertyGetter<in T, out D> {

    fun getValue(thisRef: T, property: KProperty<*>): D

}
