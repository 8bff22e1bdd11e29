/*
 * Memberless sealed base type, generic in T; subclasses must share its package and module.
 */
package app.datastore

sealed class DataStoreMessage<T>
