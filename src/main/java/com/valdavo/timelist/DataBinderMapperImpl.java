/*
 * Resolves layouts to their binding classes at run time. The static block turns LAYOUTS into
 * BINDINGS_BY_TAG, keyed by root tag. getDataBinder derives that key from the layout id, checks it
 * against the view's tag and builds the binding by reflection, while getLayoutId goes the other
 * way, from a tag to the R.layout id. A layout missing from the table yields null or 0 rather than
 * an error, leaving it to the mappers from collectDependencies. Only single-root layouts are
 * built; the overload for several views always returns null.
 */
package com.valdavo.timelist;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's binding mapper, the glue that the data-binding compiler normally generates: it maps each
 * layout to the binding class written for it. The root of each layout is tagged "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each row is a layout file name and the fully qualified name of its binding class. That class
   * needs a public constructor taking (DataBindingComponent, View), since getDataBinder asks for
   * exactly that one; a wrong class name is only noticed when the layout is bound, as an
   * IllegalStateException.
   */
  private static final String[][] LAYOUTS = {
      {"activity_main", "app.databinding.MainActivityBinding"},
      {"tl_about_fragment", "app.databinding.AboutFragmentBindingImpl"},
      {"tl_cal_fragment", "app.databinding.PlaceholderBinding"},
      {"tl_chart_date_picker_dialog", "app.databinding.DateSelectDialogBinding"},
      {"tl_chart_fragment", "app.databinding.TabPagerBinding"},
      {"tl_chart_one_page_fragment", "app.databinding.ChartOnePageBindingImpl"},
      {"tl_chart_page_date_fragment", "app.databinding.TimeChartBindingImpl"},
      {"tl_chart_page_fragment", "app.databinding.ChartPageBinding"},
      {"tl_chart_page_summary_item", "app.databinding.ProjectSummaryItemBinding"},
      {"tl_chart_summary_fragment", "app.databinding.ChartSummaryBinding"},
      {"tl_chart_tag_fragment", "app.databinding.FrameBindingImpl"},
      {"tl_chart_top_list_item", "app.databinding.ProjectSummaryItemBinding2"},
      {"tl_count_down_day_detail_fragment", "app.databinding.CountDownBinding2"},
      {"tl_count_down_day_edit_fragment", "app.databinding.CountDownBinding"},
      {"tl_count_down_day_fragment", "app.databinding.ZalmeDorListBindingImpl"},
      {"tl_count_down_day_recommend_dialog", "app.databinding.ZalmeDorRecommendDialogBindingImpl"},
      {"tl_count_down_day_recommend_list_item", "app.databinding.ZalmeDorRecommendBindingImpl"},
      {"tl_date_pick_dialog", "app.databinding.CalendarDialogBinding"},
      {"tl_emoji_pick_dialog", "app.databinding.EmojiPickerBindingImpl"},
      {"tl_explore_fragment", "app.databinding.SingleFrameBindingImpl"},
      {"tl_feedback_fragment", "app.databinding.WebPageBindingImpl"},
      {"tl_focus_finish_fragment", "app.databinding.FocusRestBinding"},
      {"tl_focus_in_progress_dialog", "app.databinding.TrackControlBindingImpl"},
      {"tl_focus_mode_picker_dialog", "app.databinding.TrackTimerBinding"},
      {"tl_focus_scene_fragment", "app.databinding.FocusFragmentBinding"},
      {"tl_focus_scene_list_item", "app.databinding.SceneItemBinding2"},
      {"tl_focus_scene_select_fragment", "app.databinding.SceneItemBinding"},
      {"tl_focus_setting_fragment", "app.databinding.SettingsBindingImpl"},
      {"tl_focus_setting_number_pick_dialog", "app.databinding.NumberPickerDialogBinding"},
      {"tl_login_activity", "app.databinding.LoginActivityBindingImpl"},
      {"tl_login_password_activity", "app.databinding.LoginFragmentBinding"},
      {"tl_login_phone_activity", "app.databinding.LoginPhoneBindingImpl"},
      {"tl_login_phone_captcha_activity", "app.databinding.LoginBindingImpl"},
      {"tl_login_phone_new_password_activity", "app.databinding.PasswordLoginBindingImpl"},
      {"tl_mine_fragment", "app.databinding.UserSettingsBinding"},
      {"tl_page_archive_manager_fragment", "app.databinding.ProjectListBindingImpl"},
      {"tl_page_archive_manager_list_item", "app.databinding.ProjectItemBinding2"},
      {"tl_page_edit_fragment", "app.databinding.ProjectEditBinding2"},
      {"tl_page_list_edit_item", "app.databinding.PageItemBinding"},
      {"tl_page_manager_fragment", "app.databinding.ProjectListBinding"},
      {"tl_page_manager_list_item", "app.databinding.ProjectItemBindingImpl"},
      {"tl_privacy_dialog_fragment", "app.databinding.PrivacyDialogBinding"},
      {"tl_privacy_fragment", "app.databinding.WebViewBinding"},
      {"tl_project_add_dialog", "app.databinding.ProjectEditBinding"},
      {"tl_project_move_item_view_holder", "app.databinding.ProjectItemBinding"},
      {"tl_project_move_to_dialog", "app.databinding.SelectedProjectBindingImpl"},
      {"tl_remove_account_dialog", "app.databinding.SimpleDialogBindingImpl"},
      {"tl_remove_account_fragment", "app.databinding.PrivacyPolicyBinding"},
      {"tl_review_fragment", "app.databinding.ReviewFragmentBindingImpl"},
      {"tl_task_add_count_down_day_dialog", "app.databinding.TaskEditBinding"},
      {"tl_task_add_date_guess_item", "app.databinding.TaskAddDateGuessItemBinding2"},
      {"tl_task_add_dialog", "app.databinding.TaskAddBinding"},
      {"tl_task_add_recommend_item", "app.databinding.TaskAddRecommendItemBinding2"},
      {"tl_task_add_recommend_time_track_item", "app.databinding.TaskAddRecommendItemBindingImpl"},
      {"tl_task_archive_fragment", "app.databinding.TaskListFragmentBinding"},
      {"tl_task_archive_list_item", "app.databinding.TaskItemBinding"},
      {"tl_task_cover_fragment", "app.databinding.TaskCoverGroupBinding"},
      {"tl_task_cover_group_item", "app.databinding.CoverItemBinding"},
      {"tl_task_date_pick_bottom_sheet_dialog", "app.databinding.TaskDatePickBindingImpl"},
      {"tl_task_date_pick_dialog", "app.databinding.TaskDatePickDialogBindingImpl"},
      {"tl_task_detail_fragment", "app.databinding.TaskDetailBinding"},
      {"tl_task_detail_tag_add_item", "app.databinding.TagAddItemBindingImpl"},
      {"tl_task_detail_tag_item", "app.databinding.TagItemBinding"},
      {"tl_task_list_fragment2", "app.databinding.TaskListBinding2"},
      {"tl_task_list_item", "app.databinding.TaskListSimpleItemBinding"},
      {"tl_task_list_item2", "app.databinding.TaskItemBinding5"},
      {"tl_task_list_item_count_down_day", "app.databinding.ZalmeDorItemBindingImpl"},
      {"tl_task_list_item_detail", "app.databinding.TaskListDetailItemBinding"},
      {"tl_task_list_item_done_title", "app.databinding.DoneTitleBarBinding"},
      {"tl_task_list_item_time_track", "app.databinding.TaskItemBinding2"},
      {"tl_task_list_widget_item_detail", "app.databinding.TaskItemBinding3"},
      {"tl_task_list_widget_item_simple", "app.databinding.TaskListItemBindingImpl"},
      {"tl_task_menu_page_list_item", "app.databinding.ProjectDrawerItemBinding"},
      {"tl_task_recycle_fragment", "app.databinding.TaskListBinding"},
      {"tl_task_select_dialog2", "app.databinding.TaskSelectPagerBinding"},
      {"tl_task_select_list_fragment", "app.databinding.TaskSelectListBinding"},
      {"tl_task_select_list_item", "app.databinding.TaskItemBinding4"},
      {"tl_task_tag_add_dialog", "app.databinding.TagEditBinding"},
      {"tl_task_tag_add_fragment", "app.databinding.TagSelectBinding"},
      {"tl_task_tag_add_item", "app.databinding.TagItemBindingImpl"},
      {"tl_task_tag_add_quick_dialog", "app.databinding.TagSelectDialogBinding"},
      {"tl_theme_detail_fragment", "app.databinding.ThemeDetailBinding"},
      {"tl_theme_setting_fragment", "app.databinding.ThemeListBinding"},
      {"tl_theme_setting_list_item", "app.databinding.ThemeItemBinding"},
      {"tl_time_line_fragment", "app.databinding.TimeLineFragmentBindingImpl"},
      {"tl_time_line_list_item", "app.databinding.ChartItemBinding"},
      {"tl_track_dialog", "app.databinding.TrackRecordBinding"},
      {"tl_track_duration_picker_dialog", "app.databinding.DurationPickerBinding"},
      {"tl_track_home_fragment", "app.databinding.HomeTrackBindingImpl"},
      {"tl_track_item_date_summary", "app.databinding.TaskSummaryItemBinding"},
      {"tl_track_item_track_data", "app.databinding.TimeRecordItemBinding"},
      {"tl_track_manual_dialog", "app.databinding.TrackAddFragmentBinding"},
      {"tl_track_manual_duration_dialog", "app.databinding.TrackTimeDialogBindingImpl"},
      {"tl_track_time_cal_fragment", "app.databinding.TrackTimeCalendarBinding"},
      {"tl_track_time_cal_item", "app.databinding.TrackTimeRecordItemBinding"},
      {"tl_track_time_record_detail_fragment", "app.databinding.TrackTimeRecordDetailBinding"},
      {"tl_track_title_recommend_item", "app.databinding.TrackItemBinding"},
      {"tl_user_profile_fragment", "app.databinding.UserInfoBindingImpl"},
  };

  /**
   * Written only by the static block below and read afterwards; "activity_main" is stored under
   * "layout/activity_main_0", the same tag form that the layouts' roots carry.
   */
  private static final HashMap<String, String> BINDINGS_BY_TAG = new HashMap<>();

  static {
    for (String[] layout : LAYOUTS) {
      // A layout listed twice keeps the later class name, because put replaces the earlier value.
      BINDINGS_BY_TAG.put("layout/" + layout[0] + "_0", layout[1]);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These are the library's base adapters mapper and the mapper in com.valdavo.timelist.common;
    // layouts that this mapper answers with null or 0 can still be resolved through them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.timelist.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // Id 0 is the data-binding id named "_all"; this mapper names no other id, so every other
    // value gives null.
    return localizedLayoutId == 0 ? "_all" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    Object tag = view.getTag();
    // The entry name is the layout file name without its extension, e.g. "tl_review_fragment"; an
    // id that is not a resource makes getResourceEntryName throw Resources.NotFoundException.
    String name = view.getResources().getResourceEntryName(layoutId);
    String binding = BINDINGS_BY_TAG.get("layout/" + name + "_0");
    // Unknown layouts return before the tag check, so only layouts listed here can throw for a bad
    // tag.
    if (binding == null) {
      return null;
    }
    // The view must be the root of that same layout, tagged "layout/NAME_0"; a null tag, a tag of
    // another layout or a replaced tag all throw here rather than reaching a binding constructor
    // with the wrong view.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    try {
      // The class is looked up by name on each call; getConstructor finds only a public
      // constructor with exactly these two parameter types, and newInstance passes the component
      // and the view to it.
      return (ViewDataBinding) Class.forName(binding)
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(bindingComponent, view);
    } catch (ReflectiveOperationException e) {
      // A missing class, a missing constructor and an exception thrown inside the constructor
      // (wrapped as InvocationTargetException) are all ReflectiveOperationExceptions, so each one
      // ends here with the layout and the class named.
      throw new IllegalStateException("Cannot bind " + name + " with " + binding, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Layouts bound from several root views are not listed in this mapper, so the answer is always
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only tags of listed layouts are turned into ids; for others 0 is returned, which is never a
    // valid resource id.
    if (tag == null || !BINDINGS_BY_TAG.containsKey(tag)) {
      return 0;
    }
    // Drops the "layout/" prefix and the two-character "_0" suffix: "layout/tl_review_fragment_0"
    // gives "tl_review_fragment".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    try {
      // R.layout holds one static int field per layout file, so the field of that name is read
      // with a null instance.
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A listed layout with no field of that name in R.layout also gives 0.
      return 0;
    }
  }
}
