package event

/**
 * Posted on EventBus after a countdown day is added (AddTaskViewModel).
 */
class TaskAddedEvent
