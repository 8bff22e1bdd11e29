/*
 * Gathers the task-add screen's click listener interfaces into one callback type and adds
 * saveTask, so a single object can handle all of them.
 */
package taskadd

import listener.OnTaskAddBtnClickListener
import listener.OnTaskAddDateClickListener
import listener.OnTaskAddDescClickListener
import listener.OnTaskAddPriorityListener
import listener.OnTaskAddProjectClickListener
import listener.OnTaskAddSubTaskClickListener
import listener.OnTaskAddTagClickListener

interface TaskAddCallbacks : OnTaskAddBtnClickListener,OnTaskAddDateClickListener,
    OnTaskAddDescClickListener,OnTaskAddSubTaskClickListener,OnTaskAddTagClickListener,
    OnTaskAddPriorityListener,OnTaskAddProjectClickListener
{
    fun saveTask()
}
