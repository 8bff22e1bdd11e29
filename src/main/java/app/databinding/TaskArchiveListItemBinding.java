/*
 * Binds one row of the archived-task list. It keeps typed references to the row layout, its title
 * TextView and its un-archive ImageView, and it holds two bindable variables: the Task being shown
 * and the click listener for the row. The setters are abstract, so a subclass stores each value
 * and schedules the rebind that pushes it into the layout's expressions. The getters simply return
 * the stored fields. An adapter typically inflates the row once, then calls setTask and
 * setArchiveItem each time the row is reused.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.archive.TaskArchiveListAdapter;

public abstract class TaskArchiveListItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout itemLayout;

    @androidx.annotation.NonNull
    public final TextView itemTitle;

    @androidx.annotation.NonNull
    public final ImageView unArchive;

    /**
     * Holds the current Task, or null before the first setTask call. It is written by the
     * subclass's setTask rather than assigned directly, so that a rebind follows.
     */
    @Bindable
    public Task task;

    /**
     * Holds the listener the layout's expressions call on clicks. It is null until setArchiveItem
     * is called.
     */
    @Bindable
    public TaskArchiveListAdapter.OnItemClickListener archiveItem;

    /**
     * Only the three id'd views are passed in. The two variables start as null.
     */
    public TaskArchiveListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout itemLayout, TextView itemTitle, ImageView unArchive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.itemTitle = itemTitle;
        this.unArchive = unArchive;
    }

    /**
     * The subclass stores the task and requests a rebind. The views update on the next binding
     * pass, not during this call.
     */
    public abstract void setTask(@androidx.annotation.Nullable Task task);

    @androidx.annotation.Nullable
    public Task getTask() {
        return task;
    }

    /**
     * Same deferred update as setTask. Passing null leaves the row with no listener to call.
     */
    public abstract void setArchiveItem(@androidx.annotation.Nullable TaskArchiveListAdapter.OnItemClickListener archiveItem);

    @androidx.annotation.Nullable
    public TaskArchiveListAdapter.OnItemClickListener getArchiveItem() {
        return archiveItem;
    }

    @androidx.annotation.NonNull
    public static TaskArchiveListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TaskArchiveListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TaskArchiveListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                     @androidx.annotation.Nullable Object bindingComponent) {
        // The cast relies on tl_task_archive_list_item always mapping to this binding type.
        return (TaskArchiveListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_archive_list_item, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TaskArchiveListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates without a parent. For RecyclerView rows, the three-argument form with the
        // parent and attachToRoot false gives correct layout params.
        return (TaskArchiveListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_archive_list_item, null, false, bindingComponent);
    }

    public static TaskArchiveListItemBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an already inflated row view using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskArchiveListItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (TaskArchiveListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_task_archive_list_item);
    }
}
