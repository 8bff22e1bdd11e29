/*
 * Maps layout resource ids and root-view tags to binding objects for eight dialog-related layouts.
 * layoutCodes turns a resource id into a local code from 1 to 8. getDataBinder switches on that
 * code and builds the binding only when the view's tag equals the expected "layout/<name>_0"
 * string. LayoutIdLookup goes the other way, from such a tag back to the resource id, for
 * getLayoutId. All tables are static, filled once when their class initializes, and only read
 * afterwards.
 */
package com.valdavo.timelist.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.dialog.DialogWithBottomActionBindingImpl;
import databinding.dialog.TwoTextDialogBindingImpl;
import databinding.dialog.TextPairBindingImpl;
import databinding.dialog.BottomActionLayoutBindingImpl;
import databinding.dialog.ColorSelectorOnlyBinding;
import databinding.dialog.NumberPickerActionDialogBinding;
import databinding.dialog.EditItemDialogBindingImpl;
import databinding.dialog.ColorFlexBoxBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "layout not handled here".
   */
  private static final int LAYOUT_ADD_ITEM_DIALOG = 1;

  private static final int LAYOUT_BASE_ALERT_DIALOG = 2;

  private static final int LAYOUT_BASE_BOTTOM_SHEET_DIALOG_ACTION = 3;

  private static final int LAYOUT_BASE_BOTTOM_SHEET_DIALOG_TITLE = 4;

  private static final int LAYOUT_BASE_DIALOG_BOTTOM_ACTION = 5;

  private static final int LAYOUT_COLOR_PICKER_DIALOG = 6;

  private static final int LAYOUT_COLOR_SELECTOR_ITEM = 7;

  private static final int LAYOUT_NUMBER_PICKER_DIALOG = 8;

  /**
   * Keyed by R.layout id with values 1 to 8; the capacity of 8 matches the eight puts below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(8);

  static {
    layoutCodes.put(R.layout.tl_add_item_dialog, LAYOUT_ADD_ITEM_DIALOG);
    layoutCodes.put(R.layout.tl_base_alert_dialog, LAYOUT_BASE_ALERT_DIALOG);
    layoutCodes.put(R.layout.tl_base_bottom_sheet_dialog_action_layout, LAYOUT_BASE_BOTTOM_SHEET_DIALOG_ACTION);
    layoutCodes.put(R.layout.tl_base_bottom_sheet_dialog_title_layout, LAYOUT_BASE_BOTTOM_SHEET_DIALOG_TITLE);
    layoutCodes.put(R.layout.tl_base_dialog_bottom_action_layout, LAYOUT_BASE_DIALOG_BOTTOM_ACTION);
    layoutCodes.put(R.layout.tl_color_picker_dialog, LAYOUT_COLOR_PICKER_DIALOG);
    layoutCodes.put(R.layout.tl_color_selector_item, LAYOUT_COLOR_SELECTOR_ITEM);
    layoutCodes.put(R.layout.tl_number_picker_dialog, LAYOUT_NUMBER_PICKER_DIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry, the base adapters mapper, so bindings from that library are
    // resolved through it too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // Only key 0 is present, so any other id yields null from SparseArray.get.
    return BaseNameLookup.baseNames.get(localizedLayoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id not in the table gives 0, which skips the switch and falls through to return
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view tag tells the expected layout variant apart; without one the view cannot be
      // matched, so this fails fast instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADD_ITEM_DIALOG: {
          // Example: layoutId R.layout.tl_color_picker_dialog maps to code 6, and the tag
          // "layout/tl_color_picker_dialog_0" then yields a ColorFlexBoxBinding; any other tag for
          // a known layout throws IllegalArgumentException naming the tag received.
          if ("layout/tl_add_item_dialog_0".equals(tag)) {
            return new EditItemDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tl_add_item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASE_ALERT_DIALOG: {
          if ("layout/tl_base_alert_dialog_0".equals(tag)) {
            return new DialogWithBottomActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tl_base_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASE_BOTTOM_SHEET_DIALOG_ACTION: {
          if ("layout/tl_base_bottom_sheet_dialog_action_layout_0".equals(tag)) {
            return new TwoTextDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tl_base_bottom_sheet_dialog_action_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASE_BOTTOM_SHEET_DIALOG_TITLE: {
          if ("layout/tl_base_bottom_sheet_dialog_title_layout_0".equals(tag)) {
            return new TextPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tl_base_bottom_sheet_dialog_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASE_DIALOG_BOTTOM_ACTION: {
          if ("layout/tl_base_dialog_bottom_action_layout_0".equals(tag)) {
            return new BottomActionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tl_base_dialog_bottom_action_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COLOR_PICKER_DIALOG: {
          if ("layout/tl_color_picker_dialog_0".equals(tag)) {
            return new ColorFlexBoxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tl_color_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COLOR_SELECTOR_ITEM: {
          if ("layout/tl_color_selector_item_0".equals(tag)) {
            return new ColorSelectorOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tl_color_selector_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMBER_PICKER_DIALOG: {
          if ("layout/tl_number_picker_dialog_0".equals(tag)) {
            return new NumberPickerActionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tl_number_picker_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutCodes; every known code either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout with an untagged first view throws,
      // and every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag and for any tag not in layoutIdsByTag, the same 0 that layoutCodes
    // uses to mean "not handled".
    Integer tmpCode = null;
    if (tag == null) {
      return 0;
    }
    tmpCode = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpCode == null ? 0 : tmpCode.intValue();
  }

  public static class BaseNameLookup {
    /**
     * Lookup table read by convertBrIdToString; holds a single entry.
     */
    public static final SparseArray<String> baseNames = new SparseArray<String>(1);

    static {
      baseNames.put(0, "_all");
    }

    private BaseNameLookup() {
    }
  }

  public static class LayoutIdLookup {
    private LayoutIdLookup() {
    }

    /**
     * Each key is a layout name with the "layout/" prefix and "_0" suffix, the same strings
     * getDataBinder compares view tags against; the eight entries mirror layoutCodes in reverse
     * direction.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(8);

    static {
      layoutIdsByTag.put("layout/tl_add_item_dialog_0", R.layout.tl_add_item_dialog);
      layoutIdsByTag.put("layout/tl_base_alert_dialog_0", R.layout.tl_base_alert_dialog);
      layoutIdsByTag.put("layout/tl_base_bottom_sheet_dialog_action_layout_0", R.layout.tl_base_bottom_sheet_dialog_action_layout);
      layoutIdsByTag.put("layout/tl_base_bottom_sheet_dialog_title_layout_0", R.layout.tl_base_bottom_sheet_dialog_title_layout);
      layoutIdsByTag.put("layout/tl_base_dialog_bottom_action_layout_0", R.layout.tl_base_dialog_bottom_action_layout);
      layoutIdsByTag.put("layout/tl_color_picker_dialog_0", R.layout.tl_color_picker_dialog);
      layoutIdsByTag.put("layout/tl_color_selector_item_0", R.layout.tl_color_selector_item);
      layoutIdsByTag.put("layout/tl_number_picker_dialog_0", R.layout.tl_number_picker_dialog);
    }
  }
}
