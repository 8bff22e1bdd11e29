/*
 * Holds references to the views of one item in the tl_task_menu_page_list_item layout. These are
 * an item frame with a cover image, emoji and name, a selected-state frame, a more button, and an
 * action strip with edit, archive and delete frames. Three bindable slots carry the Project shown
 * and two ProjectListDrawerMenu listeners. Each slot has an abstract setter for the concrete
 * binding and a getter that returns the public field. Inflate and bind factories resolve through
 * ViewDataBinding with this layout id, using the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;
import com.valdavo.timelist.module.project.ProjectListDrawerMenu;
import com.valdavo.timelist.widget.MyFrameLayout;

public abstract class TaskMenuPageListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout archiveBtn;

  @NonNull
  public final FrameLayout deleteBtn;

  @NonNull
  public final FrameLayout editBtn;

  @NonNull
  public final MyFrameLayout itemLayout;

  @NonNull
  public final ImageView pageCover;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final EmojiAppCompatTextView projectEmoji;

  @NonNull
  public final ImageView projectMoreBtn;

  @NonNull
  public final FrameLayout selectedLayout;

  /**
   * Only setProject reaches the subclass implementation; assigning this public field directly
   * skips it.
   */
  @Bindable
  public Project project;

  /**
   * Typed as PageListItemListener, while menuHandler below is a PageListItemActionListener. Each
   * has its own setter and getter.
   */
  @Bindable
  public ProjectListDrawerMenu.PageListItemListener menuItem;

  @Bindable
  public ProjectListDrawerMenu.PageListItemActionListener menuHandler;

  /**
   * The parameter myLinearLayout fills itemLayout. The four FrameLayout parameters share a type,
   * so a caller passing them in the wrong order would still compile.
   */
  public TaskMenuPageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, FrameLayout archiveBtn, FrameLayout deleteBtn,
      FrameLayout editBtn, MyFrameLayout myLinearLayout, ImageView pageCover, TextView pageName,
      EmojiAppCompatTextView projectEmoji, ImageView projectMoreBtn, FrameLayout selectedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.archiveBtn = archiveBtn;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.itemLayout = myLinearLayout;
    this.pageCover = pageCover;
    this.pageName = pageName;
    this.projectEmoji = projectEmoji;
    this.projectMoreBtn = projectMoreBtn;
    this.selectedLayout = selectedLayout;
  }

  /**
   * Abstract: the concrete binding class supplies the implementation that runs here.
   */
  public abstract void setProject(@Nullable Project project);

  @Nullable
  public Project getProject() {
    return project;
  }

  public abstract void setMenuItem(@Nullable ProjectListDrawerMenu.PageListItemListener menuItem);

  @Nullable
  public ProjectListDrawerMenu.PageListItemListener getMenuItem() {
    return menuItem;
  }

  @NonNull
  public static TaskMenuPageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: this calls the component overload, which calls inflateInternal with no parent and
    // attachToRoot false. The caller must add the row view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskMenuPageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params. With true, the row is added to root
    // at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_menu_page_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TaskMenuPageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskMenuPageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_menu_page_list_item, null, false, component);
  }

  public static TaskMenuPageListItemBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from tl_task_menu_page_list_item, or the cast
    // in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskMenuPageListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TaskMenuPageListItemBinding)ViewDataBinding.bind(component, view, R.layout.tl_task_menu_page_list_item);
  }

  /**
   * Set like the other slots even though it is declared after the factories. The getter below
   * returns the field as last assigned.
   */
  public abstract void setMenuHandler(@Nullable ProjectListDrawerMenu.PageListItemActionListener menuHandler);

  @Nullable
  public ProjectListDrawerMenu.PageListItemActionListener getMenuHandler() {
    return menuHandler;
  }
}
