package com.valdavo.timelist.module.project.event

import com.valdavo.timelist.db.entry.Project

/**
 * Type defaults to UNKNOWN. Only update() attaches a project; archive() and delete() events carry
 * null.
 */
class PageChangeEvent(val type: Type = Type.UNKNOWN, var project: Project? = null) {
    companion object {
        fun archive(): PageChangeEvent {
            return PageChangeEvent(Type.ARCHIVE)
        }

        fun delete(): PageChangeEvent {
            return PageChangeEvent(Type.DELETE)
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
