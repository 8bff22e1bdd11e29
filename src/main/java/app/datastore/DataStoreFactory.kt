/*
 * Builds DataStore instances backed by SingleProcessDataStore. The createDefault,
 * createWithMigrations and createWithHandler helpers all delegate to create, each supplying a
 * different subset of its arguments. Callers must pass produceFile by name after any defaulted
 * arguments they skip.
 */
package app.datastore

import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.SingleProcessDataStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.handlers.CorruptionHandler
import app.handlers.DefaultCorruptionHandler

object DataStoreFactory {
    fun <T> createDefault(
        serializer: Serializer<T>,
        produceFile: () -> File
    ): DataStore<T> = create(serializer, produceFile = produceFile)

    /**
     * A null corruptionHandler becomes a DefaultCorruptionHandler, and all migrations run through
     * one initializer. When no scope is passed, each call gets a new IO-dispatched scope whose
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    fun <T> create(
        serializer: Serializer<T>,
        corruptionHandler: CorruptionHandler<T>? = null,
        migrations: List<DataMigration<T>> = emptyList(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File
    ): DataStore<T> = SingleProcessDataStore(
        produceFile,
        serializer,
        listOf(DataMigrationInitializer.getInitializer(migrations)),
        corruptionHandler ?: DefaultCorruptionHandler(),
        scope
    )

    fun <T> createWithMigrations(
        serializer: Serializer<T>,
        corruptionHandler: CorruptionHandler<T>?,
        migrations: List<DataMigration<T>>,
        produceFile: () -> File
    ): DataStore<T> = create(serializer, corruptionHandler, migrations, produceFile = produceFile)

    fun <T> createWithHandler(
        serializer: Serializer<T>,
        corruptionHandler: CorruptionHandler<T>?,
        produceFile: () -> File
    ): DataStore<T> = create(serializer, corruptionHandler, produceFile = produceFile)
}
