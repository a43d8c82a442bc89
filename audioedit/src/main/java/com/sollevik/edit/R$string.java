/*
 * Maps each name in a flat table to a fixed int, one public static final field per name, inside a
 * final class that cannot be instantiated. Other code reads these fields statically and passes the
 * numbers on; nothing here loads, formats or checks anything. In the listed order each value is
 * one more than the one before, and the listing runs alphabetically by field name. A field's
 * number therefore reflects where its name sorts, not anything about what the name refers to. Each
 * field is a compile-time constant, so classes compiled against it hold the number itself rather
 * than a link back to this class.
 */
package com.sollevik.edit;

/**
 * Holder for constants only; final blocks subclassing, and the private constructor at the bottom
 * blocks instances, so every use is a static field read such as R$string.app_name. Because the
 * initialisers are int literals, each field is a constant expression: it can be a case label in a
 * switch, and javac copies its value into referring classes. If a value here changes, classes
 * compiled earlier keep the old number until they are rebuilt.
 */
public final class R$string {
  /**
   * First and lowest value in the table, 2131820544. Every later field is this base plus its
   * position in the listing. For example, about_body is the 28th field, 27 places on, so its value
   * is 2131820544 + 27 = 2131820571.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  
  public static final int abc_action_bar_up_description = 2131820545;
  
  public static final int abc_action_menu_overflow_description = 2131820546;
  
  public static final int abc_action_mode_done = 2131820547;
  
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  
  public static final int abc_activitychooserview_choose_application = 2131820549;
  
  public static final int abc_capital_off = 2131820550;
  
  public static final int abc_capital_on = 2131820551;
  
  /**
   * The shortcut-label names from alt through sym sort together, so their values form one unbroken
   * run from 2131820552 to 2131820560. Their order is alt, ctrl, delete, enter, function, meta,
   * shift, space, sym, which is plain alphabetical order. It is not grouped by meaning.
   */
  public static final int abc_menu_alt_shortcut_label = 2131820552;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820553;
  
  public static final int abc_menu_delete_shortcut_label = 2131820554;
  
  public static final int abc_menu_enter_shortcut_label = 2131820555;
  
  public static final int abc_menu_function_shortcut_label = 2131820556;
  
  public static final int abc_menu_meta_shortcut_label = 2131820557;
  
  public static final int abc_menu_shift_shortcut_label = 2131820558;
  
  public static final int abc_menu_space_shortcut_label = 2131820559;
  
  public static final int abc_menu_sym_shortcut_label = 2131820560;
  
  public static final int abc_prepend_shortcut_label = 2131820561;
  
  public static final int abc_search_hint = 2131820562;
  
  public static final int abc_searchview_description_clear = 2131820563;
  
  public static final int abc_searchview_description_query = 2131820564;
  
  public static final int abc_searchview_description_search = 2131820565;
  
  public static final int abc_searchview_description_submit = 2131820566;
  
  public static final int abc_searchview_description_voice = 2131820567;
  
  public static final int abc_shareactionprovider_share_with = 2131820568;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820569;
  
  public static final int abc_toolbar_collapse_description = 2131820570;
  
  /**
   * Unprefixed names such as about_body sit directly after the abc_ run, at
   * abc_toolbar_collapse_description + 1, with no gap. A value range cannot tell which family a
   * name belongs to; only the name prefix can.
   */
  public static final int about_body = 2131820571;
  
  public static final int alert_ok_button = 2131820572;
  
  public static final int alert_title_failure = 2131820573;
  
  public static final int alert_title_success = 2131820574;
  
  /**
   * A name that is a prefix of another sorts first. all_records_deleted (2131820575) therefore
   * comes just before all_records_deleted_successfully (2131820576).
   */
  public static final int all_records_deleted = 2131820575;
  
  public static final int all_records_deleted_successfully = 2131820576;
  
  public static final int app_name = 2131820577;
  
  public static final int app_settings = 2131820578;
  
  public static final int app_widget_description = 2131820579;
  
  public static final int appbar_scrolling_view_behavior = 2131820580;
  
  public static final int ask_to_rename = 2131820581;
  
  public static final int available_space = 2131820582;
  
  public static final int bad_extension_error = 2131820583;
  
  public static final int bitrate = 2131820584;
  
  public static final int bookmarks = 2131820585;
  
  public static final int bottom_sheet_behavior = 2131820586;
  
  public static final int bottomsheet_action_expand_halfway = 2131820587;
  
  public static final int btn_allow = 2131820588;
  
  public static final int btn_apply = 2131820589;
  
  public static final int btn_cancel = 2131820590;
  
  public static final int btn_deny = 2131820591;
  
  public static final int btn_details = 2131820592;
  
  public static final int btn_get_started = 2131820593;
  
  public static final int btn_import = 2131820594;
  
  public static final int btn_next = 2131820595;
  
  public static final int btn_no = 2131820596;
  
  public static final int btn_ok = 2131820597;
  
  public static final int btn_play = 2131820598;
  
  public static final int btn_reset = 2131820599;
  
  public static final int btn_save = 2131820600;
  
  public static final int btn_yes = 2131820601;
  
  /**
   * Each sort key is directly followed by its _desc variant. In this listing the variant is the
   * base value plus one: by_date 2131820602 and by_date_desc 2131820603, by_name 2131820606 and
   * by_name_desc 2131820607. That holds only while no other name sorts between the two.
   */
  public static final int by_date = 2131820602;
  
  public static final int by_date_desc = 2131820603;
  
  public static final int by_duration = 2131820604;
  
  public static final int by_duration_desc = 2131820605;
  
  public static final int by_name = 2131820606;
  
