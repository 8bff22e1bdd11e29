/*
 * Binds one time-track list item, tl_task_list_item_time_track, which holds a duration TextView
 * and a TaskTextView. It also declares two @Bindable variables, a Task and a TaskItemListener,
 * whose setters are abstract and left to a concrete subclass. The getters return the stored
 * fields. The static bindView and inflateView overloads funnel into the deprecated versions, with
 * DataBindingUtil.getDefaultComponent() filled in when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.TaskItemListener;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.module.task.widget.TaskTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaskTimeTrackItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TaskTextView taskText;

    /**
     * Task shown by the row. Null until setTask stores one.
     */
    @Bindable
    public Task mTask;

    /**
     * Listener that the subclass's setDurationSummary stores. It is null until set.
     */
    @Bindable
    public TaskItemListener mDurationSummary;

    public TaskTimeTrackItemBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, TextView itemDurationText,
                                       TaskTextView itemTextView) {
        // The parameter names differ from the fields: itemDurationText becomes durationText and
        // itemTextView becomes taskText. A subclass must pass them in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = itemDurationText;
        this.taskText = itemTextView;
    }

    /**
     * Concrete subclass stores the task in mTask. Null is accepted.
     */
    public abstract void setTask(@Nullable Task task);

    @Nullable
    public Task getTask() {
        return mTask;
    }

    /**
     * Concrete subclass stores the listener in mDurationSummary. Null is accepted.
     */
    public abstract void setDurationSummary(@Nullable TaskItemListener durationSummary);

    @Nullable
    public TaskItemListener getDurationSummary() {
        return mDurationSummary;
    }

    public static TaskTimeTrackItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskTimeTrackItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an already inflated row view for this item layout.
        return (TaskTimeTrackItemBinding)bind(component, view, R.layout.tl_task_list_item_time_track);
    }

    @NonNull
    public static TaskTimeTrackItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskTimeTrackItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskTimeTrackItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a RecyclerView-style parent with attachToRoot false gives the row LayoutParams
        // from that parent without adding it.
        return (TaskTimeTrackItemBinding) inflateInternal(inflater, R.layout.tl_task_list_item_time_track, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaskTimeTrackItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root element's layout_ attributes are dropped.
        return (TaskTimeTrackItemBinding)inflateInternal(inflater, R.layout.tl_task_list_item_time_track, null, false, component);
    }
}
