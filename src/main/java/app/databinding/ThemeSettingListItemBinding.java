/*
 * Binds a ThemeItem and a ThemeViewHolder.OnThemeClickListener to the tl_theme_setting_list_item
 * layout, which exposes a SimpleDraweeView and a TLTextView. Both bound values are public
 * @Bindable fields, each with an abstract setter and a getter that returns the field. The views
 * are fixed at construction, while the item and the listener can be replaced later. Instances come
 * from the inflate overloads or from bind on an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.module.theme.setting.ThemeItem;
import com.valdavo.timelist.module.theme.setting.ThemeViewHolder;
import com.valdavo.timelist.theme.TLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ThemeSettingListItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView themeImg;

  @NonNull
  public final TLTextView themeName;

  /**
   * Set separately from mThemeOption, so either may be null while the other is set.
   */
  @Bindable
  public ThemeItem mThemeItem;

  @Bindable
  public ThemeViewHolder.OnThemeClickListener mThemeOption;

  public ThemeSettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView themeImg, TLTextView themeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeImg = themeImg;
    this.themeName = themeName;
  }

  public abstract void setThemeItem(@Nullable ThemeItem themeItem);

  @Nullable
  public ThemeItem getThemeItem() {
    return mThemeItem;
  }

  /**
   * Nullable, so the click listener can be left unset or cleared.
   */
  public abstract void setThemeOption(@Nullable ThemeViewHolder.OnThemeClickListener themeOption);

  @Nullable
  public ThemeViewHolder.OnThemeClickListener getThemeOption() {
    return mThemeOption;
  }

  @NonNull
  public static ThemeSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThemeSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ThemeSettingListItemBinding>inflateInternal(inflater, R.layout.tl_theme_setting_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThemeSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The single-argument inflate lands here with a null root, so the view is created unattached.
    return ViewDataBinding.<ThemeSettingListItemBinding>inflateInternal(inflater, R.layout.tl_theme_setting_list_item, null, false, component);
  }

  public static ThemeSettingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeSettingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tl_theme_setting_list_item layout.
    return (ThemeSettingListItemBinding)bind(component, view, R.layout.tl_theme_setting_list_item);
  }
}