  public static final int by_name_desc = 2131820607;
  
  public static final int camera_temp_file_error_easy_photos = 2131820608;
  
  public static final int cancel_easy_photos = 2131820609;
  
  public static final int cant_import_files = 2131820610;
  
  public static final int channels = 2131820611;
  
  public static final int character_counter_content_description = 2131820612;
  
  public static final int character_counter_overflowed_content_description = 2131820613;
  
  public static final int character_counter_pattern = 2131820614;
  
  public static final int chip_text = 2131820615;
  
  public static final int clear_text_end_icon_content_description = 2131820616;
  
  /**
   * The zero-padded suffixes keep name order and numeric order the same. For n from 1 to 12,
   * common_hint_n has the value 2131820616 + n: n = 1 gives 2131820617 and n = 12 gives
   * 2131820628. Dropping the padding would make common_hint_10 sort before common_hint_2 and break
   * this pattern.
   */
  public static final int common_hint_01 = 2131820617;
  
  public static final int common_hint_02 = 2131820618;
  
  public static final int common_hint_03 = 2131820619;
  
  public static final int common_hint_04 = 2131820620;
  
  public static final int common_hint_05 = 2131820621;
  
  public static final int common_hint_06 = 2131820622;
  
  public static final int common_hint_07 = 2131820623;
  
  public static final int common_hint_08 = 2131820624;
  
  public static final int common_hint_09 = 2131820625;
  
  public static final int common_hint_10 = 2131820626;
  
  public static final int common_hint_11 = 2131820627;
  
  public static final int common_hint_12 = 2131820628;
  
  /**
   * The common_permission_ names form one run from 2131820629 to 2131820675. Inside it, the two
   * activity_recognition variants are adjacent: api29 is 2131820630 and api30 is 2131820631,
   * because their names differ only in those final digits.
   */
  public static final int common_permission_access_media_location = 2131820629;
  
  public static final int common_permission_activity_recognition_api29 = 2131820630;
  
  public static final int common_permission_activity_recognition_api30 = 2131820631;
  
  public static final int common_permission_alarms_reminders = 2131820632;
  
  public static final int common_permission_alert = 2131820633;
  
  public static final int common_permission_all_file_access = 2131820634;
  
  public static final int common_permission_allow_notifications = 2131820635;
  
  public static final int common_permission_allow_notifications_access = 2131820636;
  
  public static final int common_permission_apps_with_usage_access = 2131820637;
  
  public static final int common_permission_background_location_fail_hint = 2131820638;
  
  public static final int common_permission_background_sensors_fail_hint = 2131820639;
  
  public static final int common_permission_body_sensors = 2131820640;
  
  public static final int common_permission_body_sensors_background = 2131820641;
  
  public static final int common_permission_calendar = 2131820642;
  
  public static final int common_permission_call_logs = 2131820643;
  
  public static final int common_permission_camera = 2131820644;
  
  /**
   * common_permission_comma sorts between camera and contacts because "com" comes before "con"
   * alphabetically. It takes 2131820645 purely from that position.
   */
  public static final int common_permission_comma = 2131820645;
  
  public static final int common_permission_contacts = 2131820646;
  
  public static final int common_permission_denied = 2131820647;
  
  public static final int common_permission_description = 2131820648;
  
  public static final int common_permission_display_over_other_apps = 2131820649;
  
  public static final int common_permission_do_not_disturb_access = 2131820650;
  
  public static final int common_permission_fail_assign_hint = 2131820651;
  
  public static final int common_permission_fail_hint = 2131820652;
  
  public static final int common_permission_get_installed_apps = 2131820653;
  
  public static final int common_permission_goto_setting_page = 2131820654;
  
  public static final int common_permission_granted = 2131820655;
  
  public static final int common_permission_ignore_battery_optimize = 2131820656;
  
  public static final int common_permission_image_and_video = 2131820657;
  
  public static final int common_permission_install_unknown_apps = 2131820658;
  
  public static final int common_permission_location = 2131820659;
  
  public static final int common_permission_location_background = 2131820660;
  
  public static final int common_permission_manual_assign_fail_hint = 2131820661;
  
  public static final int common_permission_manual_fail_hint = 2131820662;
  
  public static final int common_permission_media_location_hint_fail = 2131820663;
  
  public static final int common_permission_message = 2131820664;
  
  public static final int common_permission_microphone = 2131820665;
  
  public static final int common_permission_modify_system_settings = 2131820666;
  
  public static final int common_permission_music_and_audio = 2131820667;
  
  public static final int common_permission_nearby_devices = 2131820668;
  
  public static final int common_permission_phone = 2131820669;
  
  public static final int common_permission_picture_in_picture = 2131820670;
  
  public static final int common_permission_post_notifications = 2131820671;
  
  public static final int common_permission_sms = 2131820672;
  
  public static final int common_permission_storage = 2131820673;
  
  public static final int common_permission_unknown = 2131820674;
  
  public static final int common_permission_vpn = 2131820675;
  
  /**
   * With padding, common_title_n equals 2131820675 + n for n from 1 to 13, so common_title_13 is
   * 2131820688. The lettered titles cancel, confirm, consent and refuse come right after the
   * numbered ones, because digits sort before lowercase letters. They occupy 2131820689 to
   * 2131820692.
   */
  public static final int common_title_01 = 2131820676;
  
  public static final int common_title_02 = 2131820677;
  
  public static final int common_title_03 = 2131820678;
  
  public static final int common_title_04 = 2131820679;
  
  public static final int common_title_05 = 2131820680;
  
  public static final int common_title_06 = 2131820681;
  
  public static final int common_title_07 = 2131820682;
  
