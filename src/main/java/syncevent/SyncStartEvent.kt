package syncevent

/**
 * Posted on EventBus when a sync run starts.
 */
class SyncStartEvent
