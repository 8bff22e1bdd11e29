/*
 * Binding for the tl_task_list_fragment2 layout. It holds references to a refresh layout, an add
 * button, an empty-state view, the task list view, a frame layout and a toolbar layout, plus one
 * bindable TaskListViewModel. The subclass implements setTaskListViewModel, and the getter reads
 * the field back. The static inflate overloads create a new view tree and bind wraps an existing
 * one; the shorter forms supply DataBindingUtil's default component.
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

import com.github.clans.fab.FloatingActionButton;
import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;
import com.valdavo.timelist.module.task.list.TaskListEmptyView;
import com.valdavo.timelist.module.task.list2.TaskListView2;
import com.valdavo.timelist.theme.TLFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.tasklist.TaskListViewModel;

public abstract class TaskListFragment2Binding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FloatingActionButton taskAddBtn;
    @NonNull
    public final TaskListEmptyView taskListEmptyView;
    @NonNull
    public final TaskListView2 taskListView;
    @NonNull
    public final TLFrameLayout tlFrameLayout;
    @NonNull
    public final TLToolBarLayout toolbarLayout;

    /**
     * Unlike the other bindable fields in this package, this one has no m prefix, so code that
     * reaches the field directly must use this name. It stays null until assigned.
     */
    @Bindable
    public TaskListViewModel taskListViewModel;

    /**
     * Parameter names differ from the fields they fill: smartRefreshLayout goes to refreshLayout,
     * taskListView2 to taskListView and tlToolbarLayout to toolbarLayout.
     */
    public TaskListFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout smartRefreshLayout, FloatingActionButton taskAddBtn,
        TaskListEmptyView taskListEmptyView, TaskListView2 taskListView2, TLFrameLayout tlFrameLayout,
        TLToolBarLayout tlToolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = smartRefreshLayout;
        this.taskAddBtn = taskAddBtn;
        this.taskListEmptyView = taskListEmptyView;
        this.taskListView = taskListView2;
        this.tlFrameLayout = tlFrameLayout;
        this.toolbarLayout = tlToolbarLayout;
    }

    /**
     * Null is accepted, which leaves the layout with no view model.
     */
    public abstract void setTaskListViewModel(@Nullable TaskListViewModel taskListViewModel);

    @Nullable
    public TaskListViewModel getTaskListViewModel() {
        return taskListViewModel;
    }

    @NonNull
    public static TaskListFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and builds a tree with no parent that is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskListFragment2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree joins root; with false, root only lends layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskListFragment2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on tl_task_list_fragment2 resolving to this binding type.
        return ((TaskListFragment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_fragment2, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static TaskListFragment2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((TaskListFragment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_fragment2, null, false, component));
    }

    public static TaskListFragment2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from tl_task_list_fragment2 rather than creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskListFragment2Binding bind(@NonNull View view, @Nullable Object component) {
        return (TaskListFragment2Binding)ViewDataBinding.bind(component, view, R.layout.tl_task_list_fragment2);
    }
}
