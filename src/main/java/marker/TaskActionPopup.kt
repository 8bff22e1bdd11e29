package marker

/**
 * Marks the entities (Project, SubTask) whose rows the task action popups act on. It carries no
 * members and is not kept at run time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class TaskActionPopup
