/*
 * Holds integer resource identifiers for drawables, one public static final int per drawable, so
 * Java code can name a drawable by a compile-time constant and pass it to Android calls that take
 * a resource ID. The class has no state and no behavior beyond these constants, so there is no
 * call order to respect. Every value begins with 0x7f08, so all of them belong to one resource
 * package and one resource type, and only the low 16 bits tell entries apart.
 */
package com.huantansheng.easyphotos;

/**
 * The class is final and its only constructor is private, so it works as a namespace of constants.
 * Each field is a static final int initialized by a literal, so javac inlines the value into every
 * class that reads it. A changed value here therefore reaches only code that is recompiled against
 * this class.
 */
public final class R$drawable {
    /**
     * Empty and private, so no instance can be created outside the class; callers read the static
     * fields directly.
     */
    private R$drawable() {
    }

    /**
     * Within this opening run, values rise by one per field in listing order: 0x7f080009 here,
     * then 0x7f08000a and 0x7f08000b for the next two.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;
    public static final int abc_action_bar_item_background_material = 0x7f08000a;
    public static final int abc_btn_borderless_material = 0x7f08000b;
    public static final int abc_btn_check_material = 0x7f08000c;
    /**
     * Each _anim variant directly follows its plain counterpart: 0x7f08000c, then 0x7f08000d. Code
     * that picks the animated form must still reference the field by name rather than add one to
     * the plain ID.
     */
    public static final int abc_btn_check_material_anim = 0x7f08000d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;
    public static final int abc_btn_colored_material = 0x7f080010;
    public static final int abc_btn_default_mtrl_shape = 0x7f080011;
    public static final int abc_btn_radio_material = 0x7f080012;
    public static final int abc_btn_radio_material_anim = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;
    /**
     * The trailing digits in these two names (00001, 00012) do not match the gap between their
     * values, which is a single step from 0x7f080016 to 0x7f080017. An ID cannot be computed from
     * the digits in a name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;
    public static final int abc_cab_background_internal_bg = 0x7f080018;
    public static final int abc_cab_background_top_material = 0x7f080019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;
    public static final int abc_control_background_material = 0x7f08001b;
    public static final int abc_dialog_material_background = 0x7f08001c;
    public static final int abc_edit_text_material = 0x7f08001d;
    public static final int abc_ic_ab_back_material = 0x7f08001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;
    public static final int abc_ic_clear_material = 0x7f080020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;
    public static final int abc_ic_go_search_api_material = 0x7f080022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_menu_overflow_material = 0x7f080025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;
    public static final int abc_ic_search_api_material = 0x7f080029;
    public static final int abc_ic_voice_search_api_material = 0x7f08002a;
    public static final int abc_item_background_holo_dark = 0x7f08002b;
    public static final int abc_item_background_holo_light = 0x7f08002c;
    public static final int abc_list_divider_material = 0x7f08002d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
    public static final int abc_list_focused_holo = 0x7f08002f;
    public static final int abc_list_longpressed_holo = 0x7f080030;
    public static final int abc_list_pressed_holo_dark = 0x7f080031;
    public static final int abc_list_pressed_holo_light = 0x7f080032;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
    public static final int abc_list_selector_holo_dark = 0x7f080037;
    public static final int abc_list_selector_holo_light = 0x7f080038;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
    public static final int abc_ratingbar_indicator_material = 0x7f08003b;
    public static final int abc_ratingbar_material = 0x7f08003c;
    public static final int abc_ratingbar_small_material = 0x7f08003d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
    public static final int abc_seekbar_thumb_material = 0x7f080043;
    public static final int abc_seekbar_tick_mark_material = 0x7f080044;
    public static final int abc_seekbar_track_material = 0x7f080045;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
    public static final int abc_spinner_textfield_background_material = 0x7f080047;
    /**
     * Values are not contiguous here: the previous constant is 0x7f080047 and this one is
     * 0x7f08004a. Adding an offset to a neighbor's value would give a number that no field in this
     * class holds, so always use the named field.
     */
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    /**
     * Another jump, from 0x7f08004e on the line above to 0x7f080052. After it, the textfield
     * entries run one step apart up to 0x7f080056.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_material = 0x7f080056;
    public static final int abc_vector_test = 0x7f080057;
    /**
     * The two avd_ entries sit one apart, 0x7f08005a and 0x7f08005b. They are the only fields with
     * that prefix in this class.
     */
    public static final int avd_hide_password = 0x7f08005a;
    public static final int avd_show_password = 0x7f08005b;
    /**
     * The bg_ fields ending in _easy_photos form an unbroken run from 0x7f08005d to 0x7f080067,
     * one value per field in alphabetical order.
     */
    public static final int bg_dialog_album_items_background_easy_photos = 0x7f08005d;
    public static final int bg_dialog_loading_easy_photos = 0x7f08005e;
    public static final int bg_menu_done_easy_photos = 0x7f08005f;
    public static final int bg_second_level_menu_easy_photos = 0x7f080060;
    public static final int bg_seek_bar_alpha_easy_photos = 0x7f080061;
    public static final int bg_select_false_easy_photos = 0x7f080062;
    public static final int bg_select_false_unable_easy_photos = 0x7f080063;
    public static final int bg_select_true_easy_photos = 0x7f080064;
    public static final int bg_selected_frame_easy_photos = 0x7f080065;
    public static final int bg_selected_frame_puzzle_easy_photos = 0x7f080066;
    public static final int bg_text_sticker_editor_easy_photos = 0x7f080067;
    /**
     * The checkbox and radio entries come in pairs: a static checked or off state, and an
     * _animation entry for the change to the opposite state. The eight values run without gaps
     * from 0x7f080068 to 0x7f08006f.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080068;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080069;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08006a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006b;
    public static final int btn_radio_off_mtrl = 0x7f08006c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006d;
    public static final int btn_radio_on_mtrl = 0x7f08006e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006f;
    /**
     * The design_ block covers six consecutive values, 0x7f080070 through 0x7f080075.
     * design_ic_visibility and design_ic_visibility_off are separate entries with distinct IDs.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080070;
    public static final int design_fab_background = 0x7f080071;
    public static final int design_ic_visibility = 0x7f080072;
    public static final int design_ic_visibility_off = 0x7f080073;
    public static final int design_password_eye = 0x7f080074;
    public static final int design_snackbar_background = 0x7f080075;
    /**
     * Values jump from 0x7f080075 on the line above to 0x7f0800ca here. The ic_ fields then climb
     * from this point, with further gaps between some of them.
     */
    public static final int ic_album_item_choose_easy_photos = 0x7f0800ca;
    public static final int ic_album_items_name_easy_photos = 0x7f0800cb;
    public static final int ic_arrow_back_easy_photos = 0x7f0800cc;
    public static final int ic_arrow_down_easy_photos = 0x7f0800cd;
    public static final int ic_arrow_up_easy_photos = 0x7f0800ce;
    /**
     * A gap separates 0x7f0800ce above from 0x7f0800d7 here. The color-named icons that follow do
     * not form a single run: ic_cyan_easy_photos is 0x7f0800dc, one past what ic_clear_easy_photos
     * would leave at 0x7f0800db.
     */
    public static final int ic_black_easy_photos = 0x7f0800d7;
    public static final int ic_blue_easy_photos = 0x7f0800d8;
    public static final int ic_camera_easy_photos = 0x7f0800d9;
    public static final int ic_clear_easy_photos = 0x7f0800da;
    public static final int ic_cyan_easy_photos = 0x7f0800dc;
    /**
     * This name has the spelling ic_delete_easyy_photos with a doubled y. Code must use exactly
     * this identifier, since a differently spelled name refers to no field here.
     */
    public static final int ic_delete_easyy_photos = 0x7f0800dd;
    public static final int ic_edit_easy_photos = 0x7f0800de;
    public static final int ic_gray_easy_photos = 0x7f0800df;
    public static final int ic_green_easy_photos = 0x7f0800e0;
    /**
     * The ic_mtrl_ entries fall between the green and notifications icons because both the listing
     * order and the ascending values follow alphabetical order of the names. They are not grouped
     * by suffix.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0800e4;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800e5;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800e6;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800e7;
    public static final int ic_notifications_easy_photos = 0x7f0800e8;
    public static final int ic_orange_easy_photos = 0x7f0800e9;
    public static final int ic_play_easy_photos = 0x7f0800ea;
    public static final int ic_purple_easy_photos = 0x7f0800eb;
    public static final int ic_puzzle_corner_easy_photos = 0x7f0800ec;
    public static final int ic_puzzle_flip_easy_photos = 0x7f0800ed;
    public static final int ic_puzzle_mirror_easy_photos = 0x7f0800ee;
    public static final int ic_puzzle_padding_easy_photos = 0x7f0800ef;
    public static final int ic_puzzle_replace_easy_photos = 0x7f0800f0;
    public static final int ic_puzzle_rotate_easy_photos = 0x7f0800f1;
    public static final int ic_red_easy_photos = 0x7f0800f2;
    public static final int ic_selector_easy_photos = 0x7f0800f3;
    public static final int ic_selector_true_easy_photos = 0x7f0800f4;
    public static final int ic_settings_easy_photos = 0x7f0800f5;
    public static final int ic_white_easy_photos = 0x7f0800f6;
    /**
     * The spelling ic_yelow_easy_photos must be used as written to read this value, 0x7f0800f7,
     * the last of the ic_ entries.
     */
    public static final int ic_yelow_easy_photos = 0x7f0800f7;
    /**
     * The largest jump in the class comes here, from 0x7f0800f7 to 0x7f0801cf. The mtrl_ entries
     * then run in single steps to 0x7f0801d7.
     */
    public static final int mtrl_dialog_background = 0x7f0801cf;
    public static final int mtrl_dropdown_arrow = 0x7f0801d0;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801d1;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0801d2;
    public static final int mtrl_ic_cancel = 0x7f0801d3;
    public static final int mtrl_ic_error = 0x7f0801d4;
    public static final int mtrl_popupmenu_background = 0x7f0801d5;
    public static final int mtrl_popupmenu_background_dark = 0x7f0801d6;
    public static final int mtrl_tabs_default_indicator = 0x7f0801d7;
    public static final int navigation_empty_icon = 0x7f0801d8;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg occupy the consecutive values
     * 0x7f0801d9 through 0x7f0801e4, again in alphabetical order.
     */
    public static final int notification_action_background = 0x7f0801d9;
    public static final int notification_bg = 0x7f0801da;
    public static final int notification_bg_low = 0x7f0801db;
    public static final int notification_bg_low_normal = 0x7f0801dc;
    public static final int notification_bg_low_pressed = 0x7f0801dd;
    public static final int notification_bg_normal = 0x7f0801de;
    public static final int notification_bg_normal_pressed = 0x7f0801df;
    public static final int notification_icon_background = 0x7f0801e0;
    public static final int notification_template_icon_bg = 0x7f0801e1;
    public static final int notification_template_icon_low_bg = 0x7f0801e2;
    public static final int notification_tile_bg = 0x7f0801e3;
    public static final int notify_panel_notification_icon_bg = 0x7f0801e4;
    /**
     * The value skips 0x7f0801e5, going straight from 0x7f0801e4 above to 0x7f0801e6.
     */
    public static final int progress_bar_easy_photos = 0x7f0801e6;
    /**
     * A further jump from 0x7f0801e6 to 0x7f0801fe precedes this entry. test_custom_background is
     * referenced like any other field.
     */
    public static final int test_custom_background = 0x7f0801fe;
    public static final int thumb_seek_bar_alpha_easy_photos = 0x7f0801ff;
    /**
     * The two tooltip_frame entries hold the highest values in the class, 0x7f080200 and
     * 0x7f080201. Like every field above, they share the 0x7f08 prefix.
     */
    public static final int tooltip_frame_dark = 0x7f080200;
    public static final int tooltip_frame_light = 0x7f080201;
}
