/*
 * Declares the typed binding for tl_task_recycle_fragment, with one RecyclerView field and a
 * bindable TaskListViewModel. The setter is abstract and left to a subclass. The static factories
 * inflate or bind this layout and cast the result, using DataBindingUtil's default component when
 * none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.timelist.R;
import app.tasklist.TaskListViewModel;

public abstract class TaskRecycleFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycleTaskListView;

    /**
     * Returned by getViewModel; assigning it directly skips setViewModel and sends no notification
     * from here.
     */
    @Bindable
    public TaskListViewModel mViewModel;

    /**
     * The RecyclerView is final and set only here, and the superclass stores the component, root
     * and field count first.
     */
    public TaskRecycleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleTaskListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleTaskListView = recycleTaskListView;
    }

    public abstract void setViewModel(@Nullable TaskListViewModel viewModel);

    @Nullable
    public TaskListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TaskRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if tl_task_recycle_fragment yields this binding type; root and
        // attachToRoot pass through.
        return (TaskRecycleFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_recycle_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TaskRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (TaskRecycleFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_recycle_fragment, null, false, component);
    }

    public static TaskRecycleFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskRecycleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view, which must come from tl_task_recycle_fragment.
        return (TaskRecycleFragmentBinding)bind(component, view, R.layout.tl_task_recycle_fragment);
    }
}
