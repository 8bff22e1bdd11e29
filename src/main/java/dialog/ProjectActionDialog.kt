package dialog

/** The confirmations of a project action (add, delete, edit) in the older task list. */
class ProjectActionDialog {
    interface OnAddConfirm {
        fun onConfirm()
    }

    interface OnDelete {
        fun onConfirm()
    }

    interface OnEdit {
        fun onConfirm()
    }
}