  public static final int common_title_08 = 2131820683;
  
  public static final int common_title_09 = 2131820684;
  
  public static final int common_title_10 = 2131820685;
  
  public static final int common_title_11 = 2131820686;
  
  public static final int common_title_12 = 2131820687;
  
  public static final int common_title_13 = 2131820688;
  
  public static final int common_title_cancel = 2131820689;
  
  public static final int common_title_confirm = 2131820690;
  
  public static final int common_title_consent = 2131820691;
  
  public static final int common_title_refuse = 2131820692;
  
  /**
   * common_toast_01 to _03 are 2131820693 to 2131820695. The next value, 2131820696, belongs to
   * common_warn_01, since "toast" sorts before "warn".
   */
  public static final int common_toast_01 = 2131820693;
  
  public static final int common_toast_02 = 2131820694;
  
  public static final int common_toast_03 = 2131820695;
  
  public static final int common_warn_01 = 2131820696;
  
  /**
   * The loading warnings 01 to 04 (2131820697 to 2131820700) sort after common_warn_01.
   * "common_warn_0" is followed by '1' in common_warn_01 but by 'l' in common_warn_loading_, and
   * digits precede letters.
   */
  public static final int common_warn_loading_01 = 2131820697;
  
  public static final int common_warn_loading_02 = 2131820698;
  
  public static final int common_warn_loading_03 = 2131820699;
  
  public static final int common_warn_loading_04 = 2131820700;
  
  public static final int common_warn_permission_01 = 2131820701;
  
  public static final int define_roundedimageview = 2131820702;
  
  public static final int delete = 2131820703;
  
  public static final int delete_all = 2131820704;
  
  /**
   * delete_all2 falls between delete_all and delete_all_records. A name that is a prefix sorts
   * first, and the digit '2' sorts before '_'. The three values are 2131820704, 2131820705 and
   * 2131820706.
   */
  public static final int delete_all2 = 2131820705;
  
  public static final int delete_all_records = 2131820706;
  
  public static final int delete_record = 2131820707;
  
  public static final int delete_record_forever = 2131820708;
  
  public static final int delete_this_record = 2131820709;
  
  public static final int details_file_is_not_available = 2131820710;
  
  public static final int done_easy_photos = 2131820711;
  
  public static final int dont_ask_again = 2131820712;
  
  /**
   * downloading and its five suffixed forms take 2131820713 to 2131820718.
   * downloading_failed_file_already_exists comes right after downloading_failed because it extends
   * that name.
   */
  public static final int downloading = 2131820713;
  
  public static final int downloading_cancel = 2131820714;
  
  public static final int downloading_failed = 2131820715;
  
  public static final int downloading_failed_file_already_exists = 2131820716;
  
  public static final int downloading_success = 2131820717;
  
  public static final int downloading_success_and_fail_count = 2131820718;
  
  public static final int edit_easy_photos = 2131820719;
  
  public static final int email_clients_not_found = 2131820720;
  
  public static final int empty = 2131820721;
  
  public static final int empty_easy_photos = 2131820722;
  
  public static final int end_marker = 2131820723;
  
  /**
   * The error_ names run contiguously from error_cant_create_file at 2131820724 to error_unknown
   * at 2131820741. Code that needs to know whether an id is an error entry cannot test a range,
   * because adding any name that sorts inside the run would shift every value after it.
   */
  public static final int error_cant_create_file = 2131820724;
  
  public static final int error_failed_access_to_storage = 2131820725;
  
  public static final int error_failed_to_delete = 2131820726;
  
  public static final int error_failed_to_init_player = 2131820727;
  
  public static final int error_failed_to_init_recorder = 2131820728;
  
  public static final int error_failed_to_rename = 2131820729;
  
  public static final int error_failed_to_restore = 2131820730;
  
  public static final int error_file_exists = 2131820731;
  
  public static final int error_icon_content_description = 2131820732;
  
  public static final int error_invalid_output_file = 2131820733;
  
  public static final int error_lost_records = 2131820734;
  
  public static final int error_no_available_space = 2131820735;
  
  public static final int error_on_recording = 2131820736;
  
  public static final int error_permission_denied = 2131820737;
  
  public static final int error_player_data_source = 2131820738;
  
  public static final int error_process_waveform = 2131820739;
  
  public static final int error_unable_to_read_sound_file = 2131820740;
  
  public static final int error_unknown = 2131820741;
  
  /**
   * The exo_ names occupy 2131820742 to 2131820792 in alphabetical order. The controls entries
   * come before download, item and track entries only because of spelling.
   */
  public static final int exo_controls_cc_disabled_description = 2131820742;
  
  public static final int exo_controls_cc_enabled_description = 2131820743;
  
  public static final int exo_controls_custom_playback_speed = 2131820744;
  
  public static final int exo_controls_fastforward_description = 2131820745;
  
  public static final int exo_controls_fullscreen_enter_description = 2131820746;
  
  public static final int exo_controls_fullscreen_exit_description = 2131820747;
  
  public static final int exo_controls_hide = 2131820748;
  
  public static final int exo_controls_next_description = 2131820749;
  
  public static final int exo_controls_overflow_hide_description = 2131820750;
  
  public static final int exo_controls_overflow_show_description = 2131820751;
  
  public static final int exo_controls_pause_description = 2131820752;
  
  public static final int exo_controls_play_description = 2131820753;
  
  public static final int exo_controls_playback_speed = 2131820754;
  
  public static final int exo_controls_playback_speed_normal = 2131820755;
  
  public static final int exo_controls_previous_description = 2131820756;
  
  public static final int exo_controls_repeat_all_description = 2131820757;
  
