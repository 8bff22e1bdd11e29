/*
 * Declares TaskListStub, an empty class with no members or behavior.
 */
package com.valdavo.timelist.module.task.list

class TaskListStub {
}
