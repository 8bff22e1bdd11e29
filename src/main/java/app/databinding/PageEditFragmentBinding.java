/*
 * Binding for the tl_page_edit_fragment layout. It exposes a ColorSelectorLayout and a title
 * EditText, plus two bindable variables, a Project and a ProjectEditViewModel. Each variable has
 * an abstract setter left to the concrete subclass and a getter that returns the stored field.
 * Instances come from the inflate overloads, which build a new tree, or from bind, which wraps an
 * existing one; the shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorLayout;
import com.valdavo.timelist.db.entry.Project;

import project.ProjectEditViewModel;

public abstract class PageEditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ColorSelectorLayout colorSelectorLayout;
    @NonNull
    public final EditText pageTitleEdit;

    /**
     * Both variables stay null until assigned, and the getters return them as stored, with no
     * fallback.
     */
    @Bindable
    public Project mProject;
    @Bindable
    public ProjectEditViewModel mPageEditViewModel;

    /**
     * The first three arguments go to ViewDataBinding, and the two views are stored in parameter
     * order.
     */
    public PageEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ColorSelectorLayout colorSelectorLayout, EditText pageTitleEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorSelectorLayout = colorSelectorLayout;
        this.pageTitleEdit = pageTitleEdit;
    }

    /**
     * Null is accepted here, so a binding may be left with no project.
     */
    public abstract void setProject(@Nullable Project project);

    @Nullable
    public Project getProject() {
        return mProject;
    }

    public abstract void setPageEditViewModel(@Nullable ProjectEditViewModel pageEditViewModel);

    @Nullable
    public ProjectEditViewModel getPageEditViewModel() {
        return mPageEditViewModel;
    }

    @NonNull
    public static PageEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached tree using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root; with false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds because tl_page_edit_fragment maps to this binding type.
        return ((PageEditFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_edit_fragment, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static PageEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((PageEditFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tl_page_edit_fragment, null, false, component));
    }

    public static PageEditFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from tl_page_edit_fragment instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (PageEditFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tl_page_edit_fragment);
    }
}
