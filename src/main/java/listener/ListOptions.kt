package listener

/** The task list's options menu (ListOptionsMenu). */
class ListOptions {
    /** Marks the screen that hosts the options menu. */
    interface ListOptionsListener
}