  public static final int exo_controls_repeat_off_description = 2131820758;
  
  public static final int exo_controls_repeat_one_description = 2131820759;
  
  public static final int exo_controls_rewind_description = 2131820760;
  
  public static final int exo_controls_seek_bar_description = 2131820761;
  
  public static final int exo_controls_settings_description = 2131820762;
  
  public static final int exo_controls_show = 2131820763;
  
  public static final int exo_controls_shuffle_off_description = 2131820764;
  
  public static final int exo_controls_shuffle_on_description = 2131820765;
  
  public static final int exo_controls_stop_description = 2131820766;
  
  public static final int exo_controls_time_placeholder = 2131820767;
  
  public static final int exo_controls_vr_description = 2131820768;
  
  public static final int exo_download_completed = 2131820769;
  
  public static final int exo_download_description = 2131820770;
  
  public static final int exo_download_downloading = 2131820771;
  
  public static final int exo_download_failed = 2131820772;
  
  public static final int exo_download_notification_channel_name = 2131820773;
  
  public static final int exo_download_removing = 2131820774;
  
  public static final int exo_item_list = 2131820775;
  
  public static final int exo_track_bitrate = 2131820776;
  
  public static final int exo_track_mono = 2131820777;
  
  public static final int exo_track_resolution = 2131820778;
  
  public static final int exo_track_role_alternate = 2131820779;
  
  public static final int exo_track_role_closed_captions = 2131820780;
  
  public static final int exo_track_role_commentary = 2131820781;
  
  public static final int exo_track_role_supplementary = 2131820782;
  
  public static final int exo_track_selection_auto = 2131820783;
  
  public static final int exo_track_selection_none = 2131820784;
  
  public static final int exo_track_selection_title_audio = 2131820785;
  
  public static final int exo_track_selection_title_text = 2131820786;
  
  public static final int exo_track_selection_title_video = 2131820787;
  
  public static final int exo_track_stereo = 2131820788;
  
  public static final int exo_track_surround = 2131820789;
  
  /**
   * Both exo_track_surround_5_point_1 and _7_point_1 sort after exo_track_surround, whose name is
   * their shared prefix. That gives 2131820789, 2131820790 and 2131820791, followed by
   * exo_track_unknown at 2131820792.
   */
  public static final int exo_track_surround_5_point_1 = 2131820790;
  
  public static final int exo_track_surround_7_point_1 = 2131820791;
  
  public static final int exo_track_unknown = 2131820792;
  
  public static final int exposed_dropdown_menu_content_description = 2131820793;
  
  public static final int fab_transformation_scrim_behavior = 2131820794;
  
  public static final int fab_transformation_sheet_behavior = 2131820795;
  
  public static final int failed_to_delete_all_records = 2131820796;
  
  public static final int feature_not_available_in_android_10 = 2131820797;
  
  /**
   * The fgh_ names run 2131820798 to 2131820804; mask entries come before text entries, and bottom
   * comes before top_pull and top_release.
   */
  public static final int fgh_mask_bottom = 2131820798;
  
  public static final int fgh_mask_top_pull = 2131820799;
  
  public static final int fgh_mask_top_release = 2131820800;
  
  public static final int fgh_text_game_over = 2131820801;
  
  public static final int fgh_text_loading = 2131820802;
  
  public static final int fgh_text_loading_failed = 2131820803;
  
  public static final int fgh_text_loading_finish = 2131820804;
  
  public static final int file_browser = 2131820805;
  
  public static final int file_name = 2131820806;
  
  public static final int found_in_the_app = 2131820807;
  
  public static final int gif_easy_photos = 2131820808;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131820809;
  
  public static final int icon_content_description = 2131820810;
  
  public static final int import_progress = 2131820811;
  
  public static final int in_trash = 2131820812;
  
  public static final int info = 2131820813;
  
  /**
   * info_3gp sorts directly after info because a digit comes before any letter. It takes
   * 2131820814, ahead of info_bitrate at 2131820815.
   */
  public static final int info_3gp = 2131820814;
  
  public static final int info_bitrate = 2131820815;
  
  /**
   * The bitrate suffixes sort as text, not as numbers: 128, 192, 256, 48, 96. As a result
   * info_bitrate_48 (2131820819) has a higher value than info_bitrate_256 (2131820818). Comparing
   * these ids says nothing about which rate is larger.
   */
  public static final int info_bitrate_128 = 2131820816;
  
  public static final int info_bitrate_192 = 2131820817;
  
  public static final int info_bitrate_256 = 2131820818;
  
  public static final int info_bitrate_48 = 2131820819;
  
  public static final int info_bitrate_96 = 2131820820;
  
  public static final int info_channels = 2131820821;
  
  public static final int info_format = 2131820822;
  
  public static final int info_frequency = 2131820823;
  
  public static final int info_m4a = 2131820824;
  
  public static final int info_mono = 2131820825;
  
  /**
   * The sample-rate names also sort as text. 16k, 22k, 32k, 44k and 48k take 2131820826 to
   * 2131820830, and 8k lands last at 2131820831 because '8' sorts after '4'.
   */
  public static final int info_sample_rate_16k = 2131820826;
  
  public static final int info_sample_rate_22k = 2131820827;
  
  public static final int info_sample_rate_32k = 2131820828;
  
  public static final int info_sample_rate_44k = 2131820829;
  
  public static final int info_sample_rate_48k = 2131820830;
  
  public static final int info_sample_rate_8k = 2131820831;
  
  public static final int info_stereo = 2131820832;
  
  public static final int info_wav = 2131820833;
  
  public static final int item_view_role_description = 2131820834;
  
  public static final int keep_screen_on = 2131820835;
  
