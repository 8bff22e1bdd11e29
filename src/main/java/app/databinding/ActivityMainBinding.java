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

/**
 * Holds the views of R.layout.activity_main and one bindable MainViewModel. Storing and reacting
 * to a new view model is left to the subclass's setViewModel.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @f.f0_2
  public final TLBottomNavigationView bottomNavigationView;

  @f.f0_2
  public final DrawerLayout drawerLayout;

  @f.f0_2
  public final FrameLayout fragmentContainer;

  @f.f0_2
  public final ProjectListDrawerMenu projectListDrawerMenu;

  /**
   * Null until assigned. getViewModel returns this field as it stands.
   */
  @androidx.databinding.Bindable
  public MainViewModel viewModel;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLBottomNavigationView bottomNavigationView, DrawerLayout drawerLayout,
      FrameLayout fragmentContainer, ProjectListDrawerMenu projectListDrawerMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.projectListDrawerMenu = projectListDrawerMenu;
  }

  public static ActivityMainBinding bind(@f.f0_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@f.f0_2 View view, @f.h0_2 Object component) {
    // The cast holds only for a view inflated from R.layout.activity_main. Any other layout throws
    // ClassCastException.
    return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }

  @f.f0_2
  public static ActivityMainBinding inflate(@f.f0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @f.f0_2
  public static ActivityMainBinding inflate(@f.f0_2 LayoutInflater inflater,
      @f.h0_2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @f.f0_2
  public static ActivityMainBinding inflate(@f.f0_2 LayoutInflater inflater,
      @f.h0_2 ViewGroup root, boolean attachToRoot, @f.h0_2 Object component) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @f.f0_2
  public static ActivityMainBinding inflate(@f.f0_2 LayoutInflater inflater,
      @f.h0_2 Object component) {
    // Inflates with a null root and no attach. The caller is responsible for adding the view to a
    // parent.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Null is accepted. The subclass decides whether a change schedules a rebind.
   */
  public abstract void setViewModel(@f.h0_2 MainViewModel viewModel);

  @f.h0_2
  public MainViewModel getViewModel() {
    return viewModel;
  }
}
