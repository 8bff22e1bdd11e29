/*
 * Binding for the tl_task_add_date_guess_item layout. It holds a single TLTextView as guessText
 * and two bindable variables: a GuessItem model and a TaskAddDateGuessView.GuessItemClickListener.
 * Concrete subclasses implement both setters, and the getters return the stored fields. The static
 * inflate and bind overloads create or wrap the view tree, supplying DataBindingUtil's default
 * component when none is given.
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

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.task.add.TaskAddDateGuessView;
import com.valdavo.timelist.theme.TLTextView;

import app.util.GuessItem;

public abstract class TaskAddDateGuessItemBinding extends ViewDataBinding {
    @NonNull
    public final TLTextView guessText;

    /**
     * Null until assigned; getGuessModel returns it unchanged.
     */
    @Bindable
    public GuessItem mGuessModel;
    /**
     * Holds the item's click listener; getGuessDate returns it exactly as stored, or null.
     */
    @Bindable
    public TaskAddDateGuessView.GuessItemClickListener mGuessDate;

    /**
     * The parameter named guessItem is stored in the guessText field.
     */
    public TaskAddDateGuessItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TLTextView guessItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guessText = guessItem;
    }

    public abstract void setGuessModel(@Nullable GuessItem guessModel);

    @Nullable
    public GuessItem getGuessModel() {
        return mGuessModel;
    }

    public abstract void setGuessDate(
        @Nullable TaskAddDateGuessView.GuessItemClickListener guessDate);

    @Nullable
    public TaskAddDateGuessView.GuessItemClickListener getGuessDate() {
        return mGuessDate;
    }

    @NonNull
    public static TaskAddDateGuessItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and creates a tree with no parent that is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskAddDateGuessItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the item is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskAddDateGuessItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on tl_task_add_date_guess_item resolving to this binding type.
        return ((TaskAddDateGuessItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_add_date_guess_item, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static TaskAddDateGuessItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((TaskAddDateGuessItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_add_date_guess_item, null, false, component));
    }

    public static TaskAddDateGuessItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from tl_task_add_date_guess_item instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskAddDateGuessItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TaskAddDateGuessItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_add_date_guess_item);
    }
}