  /**
   * The ksad_ names run from 2131820836 to 2131820869. ksad_request_install_nagative is used
   * exactly as spelled; it keeps its place between _content and _positive because "n" sorts before
   * "p".
   */
  public static final int ksad_ad_default_username_normal = 2131820836;
  
  public static final int ksad_card_tips_interested = 2131820837;
  
  public static final int ksad_card_tips_pre = 2131820838;
  
  public static final int ksad_click_immediate = 2131820839;
  
  public static final int ksad_data_error_toast = 2131820840;
  
  public static final int ksad_deep_link_dialog_content = 2131820841;
  
  public static final int ksad_default_no_more_tip_or_toast_txt = 2131820842;
  
  public static final int ksad_download_kwai_waiting = 2131820843;
  
  public static final int ksad_half_page_loading_error_tip = 2131820844;
  
  public static final int ksad_install_tips = 2131820845;
  
  public static final int ksad_launch_tips = 2131820846;
  
  public static final int ksad_leave_persist = 2131820847;
  
  public static final int ksad_left_slide_to_next = 2131820848;
  
  public static final int ksad_live_end = 2131820849;
  
  public static final int ksad_network_error_toast = 2131820850;
  
  public static final int ksad_no_title_common_dialog_negativebtn_title = 2131820851;
  
  public static final int ksad_no_title_common_dialog_positivebtn_title = 2131820852;
  
  public static final int ksad_page_load_no_more_tip = 2131820853;
  
  public static final int ksad_page_loading_data_error_sub_title = 2131820854;
  
  public static final int ksad_page_loading_data_error_title = 2131820855;
  
  public static final int ksad_page_loading_error_retry = 2131820856;
  
  public static final int ksad_page_loading_network_error_sub_title = 2131820857;
  
  public static final int ksad_page_loading_network_error_title = 2131820858;
  
  public static final int ksad_request_install_content = 2131820859;
  
  public static final int ksad_request_install_nagative = 2131820860;
  
  public static final int ksad_request_install_positive = 2131820861;
  
  public static final int ksad_request_install_title = 2131820862;
  
  public static final int ksad_reward_playable_load_error_toast = 2131820863;
  
  public static final int ksad_reward_success_tip = 2131820864;
  
  public static final int ksad_right_slide_to_return = 2131820865;
  
  public static final int ksad_see_detail = 2131820866;
  
  public static final int ksad_skip_text = 2131820867;
  
  public static final int ksad_splash_preload_tips_text = 2131820868;
  
  public static final int ksad_watch_continue = 2131820869;
  
  public static final int later = 2131820870;
  
  /**
   * Names containing capitals sort by plain character order. Here that only matters through
   * prefixes: author (2131820871) comes before authorWebsite (2131820872), and libraryDescription,
   * libraryName, libraryVersion, libraryWebsite and licenseId follow in that order.
   */
  public static final int library_roundedimageview_author = 2131820871;
  
  public static final int library_roundedimageview_authorWebsite = 2131820872;
  
  public static final int library_roundedimageview_isOpenSource = 2131820873;
  
  public static final int library_roundedimageview_libraryDescription = 2131820874;
  
  public static final int library_roundedimageview_libraryName = 2131820875;
  
  public static final int library_roundedimageview_libraryVersion = 2131820876;
  
  public static final int library_roundedimageview_libraryWebsite = 2131820877;
  
  public static final int library_roundedimageview_licenseId = 2131820878;
  
  public static final int library_roundedimageview_repositoryLink = 2131820879;
  
  public static final int limit_size = 2131820880;
  
  public static final int lost_records = 2131820881;
  
  /**
   * The material_ names run 2131820882 to 2131820896, clock, hour, minute, slider and timepicker
   * in alphabetical order. They are followed by mono at 2131820897.
   */
  public static final int material_clock_display_divider = 2131820882;
  
  public static final int material_clock_toggle_content_description = 2131820883;
  
  public static final int material_hour_selection = 2131820884;
  
  public static final int material_hour_suffix = 2131820885;
  
  public static final int material_minute_selection = 2131820886;
  
  public static final int material_minute_suffix = 2131820887;
  
  public static final int material_slider_range_end = 2131820888;
  
  public static final int material_slider_range_start = 2131820889;
  
  public static final int material_timepicker_am = 2131820890;
  
  public static final int material_timepicker_clock_mode_description = 2131820891;
  
  public static final int material_timepicker_hour = 2131820892;
  
  public static final int material_timepicker_minute = 2131820893;
  
  public static final int material_timepicker_pm = 2131820894;
  
  public static final int material_timepicker_select_time = 2131820895;
  
  public static final int material_timepicker_text_input_mode_description = 2131820896;
  
  public static final int mono = 2131820897;
  
  /**
   * move, move_all and the move_ family run from 2131820898 to 2131820905. moving_record entries
   * follow at 2131820906 because "move" sorts before "movi".
   */
  public static final int move = 2131820898;
  
  public static final int move_all = 2131820899;
  
  public static final int move_public_storage_records_message = 2131820900;
  
  public static final int move_record_failed = 2131820901;
  
  public static final int move_record_success = 2131820902;
  
  public static final int move_records = 2131820903;
  
  public static final int move_records_info = 2131820904;
  
  public static final int move_records_needed = 2131820905;
  
  public static final int moving_record = 2131820906;
  
  public static final int moving_record_cancel = 2131820907;
  
  public static final int moving_records_success_and_fail_count = 2131820908;
  
  public static final int msg_no_camera_easy_photos = 2131820909;
  
