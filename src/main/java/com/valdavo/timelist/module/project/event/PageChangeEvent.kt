package com.valdavo.timelist.module.project.event

import com.valdavo.timelist.db.entry.Project

/**
 * Type defaults to UNKNOWN. Each factory attaches the project it is given (null when none).
 */
class PageChangeEvent(val type: Type = Type.UNKNOWN, var project: Project? = null) {
    companion object {
        fun archive(project: Project? = null): PageChangeEvent {
            return PageChangeEvent(Type.ARCHIVE, project)
        }

        fun delete(project: Project? = null): PageChangeEvent {
            return PageChangeEvent(Type.DELETE, project)
        }

        fun update(project: Project? = null): PageChangeEvent {
            return PageChangeEvent(Type.UPDATE, project)
        }
    }

    enum class Type {
        INSERT, UPDATE, DELETE, ARCHIVE,
        UNKNOWN
    }
}
