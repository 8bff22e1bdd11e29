/*
 * Binding base class for the task select dialog layout. It holds the layout's TabLayout, the
 * enclosing LinearLayout and a ViewPager2, and declares no bindable variables. Static factories
 * without a component argument add DataBindingUtil's default one, then call inflateInternal or
 * bind with the same layout id, so every path yields a binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valdavo.timelist.R;

public abstract class TaskSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout taskSelectLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter named tagLayout is the TabLayout stored in tabLayout; all three views are kept
   * as final references.
   */
  public TaskSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tagLayout, LinearLayout taskSelectLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tagLayout;
    this.taskSelectLayout = taskSelectLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned
    // either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_select_dialog2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tl_task_select_dialog2, null, false, bindingComponent);
  }

  public static TaskSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskSelectDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from the task select dialog layout.
    return (TaskSelectDialogBinding)bind(bindingComponent, view, R.layout.tl_task_select_dialog2);
  }
}