  /**
   * The mtrl_ names cover 2131820910 to 2131820944. All of the mtrl_picker_ entries are
   * contiguous, from a11y_next_month at 2131820914 to toggle_to_year_selection at 2131820944.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820910;
  
  public static final int mtrl_chip_close_icon_content_description = 2131820911;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131820912;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131820913;
  
  public static final int mtrl_picker_a11y_next_month = 2131820914;
  
  public static final int mtrl_picker_a11y_prev_month = 2131820915;
  
  public static final int mtrl_picker_announce_current_selection = 2131820916;
  
  public static final int mtrl_picker_cancel = 2131820917;
  
  public static final int mtrl_picker_confirm = 2131820918;
  
  public static final int mtrl_picker_date_header_selected = 2131820919;
  
  public static final int mtrl_picker_date_header_title = 2131820920;
  
  public static final int mtrl_picker_date_header_unselected = 2131820921;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131820922;
  
  public static final int mtrl_picker_invalid_format = 2131820923;
  
  public static final int mtrl_picker_invalid_format_example = 2131820924;
  
  public static final int mtrl_picker_invalid_format_use = 2131820925;
  
  public static final int mtrl_picker_invalid_range = 2131820926;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131820927;
  
  public static final int mtrl_picker_out_of_range = 2131820928;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131820929;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131820930;
  
  public static final int mtrl_picker_range_header_selected = 2131820931;
  
  public static final int mtrl_picker_range_header_title = 2131820932;
  
  public static final int mtrl_picker_range_header_unselected = 2131820933;
  
  public static final int mtrl_picker_save = 2131820934;
  
  public static final int mtrl_picker_text_input_date_hint = 2131820935;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820936;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820937;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131820938;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131820939;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131820940;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820941;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131820942;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820943;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131820944;
  
  public static final int naming = 2131820945;
  
  public static final int need_write_permission = 2131820946;
  
  public static final int no_bookmarks = 2131820947;
  
  public static final int no_extension_error = 2131820948;
  
  public static final int no_photos_easy_photos = 2131820949;
  
  public static final int no_records = 2131820950;
  
  public static final int no_videos_easy_photos = 2131820951;
  
  public static final int not_found_in_the_app = 2131820952;
  
  public static final int open_record_with = 2131820953;
  
  public static final int open_with = 2131820954;
  
  public static final int original_easy_photos = 2131820955;
  
  public static final int other_settings = 2131820956;
  
  public static final int password_toggle_content_description = 2131820957;
  
  /**
   * The four path_password_ names sort together, eye first and then its two longer forms. They
   * take 2131820958 to 2131820961.
   */
  public static final int path_password_eye = 2131820958;
  
  public static final int path_password_eye_mask_strike_through = 2131820959;
  
  public static final int path_password_eye_mask_visible = 2131820960;
  
  public static final int path_password_strike_through = 2131820961;
  
  public static final int permissions_again_easy_photos = 2131820962;
  
  public static final int permissions_die_easy_photos = 2131820963;
  
  public static final int picture_selection_easy_photos = 2131820964;
  
  public static final int play_error = 2131820965;
  
  public static final int playback = 2131820966;
  
  public static final int please_select_record_to_share = 2131820967;
  
  public static final int preview_current_number_easy_photos = 2131820968;
  
  public static final int private_dir = 2131820969;
  
  public static final int private_dir_warning = 2131820970;
  
  public static final int processing_canceled = 2131820971;
  
  public static final int progress_dialog_loading = 2131820972;
  
  public static final int public_dir = 2131820973;
  
  public static final int public_dir_warning = 2131820974;
  
  public static final int puzzle_easy_photos = 2131820975;
  
  public static final int rate_app = 2131820976;
  
  public static final int read_error = 2131820977;
  
  /**
   * rec_created to rec_size take 2131820978 to 2131820984. All of them come before
   * record_calculation (2131820985) because '_' sorts before 'o' when "rec_" is compared with
   * "reco".
   */
  public static final int rec_created = 2131820978;
  
  public static final int rec_duration = 2131820979;
  
  public static final int rec_format = 2131820980;
  
  public static final int rec_frequency = 2131820981;
  
  public static final int rec_location = 2131820982;
  
  public static final int rec_name = 2131820983;
  
  public static final int rec_size = 2131820984;
  
  public static final int record_calculation = 2131820985;
  
  public static final int record_deleted_successfully = 2131820986;
  
  public static final int record_imported_successfully = 2131820987;
  
  public static final int record_in_stereo = 2131820988;
  
  public static final int record_moved_into_trash = 2131820989;
  
  public static final int record_name = 2131820990;
  
  public static final int record_processing = 2131820991;
  
  public static final int record_restored_successfully = 2131820992;
  
  public static final int record_will_be_copied_into_downloads = 2131820993;
  
  /**
   * recording and its longer forms, from recording_feature_disabled to recording_settings, run
   * 2131820994 to 2131821000. records and records_location come right after them, because
   * "recording" sorts before "records".
   */
  public static final int recording = 2131820994;
  
  public static final int recording_feature_disabled = 2131820995;
  
  public static final int recording_format = 2131820996;
  
  public static final int recording_is_on = 2131820997;
  
  public static final int recording_paused = 2131820998;
  
  public static final int recording_progress = 2131820999;
  
  public static final int recording_settings = 2131821000;
  
  public static final int records = 2131821001;
  
  public static final int records_location = 2131821002;
  
  public static final int records_was_removed = 2131821003;
  
  public static final int rename = 2131821004;
  
  public static final int request = 2131821005;
  
  public static final int restore = 2131821006;
  
  public static final int restore_record = 2131821007;
  
  public static final int sample_rate = 2131821008;
  
  public static final int save_as = 2131821009;
  
