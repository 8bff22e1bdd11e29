/*
 * Inflates the task list fragment layout and, in the private constructor, looks up its toolbar,
 * refresh layout, task list and add button once, keeping them as final fields. A caller goes
 * through inflate, then reads the fields or getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;
import com.valdavo.timelist.module.task.list.TaskListView;
import com.valdavo.timelist.module.task.list.TaskListViewModel;

/**
 * The views of the older task list screen (tl_task_list_fragment): its toolbar, the refresh layout
 * around the task list, and the add button. The layout has no binding expressions; the view model
 * is only kept.
 */
public class TaskListBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TLToolBarLayout toolbar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TaskListView taskListView;
    @NonNull
    public final View addButton;
    @Nullable
    private TaskListViewModel viewModel;

    private TaskListBinding(@NonNull View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.taskListView = root.findViewById(R.id.taskListView);
        this.addButton = root.findViewById(R.id.addButton);
    }

    @NonNull
    public static TaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view LayoutInflater returns becomes root. That is the inflated layout when
        // attachToParent is false, and parent itself when it is true and parent is non-null.
        return new TaskListBinding(inflater.inflate(R.layout.tl_task_list_fragment, parent, attachToParent));
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Setting the model changes no view. getViewModel returns whatever was last set, or null
     * before any call.
     */
    public void setViewModel(@Nullable TaskListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public TaskListViewModel getViewModel() {
        return viewModel;
    }
}
