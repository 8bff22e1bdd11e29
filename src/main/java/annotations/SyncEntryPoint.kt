package annotations

/**
 * Marks the method through which a sync manager is started.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class SyncEntryPoint
