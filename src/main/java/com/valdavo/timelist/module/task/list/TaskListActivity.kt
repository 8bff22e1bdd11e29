/*
 * Task list activity with no members beyond TLBaseActivity.
 */
package com.valdavo.timelist.module.task.list

import com.valdavo.timelist.base.TLBaseActivity

class TaskListActivity : TLBaseActivity() {
}