  public static final int search_menu_title = 2131821010;
  
  public static final int select_puzzle_photos = 2131821011;
  
  public static final int selected = 2131821012;
  
  public static final int selected_records_moved_into_trash = 2131821013;
  
  /**
   * The selector_ entries are contiguous from 2131821014 to 2131821026.
   * selector_action_done_easy_photos comes first because "action" sorts before "easy".
   */
  public static final int selector_action_done_easy_photos = 2131821014;
  
  public static final int selector_easy_photos = 2131821015;
  
  public static final int selector_folder_all_easy_photos = 2131821016;
  
  public static final int selector_folder_all_video_photo_easy_photos = 2131821017;
  
  public static final int selector_folder_video_easy_photos = 2131821018;
  
  public static final int selector_image_size_error_easy_photos = 2131821019;
  
  public static final int selector_image_type_error_easy_photos = 2131821020;
  
  public static final int selector_permission_error_easy_photos = 2131821021;
  
  public static final int selector_preview_easy_photos = 2131821022;
  
  public static final int selector_reach_max_hint_easy_photos = 2131821023;
  
  public static final int selector_reach_max_image_hint_easy_photos = 2131821024;
  
  public static final int selector_reach_max_video_hint_easy_photos = 2131821025;
  
  public static final int selector_single_type_hint_easy_photos = 2131821026;
  
  public static final int send_email = 2131821027;
  
  public static final int settings = 2131821028;
  
  public static final int setup = 2131821029;
  
  public static final int share = 2131821030;
  
  public static final int share_record = 2131821031;
  
  public static final int size = 2131821032;
  
  public static final int size_per_min = 2131821033;
  
  /**
   * The srl_ names run 2131821034 to 2131821050. Footer entries come before header entries, so a
   * header value is never below any footer value while this set of names stays as it is.
   */
  public static final int srl_component_falsify = 2131821034;
  
  public static final int srl_content_empty = 2131821035;
  
  public static final int srl_footer_failed = 2131821036;
  
  public static final int srl_footer_finish = 2131821037;
  
  public static final int srl_footer_loading = 2131821038;
  
  public static final int srl_footer_nothing = 2131821039;
  
  public static final int srl_footer_pulling = 2131821040;
  
  public static final int srl_footer_refreshing = 2131821041;
  
  public static final int srl_footer_release = 2131821042;
  
  public static final int srl_header_failed = 2131821043;
  
  public static final int srl_header_finish = 2131821044;
  
  public static final int srl_header_loading = 2131821045;
  
  public static final int srl_header_pulling = 2131821046;
  
  public static final int srl_header_refreshing = 2131821047;
  
  public static final int srl_header_release = 2131821048;
  
  public static final int srl_header_secondary = 2131821049;
  
  public static final int srl_header_update = 2131821050;
  
  /**
   * start_marker (2131821051) and end_marker (2131820723) are far apart. Names that belong
   * together in use need not have related values, so neither value can be derived from the other.
   */
  public static final int start_marker = 2131821051;
  
  public static final int start_recording = 2131821052;
  
  public static final int status_bar_notification_info_overflow = 2131821053;
  
  public static final int stereo = 2131821054;
  
  public static final int store_records_public = 2131821055;
  
  public static final int template_easy_photos = 2131821056;
  
  /**
   * The text_ entries from audio_extract to splicing take 2131821057 to 2131821065. The
   * text_sticker_ entries follow at 2131821066 to 2131821069, since "spl" sorts before "sti".
   */
  public static final int text_audio_extract = 2131821057;
  
  public static final int text_cancel = 2131821058;
  
  public static final int text_cropping = 2131821059;
  
  public static final int text_format_conversion = 2131821060;
  
  public static final int text_invert = 2131821061;
  
  public static final int text_mix = 2131821062;
  
  public static final int text_ok = 2131821063;
  
  public static final int text_save = 2131821064;
  
  public static final int text_splicing = 2131821065;
  
  public static final int text_sticker_date_easy_photos = 2131821066;
  
  public static final int text_sticker_easy_photos = 2131821067;
  
  public static final int text_sticker_hint_easy_photos = 2131821068;
  
  public static final int text_sticker_hint_name_easy_photos = 2131821069;
  
  public static final int time_seconds = 2131821070;
  
  /**
   * These suffixes are not zero-padded. With only 1 to 3 they still sort in numeric order
   * (2131821071 to 2131821073), but a title_10 would sort between title_1 and title_2 and shift
   * both of the later values.
   */
  public static final int title_1 = 2131821071;
  
  public static final int title_2 = 2131821072;
  
  public static final int title_3 = 2131821073;
  
  public static final int title_file_is_not_available = 2131821074;
  
  /**
   * The numbered toast_warn_error_ entries 04 to 09 take 2131821075 to 2131821080. The _save forms
   * follow at 2131821081 to 2131821083, since digits sort before 's'. toast_warn_file and
   * toast_warn_success_save come after the whole error group.
   */
  public static final int toast_warn_error_04 = 2131821075;
  
  public static final int toast_warn_error_05 = 2131821076;
  
  public static final int toast_warn_error_06 = 2131821077;
  
  public static final int toast_warn_error_07 = 2131821078;
  
  public static final int toast_warn_error_08 = 2131821079;
  
  public static final int toast_warn_error_09 = 2131821080;
  
  public static final int toast_warn_error_save = 2131821081;
  
  public static final int toast_warn_error_save_02 = 2131821082;
  
  public static final int toast_warn_error_save_03 = 2131821083;
  
  public static final int toast_warn_file = 2131821084;
  
  public static final int toast_warn_success_save = 2131821085;
  
