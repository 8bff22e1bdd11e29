/*
 * Holds a value of any type together with a Duration.
 */
package ck

import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
data class TimedValue<T>(val value: T, val duration: Duration)
