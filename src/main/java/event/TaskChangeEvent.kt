package event

/**
 * Posted on the EventBus after a task was added, so lists showing tasks can reload.
 */
class TaskChangeEvent
