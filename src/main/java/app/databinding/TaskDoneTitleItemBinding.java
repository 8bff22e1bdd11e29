/*
 * Binds the title row shown above the done tasks in a task list. It holds the themed arrow icon, a
 * more ImageView and a themed title text. Two bindable variables drive it: a
 * TaskGroupViewHolder.TaskGroupItem and the OnExpandChangeListener used as presenter. Both setters
 * are abstract, so a subclass stores the value and schedules the rebind that updates the layout.
 * Views come from inflate or bind on tl_task_list_item_done_title and are handed to the
 * constructor in a fixed order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.list.TaskGroupViewHolder;
import com.valdavo.timelist.theme.TLImageView;
import com.valdavo.timelist.theme.TLTextView;

public abstract class TaskDoneTitleItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TLImageView doneArrow;

    @androidx.annotation.NonNull
    public final ImageView doneMore;

    @androidx.annotation.NonNull
    public final TLTextView doneTitle;

    /**
     * Current group item, null until setItem is called. The layout's expressions read it on the
     * next binding pass.
     */
    @Bindable
    public TaskGroupViewHolder.TaskGroupItem item;

    /**
     * Listener the layout calls when the group's expanded state changes. It stays null until
     * setPresenter runs.
     */
    @Bindable
    public TaskGroupViewHolder.OnExpandChangeListener presenter;

    /**
     * Parameter names differ from the field names (doneArrowIc, doneMoreBtn, doneTitleTextView),
     * but they are assigned by position. A subclass must still pass the arrow, the more button and
     * the title in that order.
     */
    public TaskDoneTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TLImageView doneArrowIc, ImageView doneMoreBtn, TLTextView doneTitleTextView) {
        // Forwards the observable-field count and root to the base binding before the view fields
        // are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.doneArrow = doneArrowIc;
        this.doneMore = doneMoreBtn;
        this.doneTitle = doneTitleTextView;
    }

    /**
     * The subclass stores the item and requests a rebind, so the views reflect it only after the
     * binding pass runs.
     */
    public abstract void setItem(@androidx.annotation.Nullable TaskGroupViewHolder.TaskGroupItem item);

    @androidx.annotation.Nullable
    public TaskGroupViewHolder.TaskGroupItem getItem() {
        return item;
    }

    /**
     * Changing the presenter also goes through a rebind. Until it is set, expressions that call it
     * have nothing to invoke.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable TaskGroupViewHolder.OnExpandChangeListener presenter);

    @androidx.annotation.Nullable
    public TaskGroupViewHolder.OnExpandChangeListener getPresenter() {
        return presenter;
    }

    @androidx.annotation.NonNull
    public static TaskDoneTitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TaskDoneTitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TaskDoneTitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                   @androidx.annotation.Nullable Object bindingComponent) {
        // The cast relies on tl_task_list_item_done_title mapping to this binding type.
        return (TaskDoneTitleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_item_done_title, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TaskDoneTitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent, the row is created detached. The caller or the RecyclerView attaches
        // getRoot().
        return (TaskDoneTitleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_list_item_done_title, null, false, bindingComponent);
    }

    public static TaskDoneTitleItemBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an already inflated title row using the default DataBindingComponent. The library
        // rejects views from other layouts.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskDoneTitleItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (TaskDoneTitleItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tl_task_list_item_done_title);
    }
}
