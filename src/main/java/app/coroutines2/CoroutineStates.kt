/*
 * Declares three public string constants naming the created, running and suspended states.
 */
@file:JvmName("CoroutineStates")

package app.coroutines2

public const val CREATED_STATE: String = "CREATED"

public const val RUNNING_STATE: String = "RUNNING"

public const val SUSPENDED_STATE: String = "SUSPENDED"
