/*
 * Maps each name to a distinct int code through one public static int field per entry. Every value
 * shares the high bits 0x7f12. Values rise strictly down the file, from 0x7f120000 to 0x7f120226,
 * so file order is numeric order even where the names break alphabetical order. There are no
 * methods and no shared logic: callers read fields by name, and the only links between fields are
 * their runs of consecutive values and the jumps between runs. Across the whole span of 551
 * values, 478 are held by a field and 73 are skipped in thirteen jumps.
 */
package unnamed;

/**
 * Declared abstract but with no abstract members, so new cannot create an instance and every use
 * is a static read such as StringResources.app_name, which yields 0x7f12001e. Nothing here
 * validates a value, so any int outside the listed set has no name in this class.
 */
public abstract class StringResources {
    /**
     * Numbering starts at 0x7f120000, and within a run each field is its predecessor plus one. The
     * abc_ run covers 0x7f120000 to 0x7f12001a, which is 27 consecutive values for 27 fields.
     * Arithmetic between fields of this run is exact: abc_menu_sym_shortcut_label minus
     * abc_menu_alt_shortcut_label is 0x10 minus 0x08, which is 8.
     */
    public static int abc_action_bar_home_description = 0x7f120000;
    public static int abc_action_bar_up_description = 0x7f120001;
    public static int abc_action_menu_overflow_description = 0x7f120002;
    public static int abc_action_mode_done = 0x7f120003;
    public static int abc_activity_chooser_view_see_all = 0x7f120004;
    public static int abc_activitychooserview_choose_application = 0x7f120005;
    /**
     * abc_capital_off and abc_capital_on are adjacent, at 0x7f120006 and 0x7f120007, so the off
     * value plus one gives the on value. Only this ordering of the declarations bears that out.
     */
    public static int abc_capital_off = 0x7f120006;
    public static int abc_capital_on = 0x7f120007;
    public static int abc_menu_alt_shortcut_label = 0x7f120008;
    public static int abc_menu_ctrl_shortcut_label = 0x7f120009;
    public static int abc_menu_delete_shortcut_label = 0x7f12000a;
    public static int abc_menu_enter_shortcut_label = 0x7f12000b;
    public static int abc_menu_function_shortcut_label = 0x7f12000c;
    public static int abc_menu_meta_shortcut_label = 0x7f12000d;
    public static int abc_menu_shift_shortcut_label = 0x7f12000e;
    public static int abc_menu_space_shortcut_label = 0x7f12000f;
    public static int abc_menu_sym_shortcut_label = 0x7f120010;
    public static int abc_prepend_shortcut_label = 0x7f120011;
    public static int abc_search_hint = 0x7f120012;
    public static int abc_searchview_description_clear = 0x7f120013;
    public static int abc_searchview_description_query = 0x7f120014;
    public static int abc_searchview_description_search = 0x7f120015;
    public static int abc_searchview_description_submit = 0x7f120016;
    public static int abc_searchview_description_voice = 0x7f120017;
    public static int abc_shareactionprovider_share_with = 0x7f120018;
    public static int abc_shareactionprovider_share_with_application = 0x7f120019;
    public static int abc_toolbar_collapse_description = 0x7f12001a;
    public static int ad = 0x7f12001b;
    public static int ad_install_advertiser_app = 0x7f12001c;
    public static int androidx_startup = 0x7f12001d;
    /**
     * Like every field in the class, app_name is static but not final. Its value is therefore read
     * at run time rather than copied into callers, and an assignment to it anywhere is seen by
     * every later reader. Java also rejects such a field as a switch case label or an annotation
     * element, because both require a constant expression.
     */
    public static int app_name = 0x7f12001e;
    /**
     * The numbering jumps from app_name at 0x7f12001e to 0x7f120020, so no field holds 0x7f12001f.
     * A loop that steps one by one through the values meets an int with no name here.
     */
    public static int appbar_scrolling_view_behavior = 0x7f120020;
    public static int bottom_sheet_behavior = 0x7f120021;
    public static int bottomsheet_action_collapse = 0x7f120022;
    public static int bottomsheet_action_expand = 0x7f120023;
    public static int bottomsheet_action_expand_halfway = 0x7f120024;
    public static int bottomsheet_drag_handle_clicked = 0x7f120025;
    public static int bottomsheet_drag_handle_content_description = 0x7f120026;
    /**
     * After bottomsheet_drag_handle_content_description at 0x7f120026, the next value is
     * 0x7f12002e. The seven values 0x7f120027 to 0x7f12002d belong to no field.
     */
    public static int character_counter_content_description = 0x7f12002e;
    public static int character_counter_overflowed_content_description = 0x7f12002f;
    public static int character_counter_pattern = 0x7f120030;
    public static int clear_text_end_icon_content_description = 0x7f120031;
    /**
     * The numbering jumps from 0x7f120031 to 0x7f12003d, so eleven values between
     * clear_text_end_icon_content_description and this field have no name.
     */
    public static int common_google_play_services_unknown_issue = 0x7f12003d;
    /**
     * The widest jump in the class: from 0x7f12003d to 0x7f120053, 21 values are not held by any
     * field.
     */
    public static int content_tips = 0x7f120053;
    /**
     * The fenvaro_ block runs from 0x7f120054 to 0x7f1200fc with no gaps, 169 fields for 169
     * values. It sits between content_tips and dialog_fivestar_sub, so alphabetical order breaks
     * here while numeric order does not. Most names have a base field followed by _v1_desc to
     * _v4_desc at base plus 1 to 4: fenvaro_ar_camera is 0x7f120055 and its v4 entry is
     * 0x7f120059.
     */
    public static int fenvaro_accept = 0x7f120054;
    public static int fenvaro_ar_camera = 0x7f120055;
    public static int fenvaro_ar_camera_v1_desc = 0x7f120056;
    public static int fenvaro_ar_camera_v2_desc = 0x7f120057;
    public static int fenvaro_ar_camera_v3_desc = 0x7f120058;
    public static int fenvaro_ar_camera_v4_desc = 0x7f120059;
    /**
     * Same base-plus-four shape: fenvaro_bass_booster at 0x7f12005a, with its descriptions at
     * 0x7f12005b to 0x7f12005e, and the next base, fenvaro_beauty_camera, at 0x7f12005f.
     */
    public static int fenvaro_bass_booster = 0x7f12005a;
    public static int fenvaro_bass_booster_v1_desc = 0x7f12005b;
    public static int fenvaro_bass_booster_v2_desc = 0x7f12005c;
    public static int fenvaro_bass_booster_v3_desc = 0x7f12005d;
    public static int fenvaro_bass_booster_v4_desc = 0x7f12005e;
    public static int fenvaro_beauty_camera = 0x7f12005f;
    public static int fenvaro_beauty_camera_v1_desc = 0x7f120060;
    public static int fenvaro_beauty_camera_v2_desc = 0x7f120061;
    public static int fenvaro_beauty_camera_v3_desc = 0x7f120062;
    public static int fenvaro_beauty_camera_v4_desc = 0x7f120063;
    /**
     * fenvaro_browser has a single description at base plus 1 (0x7f120065). Base plus 2 is
     * 0x7f120066, which is fenvaro_bubble_level, another name's base. Code that assumes four
     * variants per name would read other entries here.
     */
    public static int fenvaro_browser = 0x7f120064;
    public static int fenvaro_browser_v1_desc = 0x7f120065;
    public static int fenvaro_bubble_level = 0x7f120066;
    public static int fenvaro_bubble_level_v1_desc = 0x7f120067;
    public static int fenvaro_camera = 0x7f120068;
    public static int fenvaro_camera_v1_desc = 0x7f120069;
    public static int fenvaro_camera_v2_desc = 0x7f12006a;
    public static int fenvaro_camera_v3_desc = 0x7f12006b;
    public static int fenvaro_camera_v4_desc = 0x7f12006c;
    /**
     * fenvaro_category_app and fenvaro_category_game are adjacent, at 0x7f12006d and 0x7f12006e,
     * with no variant entries.
     */
    public static int fenvaro_category_app = 0x7f12006d;
    public static int fenvaro_category_game = 0x7f12006e;
    public static int fenvaro_check_update = 0x7f12006f;
    /**
     * fenvaro_compass is followed only by its v1 entry (0x7f120071), and the next value,
     * 0x7f120072, is fenvaro_create. Single-variant groups like this are interleaved with ordinary
     * labels.
     */
    public static int fenvaro_compass = 0x7f120070;
    public static int fenvaro_compass_v1_desc = 0x7f120071;
    public static int fenvaro_create = 0x7f120072;
    public static int fenvaro_delete = 0x7f120073;
    public static int fenvaro_deny = 0x7f120074;
    public static int fenvaro_edit = 0x7f120075;
    public static int fenvaro_eq_dialog_title = 0x7f120076;
    /**
     * fenvaro_equalizer_v1_desc follows fenvaro_eq_dialog_title, not a base fenvaro_equalizer
     * field. Elsewhere a base name such as fenvaro_camera (0x7f120068) is followed by its _v1_desc
     * to _v4_desc entries at base plus 1 to 4. Adding 1 to 4 to a base ID therefore does not reach
     * this group's variants, so each variant must be referenced by its own field.
     */
    public static int fenvaro_equalizer_v1_desc = 0x7f120077;
    public static int fenvaro_equalizer_v2_desc = 0x7f120078;
    public static int fenvaro_equalizer_v3_desc = 0x7f120079;
    public static int fenvaro_equalizer_v4_desc = 0x7f12007a;
    public static int fenvaro_exit = 0x7f12007b;
    public static int fenvaro_fail_to_load = 0x7f12007c;
    public static int fenvaro_feedback_and_suggestion_hint = 0x7f12007d;
    /**
     * fenvaro_file_manager, fenvaro_file_share and fenvaro_flash_light each pair a base with one
     * v1 entry. Bases step by two here: 0x7f12007e, 0x7f120080, 0x7f120082.
     */
    public static int fenvaro_file_manager = 0x7f12007e;
    public static int fenvaro_file_manager_v1_desc = 0x7f12007f;
    public static int fenvaro_file_share = 0x7f120080;
    public static int fenvaro_file_share_v1_desc = 0x7f120081;
    public static int fenvaro_flash_light = 0x7f120082;
    public static int fenvaro_flash_light_v1_desc = 0x7f120083;
    /**
     * fenvaro_hd_camera returns to the four-variant shape, at 0x7f120084 with descriptions at
     * 0x7f120085 to 0x7f120088.
     */
    public static int fenvaro_hd_camera = 0x7f120084;
    public static int fenvaro_hd_camera_v1_desc = 0x7f120085;
    public static int fenvaro_hd_camera_v2_desc = 0x7f120086;
    public static int fenvaro_hd_camera_v3_desc = 0x7f120087;
    public static int fenvaro_hd_camera_v4_desc = 0x7f120088;
    /**
     * Two other fields sit between fenvaro_launcher and its description.
     * fenvaro_launcher_btn_agree is at base plus 1 and fenvaro_launcher_qp at base plus 2, so
     * fenvaro_launcher_v1_desc lands at base plus 3, 0x7f12008c, not base plus 1.
     */
    public static int fenvaro_launcher = 0x7f120089;
    public static int fenvaro_launcher_btn_agree = 0x7f12008a;
    public static int fenvaro_launcher_qp = 0x7f12008b;
    public static int fenvaro_launcher_v1_desc = 0x7f12008c;
    public static int fenvaro_leave_this_page = 0x7f12008d;
    public static int fenvaro_leave_this_page_message = 0x7f12008e;
    public static int fenvaro_loading = 0x7f12008f;
    public static int fenvaro_music_cutter = 0x7f120090;
    public static int fenvaro_music_cutter_v1_desc = 0x7f120091;
    /**
     * No fenvaro_music_player field exists. Its four descriptions, 0x7f120093 to 0x7f120096,
     * follow fenvaro_music_eq_app_name directly, so nothing gives a base one below
     * fenvaro_music_player_v1_desc except this unrelated name.
     */
    public static int fenvaro_music_eq_app_name = 0x7f120092;
    public static int fenvaro_music_player_v1_desc = 0x7f120093;
    public static int fenvaro_music_player_v2_desc = 0x7f120094;
    public static int fenvaro_music_player_v3_desc = 0x7f120095;
    public static int fenvaro_music_player_v4_desc = 0x7f120096;
    public static int fenvaro_next = 0x7f120097;
    public static int fenvaro_no_network = 0x7f120098;
    /**
     * fenvaro_note, fenvaro_pdf_scanner and their single v1 entries occupy 0x7f120099 to
     * 0x7f12009c, two values per name.
     */
    public static int fenvaro_note = 0x7f120099;
    public static int fenvaro_note_v1_desc = 0x7f12009a;
    public static int fenvaro_pdf_scanner = 0x7f12009b;
    public static int fenvaro_pdf_scanner_v1_desc = 0x7f12009c;
    public static int fenvaro_photo_collage = 0x7f12009d;
    public static int fenvaro_photo_collage_v1_desc = 0x7f12009e;
    public static int fenvaro_photo_collage_v2_desc = 0x7f12009f;
    public static int fenvaro_photo_collage_v3_desc = 0x7f1200a0;
    public static int fenvaro_photo_collage_v4_desc = 0x7f1200a1;
    /**
     * This group has five variants, v1 to v5, at 0x7f1200a2 through 0x7f1200a6, and no base field
     * before it. Code that assumes four variants per name would skip v5 here. Code that looks for
     * a base ID would find fenvaro_photo_collage_v4_desc instead.
     */
    public static int fenvaro_photo_editor_v1_desc = 0x7f1200a2;
    public static int fenvaro_photo_editor_v2_desc = 0x7f1200a3;
    public static int fenvaro_photo_editor_v3_desc = 0x7f1200a4;
    public static int fenvaro_photo_editor_v4_desc = 0x7f1200a5;
    public static int fenvaro_photo_editor_v5_desc = 0x7f1200a6;
    /**
     * fenvaro_photo_gallery and fenvaro_photo_grid both use the base-plus-four shape. Grid's base
     * at 0x7f1200ac is gallery's base 0x7f1200a7 plus 5.
     */
    public static int fenvaro_photo_gallery = 0x7f1200a7;
    public static int fenvaro_photo_gallery_v1_desc = 0x7f1200a8;
    public static int fenvaro_photo_gallery_v2_desc = 0x7f1200a9;
    public static int fenvaro_photo_gallery_v3_desc = 0x7f1200aa;
    public static int fenvaro_photo_gallery_v4_desc = 0x7f1200ab;
    public static int fenvaro_photo_grid = 0x7f1200ac;
    public static int fenvaro_photo_grid_v1_desc = 0x7f1200ad;
    public static int fenvaro_photo_grid_v2_desc = 0x7f1200ae;
    public static int fenvaro_photo_grid_v3_desc = 0x7f1200af;
    public static int fenvaro_photo_grid_v4_desc = 0x7f1200b0;
    /**
     * A standalone label with no variants, directly after fenvaro_photo_grid_v4_desc (0x7f1200b0).
     */
    public static int fenvaro_photos_setwallpaper_setas_wallpaper = 0x7f1200b1;
    public static int fenvaro_please_wait = 0x7f1200b2;
    /**
     * fenvaro_qrcode_barcode_scanner has one description at base plus 1 (0x7f1200b4). Base plus 2
     * is fenvaro_rate.
     */
    public static int fenvaro_qrcode_barcode_scanner = 0x7f1200b3;
    public static int fenvaro_qrcode_barcode_scanner_v1_desc = 0x7f1200b4;
    /**
     * Four rate fields are adjacent, 0x7f1200b5 to 0x7f1200b8: fenvaro_rate,
     * fenvaro_rate_feedback_message, fenvaro_rate_later and fenvaro_rate_review_message. They are
     * plain labels, not numbered variants.
     */
    public static int fenvaro_rate = 0x7f1200b5;
    public static int fenvaro_rate_feedback_message = 0x7f1200b6;
    public static int fenvaro_rate_later = 0x7f1200b7;
    public static int fenvaro_rate_review_message = 0x7f1200b8;
    public static int fenvaro_remove_all_ads = 0x7f1200b9;
    public static int fenvaro_rename = 0x7f1200ba;
    /**
     * fenvaro_ringtone_cutter and fenvaro_screen_recorder are single-variant groups separated by
     * fenvaro_save at 0x7f1200bd, so the second base is not the first base plus 2.
     */
    public static int fenvaro_ringtone_cutter = 0x7f1200bb;
    public static int fenvaro_ringtone_cutter_v1_desc = 0x7f1200bc;
    public static int fenvaro_save = 0x7f1200bd;
    public static int fenvaro_screen_recorder = 0x7f1200be;
    public static int fenvaro_screen_recorder_v1_desc = 0x7f1200bf;
    public static int fenvaro_select = 0x7f1200c0;
    /**
     * fenvaro_selfie_camera has the full four descriptions, 0x7f1200c2 to 0x7f1200c5, before the
     * next label, fenvaro_send_feedback.
     */
    public static int fenvaro_selfie_camera = 0x7f1200c1;
    public static int fenvaro_selfie_camera_v1_desc = 0x7f1200c2;
    public static int fenvaro_selfie_camera_v2_desc = 0x7f1200c3;
    public static int fenvaro_selfie_camera_v3_desc = 0x7f1200c4;
    public static int fenvaro_selfie_camera_v4_desc = 0x7f1200c5;
    public static int fenvaro_send_feedback = 0x7f1200c6;
    public static int fenvaro_setting_feedback_title = 0x7f1200c7;
    public static int fenvaro_setting_privacypolicy_title = 0x7f1200c8;
    /**
     * fenvaro_sound_meter and fenvaro_sound_recorder each hold a base and one v1 entry, so the
     * recorder's base is the meter's base plus 2 (0x7f1200c9 to 0x7f1200cb).
     */
    public static int fenvaro_sound_meter = 0x7f1200c9;
    public static int fenvaro_sound_meter_v1_desc = 0x7f1200ca;
    public static int fenvaro_sound_recorder = 0x7f1200cb;
    public static int fenvaro_sound_recorder_v1_desc = 0x7f1200cc;
    public static int fenvaro_start = 0x7f1200cd;
    /**
     * fenvaro_sticker_camera at 0x7f1200ce has four descriptions ending at 0x7f1200d2.
     * fenvaro_submit follows immediately.
     */
    public static int fenvaro_sticker_camera = 0x7f1200ce;
    public static int fenvaro_sticker_camera_v1_desc = 0x7f1200cf;
    public static int fenvaro_sticker_camera_v2_desc = 0x7f1200d0;
    public static int fenvaro_sticker_camera_v3_desc = 0x7f1200d1;
    public static int fenvaro_sticker_camera_v4_desc = 0x7f1200d2;
    public static int fenvaro_submit = 0x7f1200d3;
    public static int fenvaro_title_activity_filter_show = 0x7f1200d4;
    public static int fenvaro_unlock_label = 0x7f1200d5;
    public static int fenvaro_update = 0x7f1200d6;
    /**
     * No fenvaro_video_editor base field exists. fenvaro_video_editor_v1_desc (0x7f1200d7) is one
     * past fenvaro_update, so the value one below the first variant is an unrelated name, as with
     * fenvaro_music_player.
     */
    public static int fenvaro_video_editor_v1_desc = 0x7f1200d7;
    public static int fenvaro_video_editor_v2_desc = 0x7f1200d8;
    public static int fenvaro_video_editor_v3_desc = 0x7f1200d9;
    public static int fenvaro_video_editor_v4_desc = 0x7f1200da;
    /**
     * fenvaro_video_maker and fenvaro_video_player are ordinary four-variant groups. The player's
     * base, 0x7f1200e0, is the maker's base 0x7f1200db plus 5.
     */
    public static int fenvaro_video_maker = 0x7f1200db;
    public static int fenvaro_video_maker_v1_desc = 0x7f1200dc;
    public static int fenvaro_video_maker_v2_desc = 0x7f1200dd;
    public static int fenvaro_video_maker_v3_desc = 0x7f1200de;
    public static int fenvaro_video_maker_v4_desc = 0x7f1200df;
    public static int fenvaro_video_player = 0x7f1200e0;
    public static int fenvaro_video_player_v1_desc = 0x7f1200e1;
    public static int fenvaro_video_player_v2_desc = 0x7f1200e2;
    public static int fenvaro_video_player_v3_desc = 0x7f1200e3;
    public static int fenvaro_video_player_v4_desc = 0x7f1200e4;
    /**
     * fenvaro_video_share has no variants. The next value, 0x7f1200e6, is already
     * fenvaro_volume_boost, the base of a new group.
     */
    public static int fenvaro_video_share = 0x7f1200e5;
    public static int fenvaro_volume_boost = 0x7f1200e6;
    public static int fenvaro_volume_boost_v1_desc = 0x7f1200e7;
    public static int fenvaro_volume_boost_v2_desc = 0x7f1200e8;
    public static int fenvaro_volume_boost_v3_desc = 0x7f1200e9;
    public static int fenvaro_volume_boost_v4_desc = 0x7f1200ea;
    /**
     * fenvaro_wallpaper_v1_desc is a lone variant with no base field. It sits between
     * fenvaro_volume_boost_v4_desc (0x7f1200ea) and fenvaro_warning (0x7f1200ec).
     */
    public static int fenvaro_wallpaper_v1_desc = 0x7f1200eb;
    public static int fenvaro_warning = 0x7f1200ec;
    /**
     * fenvaro_weather's own descriptions start at 0x7f1200f8, which is base plus 11, not base plus
     * 1. The forecast group (base plus four variants) and the radar group (base plus four
     * variants) fill the ten values in between. Base plus 1 is fenvaro_weather_forecast.
     */
    public static int fenvaro_weather = 0x7f1200ed;
    public static int fenvaro_weather_forecast = 0x7f1200ee;
    public static int fenvaro_weather_forecast_v1_desc = 0x7f1200ef;
    public static int fenvaro_weather_forecast_v2_desc = 0x7f1200f0;
    public static int fenvaro_weather_forecast_v3_desc = 0x7f1200f1;
    public static int fenvaro_weather_forecast_v4_desc = 0x7f1200f2;
    public static int fenvaro_weather_radar = 0x7f1200f3;
    public static int fenvaro_weather_radar_v1_desc = 0x7f1200f4;
    public static int fenvaro_weather_radar_v2_desc = 0x7f1200f5;
    public static int fenvaro_weather_radar_v3_desc = 0x7f1200f6;
    public static int fenvaro_weather_radar_v4_desc = 0x7f1200f7;
    /**
     * These four weather descriptions, 0x7f1200f8 to 0x7f1200fb, come after both the forecast and
     * radar groups even though they belong to the shorter name fenvaro_weather.
     */
    public static int fenvaro_weather_v1_desc = 0x7f1200f8;
    public static int fenvaro_weather_v2_desc = 0x7f1200f9;
    public static int fenvaro_weather_v3_desc = 0x7f1200fa;
    public static int fenvaro_weather_v4_desc = 0x7f1200fb;
    /**
     * The fenvaro_ block ends at 0x7f1200fc.
     */
    public static int fenvaro_your_feedback_useful = 0x7f1200fc;
    /**
     * The numbering skips 0x7f1200fd and 0x7f1200fe, and alphabetical name order resumes with
     * dialog_fivestar_sub at 0x7f1200ff.
     */
    public static int dialog_fivestar_sub = 0x7f1200ff;
    public static int don_not_open_float_window = 0x7f120100;
    public static int done = 0x7f120101;
    /**
     * The edge_ run covers 0x7f120102 to 0x7f120140 with no gaps, 63 fields for 63 values.
     */
    public static int edge_add_template = 0x7f120102;
    public static int edge_apply = 0x7f120103;
    public static int edge_apply_to = 0x7f120104;
    public static int edge_border_color = 0x7f120105;
    public static int edge_border_settings = 0x7f120106;
    public static int edge_border_style = 0x7f120107;
    public static int edge_cancel_template_creation = 0x7f120108;
    public static int edge_cancel_template_modified = 0x7f120109;
    public static int edge_choose_wallpaper = 0x7f12010a;
    public static int edge_congratulations = 0x7f12010b;
    public static int edge_coolest_feature = 0x7f12010c;
    public static int edge_create_template = 0x7f12010d;
    public static int edge_created_template_successfully = 0x7f12010e;
    public static int edge_custom_template = 0x7f12010f;
    public static int edge_default = 0x7f120110;
    public static int edge_delete_msg = 0x7f120111;
    public static int edge_display_over_other_apps = 0x7f120112;
    public static int edge_emoji = 0x7f120113;
    public static int edge_enable_wallpaper = 0x7f120114;
    public static int edge_enter_template_name = 0x7f120115;
    public static int edge_festival = 0x7f120116;
    public static int edge_foods = 0x7f120117;
    public static int edge_free_unlock = 0x7f120118;
    public static int edge_important_permission = 0x7f120119;
    public static int edge_incoming_call = 0x7f12011a;
    public static int edge_link_top_radians = 0x7f12011b;
    public static int edge_live_wallpaper = 0x7f12011c;
    public static int edge_love = 0x7f12011d;
    public static int edge_msg_phone_and_floating_permission = 0x7f12011e;
    public static int edge_msg_setup_incoming_call = 0x7f12011f;
    public static int edge_msg_setup_over_app = 0x7f120120;
    public static int edge_msg_setup_wallpaper = 0x7f120121;
    public static int edge_my_themes = 0x7f120122;
    public static int edge_name_duplicate = 0x7f120123;
    public static int edge_name_max_length = 0x7f120124;
    public static int edge_name_not_null = 0x7f120125;
    public static int edge_necessary_permissions = 0x7f120126;
    public static int edge_no_template = 0x7f120127;
    public static int edge_notch_style = 0x7f120128;
    public static int edge_optional_permissions = 0x7f120129;
    public static int edge_please_wait = 0x7f12012a;
    public static int edge_preview = 0x7f12012b;
    public static int edge_run_speed = 0x7f12012c;
    public static int edge_run_style = 0x7f12012d;
    public static int edge_set_as = 0x7f12012e;
    public static int edge_settings = 0x7f12012f;
    public static int edge_setup_successful = 0x7f120130;
    public static int edge_share_app = 0x7f120131;
    public static int edge_sign = 0x7f120132;
    /**
     * edge_template_1 to edge_template_6 are consecutive, so template n is edge_template_1 plus n
     * minus 1: for n = 4 that is 0x7f120133 + 3 = 0x7f120136. The formula holds only for n from 1
     * to 6. At n = 7 it gives 0x7f120139, which is edge_template_modified_successfully.
     */
    public static int edge_template_1 = 0x7f120133;
    public static int edge_template_2 = 0x7f120134;
    public static int edge_template_3 = 0x7f120135;
    public static int edge_template_4 = 0x7f120136;
    public static int edge_template_5 = 0x7f120137;
    public static int edge_template_6 = 0x7f120138;
    public static int edge_template_modified_successfully = 0x7f120139;
    public static int edge_template_not_saved = 0x7f12013a;
    public static int edge_templatereplaced = 0x7f12013b;
    public static int edge_theme_template = 0x7f12013c;
    public static int edge_tip_apply_access_permission_msg = 0x7f12013d;
    public static int edge_tip_msg_read_permission = 0x7f12013e;
    public static int edge_tip_set_over_app = 0x7f12013f;
    public static int edge_unlink_top_radians = 0x7f120140;
    /**
     * After the edge_ run, single labels continue one by one from 0x7f120141 to 0x7f120148, ending
     * at fail.
     */
    public static int edit_recommended = 0x7f120141;
    public static int enter_setting_fail = 0x7f120142;
    public static int error_a11y_label = 0x7f120143;
    public static int error_icon_content_description = 0x7f120144;
    public static int exposed_dropdown_menu_content_description = 0x7f120145;
    public static int fab_transformation_scrim_behavior = 0x7f120146;
    public static int fab_transformation_sheet_behavior = 0x7f120147;
    public static int fail = 0x7f120148;
    /**
     * The numbering jumps from fail at 0x7f120148 to 0x7f12014c, so three values have no field.
     */
    public static int feedback_failed = 0x7f12014c;
    public static int float_window_permission = 0x7f12014d;
    /**
     * 0x7f12014e sits between float_window_permission and get_coins with no field. get_coins and
     * get_coins_success are adjacent, so the success value is get_coins plus one.
     */
    public static int get_coins = 0x7f12014f;
    public static int get_coins_success = 0x7f120150;
    public static int gift_name = 0x7f120151;
    public static int gift_title = 0x7f120152;
    /**
     * Five values, 0x7f120153 to 0x7f120157, are skipped between gift_title and this field.
     */
    public static int hide_bottom_view_on_scroll_behavior = 0x7f120158;
    public static int hot_app = 0x7f120159;
    public static int icon_content_description = 0x7f12015a;
    public static int install_now = 0x7f12015b;
    public static int item_view_role_description = 0x7f12015c;
    /**
     * One value, 0x7f12015d, is skipped before the m3_ run. That run fills 0x7f12015e to
     * 0x7f12016c without gaps: four typeface fields, then eleven motion-easing fields.
     */
    public static int m3_ref_typeface_brand_medium = 0x7f12015e;
    public static int m3_ref_typeface_brand_regular = 0x7f12015f;
    public static int m3_ref_typeface_plain_medium = 0x7f120160;
    public static int m3_ref_typeface_plain_regular = 0x7f120161;
    public static int m3_sys_motion_easing_emphasized = 0x7f120162;
    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f120163;
    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f120164;
    public static int m3_sys_motion_easing_emphasized_path_data = 0x7f120165;
    public static int m3_sys_motion_easing_legacy = 0x7f120166;
    public static int m3_sys_motion_easing_legacy_accelerate = 0x7f120167;
    public static int m3_sys_motion_easing_legacy_decelerate = 0x7f120168;
    public static int m3_sys_motion_easing_linear = 0x7f120169;
    public static int m3_sys_motion_easing_standard = 0x7f12016a;
    public static int m3_sys_motion_easing_standard_accelerate = 0x7f12016b;
    public static int m3_sys_motion_easing_standard_decelerate = 0x7f12016c;
    /**
     * The marquee_ run fills 0x7f12016d to 0x7f12018a, 30 consecutive values. Paired screen and
     * setting fields are adjacent, for example marquee_notch_screen at 0x7f12017c and
     * marquee_notch_setting at 0x7f12017d.
     */
    public static int marquee_bottom_radius = 0x7f12016d;
    public static int marquee_bottom_width = 0x7f12016e;
    public static int marquee_capsule_type = 0x7f12016f;
    public static int marquee_circle_type = 0x7f120170;
    public static int marquee_delete = 0x7f120171;
    public static int marquee_dialog_title = 0x7f120172;
    public static int marquee_end = 0x7f120173;
    public static int marquee_flag_new = 0x7f120174;
    public static int marquee_flag_old = 0x7f120175;
    public static int marquee_full_screen = 0x7f120176;
    public static int marquee_height = 0x7f120177;
    public static int marquee_hole_screen = 0x7f120178;
    public static int marquee_hole_setting = 0x7f120179;
    public static int marquee_link_outer_radians = 0x7f12017a;
    public static int marquee_middle = 0x7f12017b;
    public static int marquee_notch_screen = 0x7f12017c;
    public static int marquee_notch_setting = 0x7f12017d;
    public static int marquee_position = 0x7f12017e;
    public static int marquee_save = 0x7f12017f;
    public static int marquee_size = 0x7f120180;
    public static int marquee_speed = 0x7f120181;
    public static int marquee_start = 0x7f120182;
    public static int marquee_tip = 0x7f120183;
    public static int marquee_tip_long_press = 0x7f120184;
    public static int marquee_title = 0x7f120185;
    public static int marquee_top_radius = 0x7f120186;
    public static int marquee_top_width = 0x7f120187;
    public static int marquee_water_drop_screen = 0x7f120188;
    public static int marquee_water_drop_setting = 0x7f120189;
    public static int marquee_width = 0x7f12018a;
    /**
     * The material_ run takes 0x7f12018b to 0x7f1201a0, 22 consecutive values. The mtrl_ run
     * continues directly from 0x7f1201a1 with no jump between them.
     */
    public static int material_clock_display_divider = 0x7f12018b;
    public static int material_clock_toggle_content_description = 0x7f12018c;
    public static int material_hour_24h_suffix = 0x7f12018d;
    public static int material_hour_selection = 0x7f12018e;
    public static int material_hour_suffix = 0x7f12018f;
    public static int material_minute_selection = 0x7f120190;
    public static int material_minute_suffix = 0x7f120191;
    public static int material_motion_easing_accelerated = 0x7f120192;
    public static int material_motion_easing_decelerated = 0x7f120193;
    public static int material_motion_easing_emphasized = 0x7f120194;
    public static int material_motion_easing_linear = 0x7f120195;
    public static int material_motion_easing_standard = 0x7f120196;
    public static int material_slider_range_end = 0x7f120197;
    public static int material_slider_range_start = 0x7f120198;
    public static int material_slider_value = 0x7f120199;
    public static int material_timepicker_am = 0x7f12019a;
    public static int material_timepicker_clock_mode_description = 0x7f12019b;
    public static int material_timepicker_hour = 0x7f12019c;
    public static int material_timepicker_minute = 0x7f12019d;
    public static int material_timepicker_pm = 0x7f12019e;
    public static int material_timepicker_select_time = 0x7f12019f;
    public static int material_timepicker_text_input_mode_description = 0x7f1201a0;
    public static int mtrl_badge_numberless_content_description = 0x7f1201a1;
    public static int mtrl_checkbox_button_icon_path_checked = 0x7f1201a2;
    public static int mtrl_checkbox_button_icon_path_group_name = 0x7f1201a3;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1201a4;
    public static int mtrl_checkbox_button_icon_path_name = 0x7f1201a5;
    public static int mtrl_checkbox_button_path_checked = 0x7f1201a6;
    public static int mtrl_checkbox_button_path_group_name = 0x7f1201a7;
    public static int mtrl_checkbox_button_path_name = 0x7f1201a8;
    public static int mtrl_checkbox_button_path_unchecked = 0x7f1201a9;
    /**
     * The three checkbox state descriptions are adjacent (0x7f1201aa to 0x7f1201ac), in the order
     * checked, indeterminate, unchecked.
     */
    public static int mtrl_checkbox_state_description_checked = 0x7f1201aa;
    public static int mtrl_checkbox_state_description_indeterminate = 0x7f1201ab;
    public static int mtrl_checkbox_state_description_unchecked = 0x7f1201ac;
    public static int mtrl_chip_close_icon_content_description = 0x7f1201ad;
    public static int mtrl_exceed_max_badge_number_content_description = 0x7f1201ae;
    public static int mtrl_exceed_max_badge_number_suffix = 0x7f1201af;
    /**
     * The mtrl_picker_ fields take 0x7f1201b0 to 0x7f1201d4, 37 consecutive values. The four
     * toggle fields close the run.
     */
    public static int mtrl_picker_a11y_next_month = 0x7f1201b0;
    public static int mtrl_picker_a11y_prev_month = 0x7f1201b1;
    public static int mtrl_picker_announce_current_range_selection = 0x7f1201b2;
    public static int mtrl_picker_announce_current_selection = 0x7f1201b3;
    public static int mtrl_picker_announce_current_selection_none = 0x7f1201b4;
    public static int mtrl_picker_cancel = 0x7f1201b5;
    public static int mtrl_picker_confirm = 0x7f1201b6;
    public static int mtrl_picker_date_header_selected = 0x7f1201b7;
    public static int mtrl_picker_date_header_title = 0x7f1201b8;
    public static int mtrl_picker_date_header_unselected = 0x7f1201b9;
    public static int mtrl_picker_day_of_week_column_header = 0x7f1201ba;
    public static int mtrl_picker_end_date_description = 0x7f1201bb;
    public static int mtrl_picker_invalid_format = 0x7f1201bc;
    public static int mtrl_picker_invalid_format_example = 0x7f1201bd;
    public static int mtrl_picker_invalid_format_use = 0x7f1201be;
    public static int mtrl_picker_invalid_range = 0x7f1201bf;
    public static int mtrl_picker_navigate_to_current_year_description = 0x7f1201c0;
    public static int mtrl_picker_navigate_to_year_description = 0x7f1201c1;
    public static int mtrl_picker_out_of_range = 0x7f1201c2;
    public static int mtrl_picker_range_header_only_end_selected = 0x7f1201c3;
    public static int mtrl_picker_range_header_only_start_selected = 0x7f1201c4;
    public static int mtrl_picker_range_header_selected = 0x7f1201c5;
    public static int mtrl_picker_range_header_title = 0x7f1201c6;
    public static int mtrl_picker_range_header_unselected = 0x7f1201c7;
    public static int mtrl_picker_save = 0x7f1201c8;
    public static int mtrl_picker_start_date_description = 0x7f1201c9;
    public static int mtrl_picker_text_input_date_hint = 0x7f1201ca;
    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1201cb;
    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1201cc;
    public static int mtrl_picker_text_input_day_abbr = 0x7f1201cd;
    public static int mtrl_picker_text_input_month_abbr = 0x7f1201ce;
    public static int mtrl_picker_text_input_year_abbr = 0x7f1201cf;
    public static int mtrl_picker_today_description = 0x7f1201d0;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1201d1;
    public static int mtrl_picker_toggle_to_day_selection = 0x7f1201d2;
    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1201d3;
    public static int mtrl_picker_toggle_to_year_selection = 0x7f1201d4;
    /**
     * The switch path fields fill 0x7f1201d5 to 0x7f1201dc, followed by the two timepicker buttons
     * at 0x7f1201dd and 0x7f1201de.
     */
    public static int mtrl_switch_thumb_group_name = 0x7f1201d5;
    public static int mtrl_switch_thumb_path_checked = 0x7f1201d6;
    public static int mtrl_switch_thumb_path_morphing = 0x7f1201d7;
    public static int mtrl_switch_thumb_path_name = 0x7f1201d8;
    public static int mtrl_switch_thumb_path_pressed = 0x7f1201d9;
    public static int mtrl_switch_thumb_path_unchecked = 0x7f1201da;
    public static int mtrl_switch_track_decoration_path = 0x7f1201db;
    public static int mtrl_switch_track_path = 0x7f1201dc;
    public static int mtrl_timepicker_cancel = 0x7f1201dd;
    public static int mtrl_timepicker_confirm = 0x7f1201de;
    /**
     * my_coins at 0x7f1201df is the last value before another jump.
     */
    public static int my_coins = 0x7f1201df;
    /**
     * The notification_ fields start at 0x7f1201e3, so 0x7f1201e0 to 0x7f1201e2 belong to no
     * field. The six notification_ fields are consecutive up to 0x7f1201e8.
     */
    public static int notification_ak = 0x7f1201e3;
    public static int notification_am = 0x7f1201e4;
    public static int notification_bar_control_tip = 0x7f1201e5;
    public static int notification_dh = 0x7f1201e6;
    public static int notification_open_error = 0x7f1201e7;
    public static int notification_qi = 0x7f1201e8;
    /**
     * Ten values, 0x7f1201e9 to 0x7f1201f2, are skipped before open_float_window at 0x7f1201f3.
     */
    public static int open_float_window = 0x7f1201f3;
    public static int password_toggle_content_description = 0x7f1201f4;
    /**
     * The four path_password_ fields are adjacent, 0x7f1201f5 to 0x7f1201f8, directly after
     * password_toggle_content_description.
     */
    public static int path_password_eye = 0x7f1201f5;
    public static int path_password_eye_mask_strike_through = 0x7f1201f6;
    public static int path_password_eye_mask_visible = 0x7f1201f7;
    public static int path_password_strike_through = 0x7f1201f8;
    public static int popular_apps = 0x7f1201f9;
    /**
     * 0x7f1201fa is skipped between popular_apps and the promotion_ run. That run fills 0x7f1201fb
     * to 0x7f120201.
     */
    public static int promotion_game_game_center = 0x7f1201fb;
    public static int promotion_game_game_desc = 0x7f1201fc;
    public static int promotion_game_online_game_center = 0x7f1201fd;
    public static int promotion_rate_dialog_recommend = 0x7f1201fe;
    public static int promotion_term_of_service_permission = 0x7f1201ff;
    public static int promotion_term_of_service_privacy_policy = 0x7f120200;
    public static int promotion_tips = 0x7f120201;
    public static int quick_action_feedback = 0x7f120202;
    /**
     * The rate_ labels, 0x7f120203 to 0x7f120207, are consecutive but have no numbered suffix, so
     * only their names identify them.
     */
    public static int rate_and_exit = 0x7f120203;
    public static int rate_for_us = 0x7f120204;
    public static int rate_hint = 0x7f120205;
    public static int rate_install = 0x7f120206;
    public static int rate_submitted = 0x7f120207;
    public static int remove_action = 0x7f120208;
    public static int remove_ads_success = 0x7f120209;
    /**
     * remove_ads_tip1 to remove_ads_tip3 are consecutive, so tip n is remove_ads_tip1 plus n minus
     * 1 for n from 1 to 3. n = 4 would give 0x7f12020d, which is restart.
     */
    public static int remove_ads_tip1 = 0x7f12020a;
    public static int remove_ads_tip2 = 0x7f12020b;
    public static int remove_ads_tip3 = 0x7f12020c;
    public static int restart = 0x7f12020d;
    /**
     * Seven values, 0x7f12020e to 0x7f120214, are skipped between restart and search_menu_title.
     */
    public static int search_menu_title = 0x7f120215;
    public static int searchbar_scrolling_view_behavior = 0x7f120216;
    public static int searchview_clear_text_content_description = 0x7f120217;
    public static int searchview_navigation_content_description = 0x7f120218;
    public static int side_sheet_accessibility_pane_title = 0x7f120219;
    public static int side_sheet_behavior = 0x7f12021a;
    public static int start_up_notification_allow = 0x7f12021b;
    public static int status_bar_notification_info_overflow = 0x7f12021c;
    public static int success = 0x7f12021d;
    public static int suggestion = 0x7f12021e;
    public static int sure_exit = 0x7f12021f;
    public static int terms_of_service_link = 0x7f120220;
    public static int unlock_success = 0x7f120221;
    /**
     * unlock_tip1 and unlock_tip2 are adjacent, at 0x7f120222 and 0x7f120223, directly after
     * unlock_success.
     */
    public static int unlock_tip1 = 0x7f120222;
    public static int unlock_tip2 = 0x7f120223;
    public static int up_to_date = 0x7f120224;
    public static int update_tip = 0x7f120225;
    /**
     * video_is_loading holds the highest value in the class, 0x7f120226. No field here is declared
     * above it, so any higher int has no name in this table.
     */
    public static int video_is_loading = 0x7f120226;
}
