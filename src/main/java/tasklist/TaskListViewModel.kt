/*
 * Holds an observable Task list for data binding, next to a TaskRepo built from the application.
 */
package tasklist

import android.app.Application
import androidx.databinding.ObservableArrayList
import app.repo.TaskRepo
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.db.entry.Task

class TaskListViewModel (application: Application) : ApiRequestBase(application){
    private val repository  = TaskRepo(application)

    var tasks = ObservableArrayList<Task>()

    fun refresh(){
    }
}
