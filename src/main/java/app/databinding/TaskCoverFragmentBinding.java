/*
 * Binds the tl_task_cover_fragment layout. It exposes four TaskCoverGroupLayout fields and one
 * @Bindable TaskCoverViewModel variable. The constructor only stores the views. The setter for the
 * model is abstract, so a concrete subclass decides how storing it updates the views, and the
 * getter just returns the stored field. The static factories bind an existing view or inflate the
 * layout, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.cover.TaskCoverGroupLayout;
import com.valdavo.timelist.module.task.cover.TaskCoverViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaskCoverFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TaskCoverGroupLayout cityTaskCoverGroupLayout;

    @NonNull
    public final TaskCoverGroupLayout colorTaskCoverGroupLayout;

    @NonNull
    public final TaskCoverGroupLayout natureTaskCoverGroupLayout;

    @NonNull
    public final TaskCoverGroupLayout universeTaskCoverGroupLayout;

    @Bindable
    public TaskCoverViewModel mTaskCover;

    public TaskCoverFragmentBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, TaskCoverGroupLayout cityTaskCoverGroupLayout,
                                       TaskCoverGroupLayout colorTaskCoverGroupLayout,
                                       TaskCoverGroupLayout natureTaskCoverGroupLayout,
                                       TaskCoverGroupLayout universeTaskCoverGroupLayout) {
        // The four group layouts are assigned only after the base constructor returns. Any
        // base-class work during construction sees them as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityTaskCoverGroupLayout = cityTaskCoverGroupLayout;
        this.colorTaskCoverGroupLayout = colorTaskCoverGroupLayout;
        this.natureTaskCoverGroupLayout = natureTaskCoverGroupLayout;
        this.universeTaskCoverGroupLayout = universeTaskCoverGroupLayout;
    }

    /**
     * Implemented by the concrete binding. Null is allowed, in which case mTaskCover holds null.
     */
    public abstract void setTaskCover(@Nullable TaskCoverViewModel taskCover);

    @Nullable
    public TaskCoverViewModel getTaskCover() {
        // Returns the last value the subclass stored, or null if none was set.
        return mTaskCover;
    }

    public static TaskCoverFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskCoverFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds to a view that has already been inflated, using tl_task_cover_fragment as the
        // layout id.
        return (TaskCoverFragmentBinding)bind(component, view, R.layout.tl_task_cover_fragment);
    }

    @NonNull
    public static TaskCoverFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskCoverFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskCoverFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // tl_task_cover_fragment.
        return (TaskCoverFragmentBinding) inflateInternal(inflater, R.layout.tl_task_cover_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaskCoverFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned detached. The layout_
        // attributes of its root element are not applied.
        return (TaskCoverFragmentBinding)inflateInternal(inflater, R.layout.tl_task_cover_fragment, null, false, component);
    }
}