  public static final int today = 2131821086;
  
  public static final int total_duration = 2131821087;
  
  public static final int total_record_count = 2131821088;
  
  public static final int trash = 2131821089;
  
  public static final int trash_info = 2131821090;
  
  /**
   * The tt_appdownloader_ names form the longest single-prefix run, 2131821091 to 2131821139, or
   * 49 values. Adding or removing one of them shifts every value for names that sort after it,
   * including value_hz and the rest through zero_time.
   */
  public static final int tt_appdownloader_button_cancel_download = 2131821091;
  
  public static final int tt_appdownloader_button_queue_for_wifi = 2131821092;
  
  public static final int tt_appdownloader_button_start_now = 2131821093;
  
  public static final int tt_appdownloader_download_percent = 2131821094;
  
  public static final int tt_appdownloader_download_remaining = 2131821095;
  
  public static final int tt_appdownloader_download_unknown_title = 2131821096;
  
  public static final int tt_appdownloader_duration_hours = 2131821097;
  
  public static final int tt_appdownloader_duration_minutes = 2131821098;
  
  public static final int tt_appdownloader_duration_seconds = 2131821099;
  
  public static final int tt_appdownloader_jump_unknown_source = 2131821100;
  
  public static final int tt_appdownloader_label_cancel = 2131821101;
  
  public static final int tt_appdownloader_label_cancel_directly = 2131821102;
  
  public static final int tt_appdownloader_label_ok = 2131821103;
  
  public static final int tt_appdownloader_label_reserve_wifi = 2131821104;
  
  public static final int tt_appdownloader_notification_download = 2131821105;
  
  public static final int tt_appdownloader_notification_download_complete_open = 2131821106;
  
  public static final int tt_appdownloader_notification_download_complete_with_install = 2131821107;
  
  public static final int tt_appdownloader_notification_download_complete_without_install = 2131821108;
  
  public static final int tt_appdownloader_notification_download_continue = 2131821109;
  
  public static final int tt_appdownloader_notification_download_delete = 2131821110;
  
  public static final int tt_appdownloader_notification_download_failed = 2131821111;
  
  public static final int tt_appdownloader_notification_download_install = 2131821112;
  
  public static final int tt_appdownloader_notification_download_open = 2131821113;
  
  public static final int tt_appdownloader_notification_download_pause = 2131821114;
  
  public static final int tt_appdownloader_notification_download_restart = 2131821115;
  
  public static final int tt_appdownloader_notification_download_resume = 2131821116;
  
  public static final int tt_appdownloader_notification_download_space_failed = 2131821117;
  
  public static final int tt_appdownloader_notification_download_waiting_net = 2131821118;
  
  public static final int tt_appdownloader_notification_download_waiting_wifi = 2131821119;
  
  public static final int tt_appdownloader_notification_downloading = 2131821120;
  
  public static final int tt_appdownloader_notification_install_finished_open = 2131821121;
  
  public static final int tt_appdownloader_notification_insufficient_space_error = 2131821122;
  
  public static final int tt_appdownloader_notification_need_wifi_for_size = 2131821123;
  
  public static final int tt_appdownloader_notification_no_internet_error = 2131821124;
  
  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131821125;
  
  public static final int tt_appdownloader_notification_paused_in_background = 2131821126;
  
  public static final int tt_appdownloader_notification_pausing = 2131821127;
  
  public static final int tt_appdownloader_notification_prepare = 2131821128;
  
  public static final int tt_appdownloader_notification_request_btn_no = 2131821129;
  
  public static final int tt_appdownloader_notification_request_btn_yes = 2131821130;
  
  public static final int tt_appdownloader_notification_request_message = 2131821131;
  
  public static final int tt_appdownloader_notification_request_title = 2131821132;
  
  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131821133;
  
  public static final int tt_appdownloader_resume_in_wifi = 2131821134;
  
  public static final int tt_appdownloader_tip = 2131821135;
  
  public static final int tt_appdownloader_wifi_recommended_body = 2131821136;
  
  public static final int tt_appdownloader_wifi_recommended_title = 2131821137;
  
  public static final int tt_appdownloader_wifi_required_body = 2131821138;
  
  public static final int tt_appdownloader_wifi_required_title = 2131821139;
  
  /**
   * value_hz (2131821140) and value_kbps (2131821141) are adjacent only because no other name
   * sorts between "value_h" and "value_k".
   */
  public static final int value_hz = 2131821140;
  
  public static final int value_kbps = 2131821141;
  
  public static final int vbv_toast_warn_01 = 2131821142;
  
  public static final int vbv_toast_warn_error_04 = 2131821143;
  
  public static final int video_easy_photos = 2131821144;
  
  public static final int video_selection_easy_photos = 2131821145;
  
  public static final int view = 2131821146;
  
  public static final int view_records = 2131821147;
  
  public static final int warning = 2131821148;
  
  /**
   * welcome_1 to welcome_3 take 2131821149 to 2131821151. Like title_1 to title_3 they are
   * unpadded, so their values match their numeric order only while the suffixes stay single
   * digits.
   */
  public static final int welcome_1 = 2131821149;
  
  public static final int welcome_2 = 2131821150;
  
  public static final int welcome_3 = 2131821151;
  
  public static final int yesterday = 2131821152;
  
  /**
   * Last and highest value, 2131821153. It is 609 above the first value, 2131820544, which matches
   * the number of steps between the first and last fields in the listing.
   */
  public static final int zero_time = 2131821153;
  
  /**
   * Private and empty, so no instance of this constants holder can be created from outside.
   * Together with the final class, this leaves static reads as the only way to use the fields.
   */
  private R$string() {}
}
