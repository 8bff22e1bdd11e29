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

/**
 * Binding for one archived task row. Besides three views, it carries two bindable variables: the
 * task and the click listener.
 */
public abstract class TaskArchiveListItemBinding extends ViewDataBinding {
    @f.NonNull
    public final LinearLayout itemLayout;

    @f.NonNull
    public final TextView itemTitle;

    @f.NonNull
    public final ImageView unArchive;

    /**
     * The field is public, but assigning it directly bypasses setTask. Use the setter so the
     * concrete binding sees the change.
     */
    @Bindable
    public Task task;

    @Bindable
    public TaskArchiveListAdapter.OnItemClickListener archiveItem;

    public TaskArchiveListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout itemLayout, TextView itemTitle, ImageView unArchive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.itemTitle = itemTitle;
        this.unArchive = unArchive;
    }

    /**
     * The concrete binding implements this setter. Null is allowed.
     */
    public abstract void setTask(@f.Nullable2 Task task);

    @f.Nullable2
    public Task getTask() {
        return task;
    }

    /**
     * The concrete binding implements this setter. A null listener is allowed.
     */
    public abstract void setArchiveItem(@f.Nullable2 TaskArchiveListAdapter.OnItemClickListener archiveItem);

    @f.Nullable2
    public TaskArchiveListAdapter.OnItemClickListener getArchiveItem() {
        return archiveItem;
    }

    @f.NonNull
    public static TaskArchiveListItemBinding inflate(@f.NonNull LayoutInflater inflater, @f.Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @f.NonNull
    public static TaskArchiveListItemBinding inflate(@f.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @f.NonNull
    @Deprecated
    public static TaskArchiveListItemBinding inflate(@f.NonNull LayoutInflater inflater, @f.Nullable2 ViewGroup root, boolean attachToRoot,
                                                     @f.Nullable2 Object bindingComponent) {
        // The cast assumes tl_task_archive_list_item is bound to this type.
        return (TaskArchiveListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_archive_list_item, root, attachToRoot, bindingComponent);
    }

    @f.NonNull
    @Deprecated
    public static TaskArchiveListItemBinding inflate(@f.NonNull LayoutInflater inflater, @f.Nullable2 Object bindingComponent) {
        // Inflates with no parent. RecyclerView-style callers usually pass a parent through the
        // other overload instead.
        return (TaskArchiveListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_archive_list_item, null, false, bindingComponent);
    }

    public static TaskArchiveListItemBinding bind(@f.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskArchiveListItemBinding bind(@f.NonNull View view, @f.Nullable2 Object bindingComponent) {
        return (TaskArchiveListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_task_archive_list_item);
    }
}
