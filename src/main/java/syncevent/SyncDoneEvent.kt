package syncevent

/**
 * Posted on EventBus when a sync run has finished; lists reload their rows.
 */
class SyncDoneEvent
