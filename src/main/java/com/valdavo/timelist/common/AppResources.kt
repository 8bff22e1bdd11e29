/*
 * Gathers this module's R ids into nested objects: views, layouts, drawables, a dimen, styles and
 * styleable attributes. Callers name a resource by a field here instead of by R. Each field is a
 * @JvmField val, so Java code reads it as a plain static field such as
 * AppResources.ViewIds.cancel, with no getter. Several field names differ from the resource they
 * hold, so check the right-hand side before assuming a layout or id name.
 */
package com.valdavo.timelist.common

/**
 * The common module's resources under the names its views and dialogs use.
 */
object AppResources {
    /**
     * Ids that the common views and dialogs look up with findViewById, plus the container that
     * fragments are swapped into.
     */
    object ViewIds {
        // A dialog's cancel and confirm are the buttons of tl_base_dialog_bottom_action_layout.
        @JvmField val cancel = R.id.cancel_text
        /**
         * cancel and cancel_text hold the same id, as do confirm and confirm_text below. Either
         * name finds the same view, so changing that resource changes both fields.
         */
        @JvmField val cancel_text = R.id.cancel_text
        @JvmField val clear_icon = R.id.clear_icon
        @JvmField val color_flex_box = R.id.color_flex_box
        @JvmField val color_selector_view = R.id.color_selector_view
        @JvmField val confirm = R.id.confirm_text
        @JvmField val confirm_text = R.id.confirm_text
        @JvmField val container = R.id.container
        @JvmField val content = R.id.content
        @JvmField val content_container = R.id.content_container
        @JvmField val emoji_text = R.id.emoji_text
        @JvmField val flex_box_left_text = R.id.flex_box_left_text
        @JvmField val flex_box_right_text = R.id.flex_box_right_text
        @JvmField val flex_box_title_text = R.id.flex_box_title_text
        /**
         * TLBaseActivity.showFragment replaces whatever fragment sits in the view with this id, so
         * any activity that calls it needs such a view in its layout.
         */
        @JvmField val fragmentContainer = R.id.fragmentContainer
        @JvmField val heading_text = R.id.heading_text
        @JvmField val icon = R.id.icon
        @JvmField val input_edit = R.id.input_edit
        @JvmField val left_container = R.id.left_container
        @JvmField val menuItemIcon = R.id.menuItemIcon
        @JvmField val menuItemTitle = R.id.menuItemTitle
        @JvmField val number_picker_title_text = R.id.number_picker_title_text
        @JvmField val number_picker_view = R.id.number_picker_view
        @JvmField val right_container = R.id.right_container
        @JvmField val subtitle_text = R.id.subtitle_text
        @JvmField val title = R.id.title
        @JvmField val titleLeftBtn = R.id.titleLeftBtn
        @JvmField val titleLeftIc = R.id.titleLeftIc
        @JvmField val titleRightIc = R.id.titleRightIc
        @JvmField val titleRightSecondIc = R.id.titleRightSecondIc
        @JvmField val titleRightText = R.id.titleRightText
        @JvmField val titleText = R.id.titleText
        @JvmField val title_text = R.id.title_text
    }

    /**
     * Layout ids whose names often don't match the file: dialog_with_bottom_action is
     * tl_base_alert_dialog, and text_pair is tl_base_bottom_sheet_dialog_title_layout.
     */
    object LayoutIds {
        @JvmField val color_selector_dialog = R.layout.tl_color_picker_dialog
        @JvmField val color_selector_view_layout = R.layout.tl_color_selector_item
        @JvmField val dialog_with_bottom_action = R.layout.tl_base_alert_dialog
        @JvmField val edit_item_dialog = R.layout.tl_add_item_dialog
        @JvmField val menuItem = R.layout.tl_menu_item
        @JvmField val number_picker_dialog_layout = R.layout.tl_number_picker_dialog
        @JvmField val pickDialog = R.layout.tl_base_bottom_sheet_pick_dialog
        @JvmField val text_pair = R.layout.tl_base_bottom_sheet_dialog_title_layout
        @JvmField val tlToolbarLayout = R.layout.tl_toolbar_layout
        @JvmField val tl_base_dialog_bottom_action_layout = R.layout.tl_base_dialog_bottom_action_layout
        @JvmField val two_text_dialog = R.layout.tl_base_bottom_sheet_dialog_action_layout
    }

    object DrawableIds {
        @JvmField val backIcon = R.drawable.tl_ic_back
        @JvmField val bottomSheetBackground = R.drawable.tl_bottom_sheet_bg
        @JvmField val defaultLeftIcon = R.drawable.tl_ic_title_left
        @JvmField val defaultRightIcon = R.drawable.tl_ic_title_right
        @JvmField val menuBackground = R.drawable.tl_menu_bg
    }

    object DimenIds {
        @JvmField val menuPadding = R.dimen.tl_menu_padding
    }

    /**
     * Only the dialog style lives here. The loading dialog's theme sits in the separate lower-case
     * object below.
     */
    object StyleIds {
        @JvmField val dialogTheme = R.style.TL_Base_Dialog
    }

    /**
     * Read as AppResources.style.LoadingDialogTheme. Its name mirrors R.style rather than the
     * naming of the other objects here.
     */
    object style {
        @JvmField val LoadingDialogTheme = R.style.LoadingDialogTheme
    }

    /**
     * TLToolBarLayout is the attribute array to pass to obtainStyledAttributes. Each
     * TLToolBarLayout_ field is an index into the TypedArray it returns, so both must come from
     * the same styleable.
     */
    object StyleableIds {
        @JvmField val TLToolBarLayout = R.styleable.TLToolBarLayout
        @JvmField val TLToolBarLayout_isSub = R.styleable.TLToolBarLayout_isSub
        @JvmField val TLToolBarLayout_leftIcon = R.styleable.TLToolBarLayout_leftIcon
        @JvmField val TLToolBarLayout_rightIcon = R.styleable.TLToolBarLayout_rightIcon
        @JvmField val TLToolBarLayout_title = R.styleable.TLToolBarLayout_title
    }
}
