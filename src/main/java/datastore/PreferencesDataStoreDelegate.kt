/*
 * Lazily builds one shared value on the first call to a and returns that same cached instance on
 * every later call, whatever Context is passed; a volatile read plus a re-check under lock keeps
 * creation to one thread.
 */
package datastore

import android.content.Context
import f.w_2
import kotlinx.coroutines.CoroutineScope
import app.delegate.e_2
import u1.b_2
import wj.m_2
import y1.c_2
import y1.d_2

/**
 * 只创建一次 Preferences DataStore 的委托，使用 applicationContext 构建
 */
class PreferencesDataStoreDelegate(
    private val fileName: String,
    private val corruptionHandler: b_2<d_2>?,
    private val produceMigrations: (Context) -> List<t1.c_2<d_2>>,
    private val scope: CoroutineScope
) : e_2<Context, t1.d_2<d_2>> {

    @w_2("lock")
    @Volatile
    private var cachedDataStore: t1.d_2<d_2>? = null
    private val lock = Any()

    override fun a(thisRef: Context, property: m_2<*>): t1.d_2<d_2> {
        // The fast path reads the volatile field without locking; only a null result enters the
        // synchronized block.
        return cachedDataStore ?: synchronized(lock) {
            if (cachedDataStore == null) {
                // The application context is used because the result is cached and shared by all
                // callers.
                val applicationContext = thisRef.applicationContext
                cachedDataStore = c_2.b(
                    corruptionHandler,
                    produceMigrations(applicationContext),
                    scope
                ) {
                    x1.b_2.a(applicationContext, fileName)
                }
            }
            cachedDataStore!!
        }
    }
}
