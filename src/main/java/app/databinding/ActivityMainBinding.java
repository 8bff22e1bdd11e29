/*
 * Gives typed access to the views of the activity_main layout and holds the MainViewModel it is
 * bound to. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_main, and casts the result to this type.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The four
 * view fields are fixed at construction, while the model is changed through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.main.MainViewModel;
import com.valdavo.timelist.module.project.ProjectListDrawerMenu;
import com.valdavo.timelist.theme.TLBottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TLBottomNavigationView bottomNavigationView;

  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final FrameLayout fragmentContainer;

  @androidx.annotation.NonNull
  public final ProjectListDrawerMenu projectListDrawerMenu;

  /**
   * Read back unchanged by getViewModel, so it reflects whatever the concrete setViewModel stores.
   */
  @androidx.databinding.Bindable
  public MainViewModel viewModel;

  /**
   * Views arrive by position, so a subclass must pass them in this order; _localFieldCount tells
   * the base class how many observable slots to reserve.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLBottomNavigationView bottomNavigationView, DrawerLayout drawerLayout,
      FrameLayout fragmentContainer, ProjectListDrawerMenu projectListDrawerMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.projectListDrawerMenu = projectListDrawerMenu;
  }

  public static ActivityMainBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The layout id tells the library which binding to build for a view tree that is already
    // inflated.
    return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot mean the same as in LayoutInflater.inflate; only the component is added
   * before delegating.
   */
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent and false mean the new tree is neither attached nor given parent layout
    // params.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Left to the concrete binding, which decides how storing the model schedules a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable MainViewModel viewModel);

  @androidx.annotation.Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }
}
