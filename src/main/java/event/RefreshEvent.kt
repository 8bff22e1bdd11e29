package event

/** Asks the task list to reload its tasks from the database (without a sync). */
class RefreshEvent
