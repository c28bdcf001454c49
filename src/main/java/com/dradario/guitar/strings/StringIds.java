/*
 * Gives each of 537 names a fixed int value so other code can refer to an entry by name instead of
 * by a raw number. Every member is a public static final int field with a literal initializer, so
 * each is a compile-time constant that callers read without creating an object. The private
 * constructor at the bottom leaves the class with no usable instance. In declaration order the
 * values rise by exactly one per line, from 2131820544 on the first field to 2131821083 on the
 * last, except for one skip of three unused values inside the tt_ group. No field is computed and
 * no method exists, so there is no state that changes at run time and no call order to respect.
 */
package com.dradario.guitar.strings;

/**
 * Declared final so no subclass can add further members to this set. Together with the private
 * constructor, the class acts only as a namespace for constants. Every field is a constant
 * variable, so reading one does not trigger initialization of this class. The value is instead
 * copied into the reading class when that class is compiled. A change to any number here therefore
 * reaches other code only after that code is recompiled against the new value.
 */
public final class StringIds {
    /**
     * First and lowest value in the class. The fourteen MediaControlView_ fields take 2131820544
     * through 2131820557 in order. As a trace, MediaControlView_time_placeholder is the thirteenth
     * field, so its value is 2131820544 + 12 = 2131820556, which matches its initializer.
     */
    public static final int MediaControlView_ad_remaining_time = 2131820544;
    public static final int MediaControlView_ad_skip_wait_time = 2131820545;
    public static final int MediaControlView_ad_text = 2131820546;
    public static final int MediaControlView_audio_track_none_text = 2131820547;
    public static final int MediaControlView_audio_track_number_text = 2131820548;
    public static final int MediaControlView_audio_track_text = 2131820549;
    public static final int MediaControlView_custom_playback_speed_text = 2131820550;
    public static final int MediaControlView_playback_speed_normal = 2131820551;
    public static final int MediaControlView_playback_speed_text = 2131820552;
    public static final int MediaControlView_subtitle_off_text = 2131820553;
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 2131820554;
    public static final int MediaControlView_subtitle_track_number_text = 2131820555;
    public static final int MediaControlView_time_placeholder = 2131820556;
    public static final int MediaControlView_video_quality_auto_text = 2131820557;
    /**
     * The twenty-seven abc_ fields run from 2131820558 to 2131820584, directly after
     * MediaControlView_video_quality_auto_text at 2131820557 with no gap. A membership test
     * written as value >= abc_action_bar_home_description && value <=
     * abc_toolbar_collapse_description is correct only while these values stay contiguous and no
     * field of another prefix is numbered inside that span.
     */
    public static final int abc_action_bar_home_description = 2131820558;
    public static final int abc_action_bar_up_description = 2131820559;
    public static final int abc_action_menu_overflow_description = 2131820560;
    public static final int abc_action_mode_done = 2131820561;
    public static final int abc_activity_chooser_view_see_all = 2131820562;
    public static final int abc_activitychooserview_choose_application = 2131820563;
    public static final int abc_capital_off = 2131820564;
    public static final int abc_capital_on = 2131820565;
    /**
     * The nine abc_menu_..._shortcut_label fields are adjacent and hold 2131820566 to 2131820574.
     * abc_prepend_shortcut_label follows at 2131820575, so a range meant to cover only the nine
     * must stop at abc_menu_sym_shortcut_label despite the similar name.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820566;
    public static final int abc_menu_ctrl_shortcut_label = 2131820567;
    public static final int abc_menu_delete_shortcut_label = 2131820568;
    public static final int abc_menu_enter_shortcut_label = 2131820569;
    public static final int abc_menu_function_shortcut_label = 2131820570;
    public static final int abc_menu_meta_shortcut_label = 2131820571;
    public static final int abc_menu_shift_shortcut_label = 2131820572;
    public static final int abc_menu_space_shortcut_label = 2131820573;
    public static final int abc_menu_sym_shortcut_label = 2131820574;
    public static final int abc_prepend_shortcut_label = 2131820575;
    public static final int abc_search_hint = 2131820576;
    public static final int abc_searchview_description_clear = 2131820577;
    public static final int abc_searchview_description_query = 2131820578;
    public static final int abc_searchview_description_search = 2131820579;
    public static final int abc_searchview_description_submit = 2131820580;
    public static final int abc_searchview_description_voice = 2131820581;
    public static final int abc_shareactionprovider_share_with = 2131820582;
    public static final int abc_shareactionprovider_share_with_application = 2131820583;
    public static final int abc_toolbar_collapse_description = 2131820584;
    public static final int ad = 2131820585;
    public static final int ad_is_not_available = 2131820586;
    public static final int alert_dialog_ok = 2131820587;
    public static final int analytics_settings_advertising = 2131820588;
    public static final int analytics_settings_contact_support = 2131820589;
    public static final int analytics_settings_contact_support_clickable = 2131820590;
    public static final int analytics_settings_save = 2131820591;
    public static final int analytics_settings_support = 2131820592;
    public static final int analytics_settings_title = 2131820593;
    public static final int app_name = 2131820594;
    public static final int appbar_scrolling_view_behavior = 2131820595;
    public static final int applovin_list_item_image_description = 2131820596;
    public static final int appmetrica_id = 2131820597;
    public static final int appsflyer_id = 2131820598;
    /**
     * The _month and _year fields of this pair differ by one, month first: 2131820599 and
     * 2131820600. The same month-then-year adjacency holds with the present values for
     * new_onboarding_ask_again_description, new_onboarding_text_description,
     * new_onboarding_text_league, special_offer_description and special_offer_league. In each of
     * those pairs month + 1 equals year, but nothing in the class enforces this.
     */
    public static final int ask_again_pop_up_text_description_month = 2131820599;
    public static final int ask_again_pop_up_text_description_year = 2131820600;
    public static final int bottom_sheet_behavior = 2131820601;
    /**
     * Each field is a constant variable, so cancel and its neighbours can serve as case labels in
     * a switch on an int. Several of them can share one switch without a duplicate-label error
     * because no two values in this class coincide; for example cancel is 2131820602 and ok is
     * 2131820877.
     */
    public static final int cancel = 2131820602;
    public static final int ccpa_analytics_settings = 2131820603;
    public static final int ccpa_description = 2131820604;
    public static final int ccpa_share_data = 2131820605;
    public static final int ccpa_title = 2131820606;
    public static final int character_counter_content_description = 2131820607;
    public static final int character_counter_overflowed_content_description = 2131820608;
    public static final int character_counter_pattern = 2131820609;
    public static final int check_connection = 2131820610;
    public static final int chip_text = 2131820611;
    /**
     * The five choose_mode_ fields hold 2131820612 to 2131820616. Their names sort as chord,
     * headline, play, solo, title, and the numeric order follows that name order, one step per
     * field.
     */
    public static final int choose_mode_chord = 2131820612;
    public static final int choose_mode_headline = 2131820613;
    public static final int choose_mode_play = 2131820614;
    public static final int choose_mode_solo = 2131820615;
    public static final int choose_mode_title = 2131820616;
    /**
     * Together with the chord_finder_ and chord_picker_ fields below, the thirteen names beginning
     * with chord_ occupy the unbroken range 2131820617 to 2131820629. A single pair of bounds can
     * therefore test for any of them.
     */
    public static final int chord_chooser_guitar_neck_fingers = 2131820617;
    public static final int chord_chooser_guitar_neck_notes = 2131820618;
    public static final int chord_finder_add = 2131820619;
    public static final int chord_finder_dialog_add_chord = 2131820620;
    public static final int chord_finder_dialog_chord_name = 2131820621;
    public static final int chord_finder_error = 2131820622;
    public static final int chord_finder_play = 2131820623;
    public static final int chord_finder_title = 2131820624;
    /**
     * chord_picker_clear is one above chord_finder_title (2131820624 + 1 = 2131820625). The five
     * chord_picker_ fields end at 2131820629, one below clear_text_end_icon_content_description.
     */
    public static final int chord_picker_clear = 2131820625;
    public static final int chord_picker_done = 2131820626;
    public static final int chord_picker_listen = 2131820627;
    public static final int chord_picker_none = 2131820628;
    public static final int chord_picker_revert = 2131820629;
    public static final int clear_text_end_icon_content_description = 2131820630;
    public static final int com_crashlytics_android_build_id = 2131820631;
    public static final int com_facebook_device_auth_instructions = 2131820632;
    public static final int com_facebook_image_download_unknown_error = 2131820633;
    public static final int com_facebook_internet_permission_error_message = 2131820634;
    public static final int com_facebook_internet_permission_error_title = 2131820635;
    public static final int com_facebook_like_button_liked = 2131820636;
    public static final int com_facebook_like_button_not_liked = 2131820637;
    public static final int com_facebook_loading = 2131820638;
    public static final int com_facebook_loginview_cancel_action = 2131820639;
    public static final int com_facebook_loginview_log_in_button = 2131820640;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820641;
    public static final int com_facebook_loginview_log_in_button_long = 2131820642;
    public static final int com_facebook_loginview_log_out_action = 2131820643;
    public static final int com_facebook_loginview_log_out_button = 2131820644;
    public static final int com_facebook_loginview_logged_in_as = 2131820645;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820646;
    public static final int com_facebook_send_button_text = 2131820647;
    public static final int com_facebook_share_button_text = 2131820648;
    public static final int com_facebook_smart_device_instructions = 2131820649;
    public static final int com_facebook_smart_device_instructions_or = 2131820650;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820651;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820652;
    public static final int com_facebook_smart_login_confirmation_title = 2131820653;
    public static final int com_facebook_tooltip_default = 2131820654;
    public static final int com_mopub_nativeads_sponsored_by = 2131820655;
    public static final int common_google_play_services_enable_button = 2131820656;
    public static final int common_google_play_services_enable_text = 2131820657;
    public static final int common_google_play_services_enable_title = 2131820658;
    public static final int common_google_play_services_install_button = 2131820659;
    public static final int common_google_play_services_install_text = 2131820660;
    public static final int common_google_play_services_install_title = 2131820661;
    public static final int common_google_play_services_notification_channel_name = 2131820662;
    public static final int common_google_play_services_notification_ticker = 2131820663;
    public static final int common_google_play_services_unknown_issue = 2131820664;
    public static final int common_google_play_services_unsupported_text = 2131820665;
    public static final int common_google_play_services_update_button = 2131820666;
    public static final int common_google_play_services_update_text = 2131820667;
    public static final int common_google_play_services_update_title = 2131820668;
    public static final int common_google_play_services_updating_text = 2131820669;
    public static final int common_google_play_services_wear_update_text = 2131820670;
    public static final int common_open_on_phone = 2131820671;
    public static final int common_signin_button_text = 2131820672;
    public static final int common_signin_button_text_long = 2131820673;
    public static final int copy_toast_msg = 2131820674;
    public static final int data_share_access = 2131820675;
    public static final int data_share_change_any_time = 2131820676;
    public static final int data_share_confirm = 2131820677;
    public static final int data_share_description = 2131820678;
    public static final int data_share_title = 2131820679;
    /**
     * The field holds an int, not pattern text. Passing date_format_month_day where a String
     * pattern is expected does not compile, and string concatenation would yield the digits
     * 2131820680 rather than any format. date_format_year_month_day follows at 2131820681.
     */
    public static final int date_format_month_day = 2131820680;
    public static final int date_format_year_month_day = 2131820681;
    public static final int default_notification_channel_name = 2131820682;
    public static final int default_web_client_id = 2131820683;
    public static final int dialog_close_app_more = 2131820684;
    public static final int dialog_close_app_msg = 2131820685;
    public static final int dialog_close_app_no = 2131820686;
    public static final int dialog_close_app_yes = 2131820687;
    public static final int empty = 2131820688;
    public static final int error_icon_content_description = 2131820689;
    public static final int exposed_dropdown_menu_content_description = 2131820690;
    public static final int fab_transformation_scrim_behavior = 2131820691;
    public static final int fab_transformation_sheet_behavior = 2131820692;
    public static final int facebook_app_id = 2131820693;
    public static final int failed_to_get_more = 2131820694;
    public static final int failed_to_load = 2131820695;
    public static final int failed_to_refresh = 2131820696;
    public static final int fallback_menu_item_copy_link = 2131820697;
    public static final int fallback_menu_item_open_in_browser = 2131820698;
    public static final int fallback_menu_item_share_link = 2131820699;
    public static final int fb_login_protocol_scheme = 2131820700;
    public static final int fcm_fallback_notification_channel_label = 2131820701;
    public static final int firebase_database_url = 2131820702;
    public static final int fiverocks_app_id = 2131820703;
    public static final int fiverocks_app_key = 2131820704;
    public static final int font_family_black = 2131820705;
    public static final int font_family_medium = 2131820706;
    public static final int font_family_regular = 2131820707;
    public static final int fyber_app_id = 2131820708;
    /**
     * The twenty-seven game_screen_ fields are contiguous from 2131820709 to 2131820735.
     * game_screen_your_score closes the run, and gcm_defaultSenderId picks up at 2131820736.
     */
    public static final int game_screen_finish_share_text = 2131820709;
    public static final int game_screen_finish_share_title = 2131820710;
    public static final int game_screen_finish_share_url = 2131820711;
    public static final int game_screen_next = 2131820712;
    public static final int game_screen_pause_new_song = 2131820713;
    public static final int game_screen_pause_play = 2131820714;
    public static final int game_screen_pause_restart = 2131820715;
    public static final int game_screen_pause_resume = 2131820716;
    public static final int game_screen_pause_skip = 2131820717;
    public static final int game_screen_pause_title = 2131820718;
    public static final int game_screen_score = 2131820719;
    public static final int game_screen_song_book = 2131820720;
    public static final int game_screen_start_play = 2131820721;
    public static final int game_screen_start_trial = 2131820722;
    public static final int game_screen_tutorial_congrats = 2131820723;
    /**
     * The numbered hit fields are consecutive, so with the present values
     * game_screen_tutorial_hit_1 + (n - 1) equals hit_n for n from 1 to 3. For n = 3 that is
     * 2131820724 + 2 = 2131820726, the value of game_screen_tutorial_hit_3. The run ends there: n
     * = 4 would give 2131820727, which is game_screen_tutorial_hold. The miss fields behave the
     * same way at 2131820729 and 2131820730, where a third step lands on game_screen_tutorial_pick
     * at 2131820731.
     */
    public static final int game_screen_tutorial_hit_1 = 2131820724;
    public static final int game_screen_tutorial_hit_2 = 2131820725;
    public static final int game_screen_tutorial_hit_3 = 2131820726;
    public static final int game_screen_tutorial_hold = 2131820727;
    public static final int game_screen_tutorial_melody = 2131820728;
    public static final int game_screen_tutorial_miss_1 = 2131820729;
    public static final int game_screen_tutorial_miss_2 = 2131820730;
    public static final int game_screen_tutorial_pick = 2131820731;
    public static final int game_screen_tutorial_swipe = 2131820732;
    public static final int game_screen_tutorial_tap = 2131820733;
    public static final int game_screen_tutorial_welcome = 2131820734;
    public static final int game_screen_your_score = 2131820735;
    public static final int gcm_defaultSenderId = 2131820736;
    public static final int gdpr_accept_button = 2131820737;
    public static final int gdpr_age_phrase_common = 2131820738;
    public static final int gdpr_age_phrase_with_age = 2131820739;
    public static final int gdpr_description = 2131820740;
    public static final int gdpr_privacy_policy = 2131820741;
    public static final int gdpr_terms = 2131820742;
    public static final int gdpr_terms_of_use = 2131820743;
    public static final int gdpr_title = 2131820744;
    public static final int getting_more = 2131820745;
    /**
     * This field sits between getting_more and google_api_key, outside plain alphabetical name
     * order. Its value, 2131820746, is still one above getting_more and one below google_api_key,
     * so numeric order matches declaration order here but not name order. Code that sorts these
     * fields by name and expects rising values gets one inversion at this spot.
     */
    public static final int dradario_analytics_id = 2131820746;
    public static final int google_api_key = 2131820747;
    public static final int google_app_id = 2131820748;
    public static final int google_crash_reporting_api_key = 2131820749;
    public static final int google_storage_bucket = 2131820750;
    public static final int guitar_btn_continue = 2131820751;
    public static final int guitar_check_internet = 2131820752;
    public static final int guitar_connect_google_play = 2131820753;
    public static final int guitar_description_free_first = 2131820754;
    public static final int guitar_description_free_second = 2131820755;
    public static final int guitar_league = 2131820756;
    /**
     * The six guitar_skin_ fields run from 2131820757 to 2131820762 in name order. An index from 0
     * to 5 maps to guitar_skin_black + index only while they stay contiguous; for index 4 the
     * result is 2131820761, guitar_skin_distortion.
     */
    public static final int guitar_skin_black = 2131820757;
    public static final int guitar_skin_classic = 2131820758;
    public static final int guitar_skin_clean = 2131820759;
    public static final int guitar_skin_crunch = 2131820760;
    public static final int guitar_skin_distortion = 2131820761;
    public static final int guitar_skin_hollow = 2131820762;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820763;
    public static final int ia_str_video_error = 2131820764;
    public static final int ia_video_before_skip_format = 2131820765;
    public static final int ia_video_install_now_text = 2131820766;
    public static final int ia_video_skip_text = 2131820767;
    public static final int icon_content_description = 2131820768;
    public static final int inapp_library_all_sku_key = 2131820769;
    public static final int inapp_library_sku_key = 2131820770;
    public static final int inmobi_app_id = 2131820771;
    public static final int item_view_role_description = 2131820772;
    public static final int just_before = 2131820773;
    public static final int loading = 2131820774;
    public static final int location_not_available_message = 2131820775;
    public static final int location_not_available_open_settings_message = 2131820776;
    public static final int location_not_available_open_settings_option = 2131820777;
    public static final int location_not_available_title = 2131820778;
    /**
     * material_slider_range_end (2131820779) is one below material_slider_range_start
     * (2131820780), in line with the name order. A field named for an end does not necessarily
     * hold the larger value of such a pair.
     */
    public static final int material_slider_range_end = 2131820779;
    public static final int material_slider_range_start = 2131820780;
    /**
     * The twenty-two mcv2_ fields span 2131820781 to 2131820802. They are apart from the fourteen
     * MediaControlView_ fields at the top, whose nearest value, 2131820557, is 224 lower. One
     * range check cannot cover both groups without also matching everything in between.
     */
    public static final int mcv2_back_button_desc = 2131820781;
    public static final int mcv2_cc_is_off = 2131820782;
    public static final int mcv2_cc_is_on = 2131820783;
    public static final int mcv2_error_dialog_button = 2131820784;
    public static final int mcv2_ffwd_button_desc = 2131820785;
    public static final int mcv2_full_screen_button_desc = 2131820786;
    public static final int mcv2_launch_button_desc = 2131820787;
    public static final int mcv2_music_artist_unknown_text = 2131820788;
    public static final int mcv2_music_title_unknown_text = 2131820789;
    public static final int mcv2_next_button_desc = 2131820790;
    public static final int mcv2_non_music_title_unknown_text = 2131820791;
    public static final int mcv2_overflow_left_button_desc = 2131820792;
    public static final int mcv2_overflow_right_button_desc = 2131820793;
    public static final int mcv2_pause_button_desc = 2131820794;
    public static final int mcv2_play_button_desc = 2131820795;
    public static final int mcv2_playback_error_text = 2131820796;
    public static final int mcv2_previous_button_desc = 2131820797;
    public static final int mcv2_replay_button_desc = 2131820798;
    public static final int mcv2_rewind_button_desc = 2131820799;
    public static final int mcv2_seek_bar_desc = 2131820800;
    public static final int mcv2_settings_button_desc = 2131820801;
    public static final int mcv2_video_quality_button_desc = 2131820802;
    /**
     * The four menu_ fields hold 2131820803 to 2131820806. The next value, 2131820807, starts a
     * different prefix.
     */
    public static final int menu_free_play = 2131820803;
    public static final int menu_game_mode = 2131820804;
    public static final int menu_learn_chords = 2131820805;
    public static final int menu_learn_solos = 2131820806;
    public static final int mopub_banner_id = 2131820807;
    public static final int mopub_interstitial_id = 2131820808;
    public static final int mopub_rewarded_id = 2131820809;
    public static final int mopub_sdk_id = 2131820810;
    /**
     * The thirty-five mtrl_ fields cover 2131820811 to 2131820845. The thirty-one whose names
     * start with mtrl_picker_ form the tail of that run, from 2131820815 onward.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820811;
    public static final int mtrl_chip_close_icon_content_description = 2131820812;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820813;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820814;
    public static final int mtrl_picker_a11y_next_month = 2131820815;
    public static final int mtrl_picker_a11y_prev_month = 2131820816;
    public static final int mtrl_picker_announce_current_selection = 2131820817;
    public static final int mtrl_picker_cancel = 2131820818;
    public static final int mtrl_picker_confirm = 2131820819;
    public static final int mtrl_picker_date_header_selected = 2131820820;
    public static final int mtrl_picker_date_header_title = 2131820821;
    public static final int mtrl_picker_date_header_unselected = 2131820822;
    public static final int mtrl_picker_day_of_week_column_header = 2131820823;
    public static final int mtrl_picker_invalid_format = 2131820824;
    public static final int mtrl_picker_invalid_format_example = 2131820825;
    public static final int mtrl_picker_invalid_format_use = 2131820826;
    public static final int mtrl_picker_invalid_range = 2131820827;
    public static final int mtrl_picker_navigate_to_year_description = 2131820828;
    public static final int mtrl_picker_out_of_range = 2131820829;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820830;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820831;
    public static final int mtrl_picker_range_header_selected = 2131820832;
    public static final int mtrl_picker_range_header_title = 2131820833;
    public static final int mtrl_picker_range_header_unselected = 2131820834;
    public static final int mtrl_picker_save = 2131820835;
    public static final int mtrl_picker_text_input_date_hint = 2131820836;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820837;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820838;
    public static final int mtrl_picker_text_input_day_abbr = 2131820839;
    public static final int mtrl_picker_text_input_month_abbr = 2131820840;
    public static final int mtrl_picker_text_input_year_abbr = 2131820841;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820842;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820843;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820844;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820845;
    public static final int network_auth_header = 2131820846;
    /**
     * new_onboarding_ sorts after network, so this run starts one above network_auth_header's
     * 2131820846. Its twenty-one fields end at 2131820867. Within it, descr_page1 and descr_page2
     * are 2131820855 and 2131820856, and title_page1 and title_page2 are 2131820861 and
     * 2131820862.
     */
    public static final int new_onboarding_ask_again_confirm = 2131820847;
    public static final int new_onboarding_ask_again_decline = 2131820848;
    public static final int new_onboarding_ask_again_description_month = 2131820849;
    public static final int new_onboarding_ask_again_description_year = 2131820850;
    public static final int new_onboarding_ask_again_message = 2131820851;
    public static final int new_onboarding_ask_again_title = 2131820852;
    public static final int new_onboarding_btn_title = 2131820853;
    public static final int new_onboarding_btn_trial_title = 2131820854;
    public static final int new_onboarding_descr_page1 = 2131820855;
    public static final int new_onboarding_descr_page2 = 2131820856;
    public static final int new_onboarding_text_description_month = 2131820857;
    public static final int new_onboarding_text_description_year = 2131820858;
    public static final int new_onboarding_text_league_month = 2131820859;
    public static final int new_onboarding_text_league_year = 2131820860;
    public static final int new_onboarding_title_page1 = 2131820861;
    public static final int new_onboarding_title_page2 = 2131820862;
    public static final int new_onboarding_toggle_disabled = 2131820863;
    public static final int new_onboarding_toggle_enabled = 2131820864;
    public static final int new_onboarding_trial_description = 2131820865;
    public static final int new_onboarding_trial_title = 2131820866;
    public static final int new_onboarding_trial_title_bold = 2131820867;
    /**
     * no (2131820868) and yes (2131821081) lie 213 values apart. Like every field here, each value
     * comes from its place in the declaration sequence, so the two numbers share no arithmetic
     * link.
     */
    public static final int no = 2131820868;
    public static final int no_thank_you = 2131820869;
    public static final int offline_notification_text = 2131820870;
    public static final int offline_notification_title = 2131820871;
    public static final int offline_opt_in_confirm = 2131820872;
    public static final int offline_opt_in_confirmation = 2131820873;
    public static final int offline_opt_in_decline = 2131820874;
    public static final int offline_opt_in_message = 2131820875;
    public static final int offline_opt_in_title = 2131820876;
    /**
     * Three fields have ok in their names: alert_dialog_ok at 2131820587, this one at 2131820877,
     * and tt_label_ok at 2131821000. All three are plain ints, so the compiler accepts any one of
     * them where another was meant.
     */
    public static final int ok = 2131820877;
    public static final int onboarding_free_trial_subtitle = 2131820878;
    public static final int onboarding_free_trial_title = 2131820879;
    public static final int pangle_app_id = 2131820880;
    public static final int password_toggle_content_description = 2131820881;
    public static final int path_password_eye = 2131820882;
    public static final int path_password_eye_mask_strike_through = 2131820883;
    public static final int path_password_eye_mask_visible = 2131820884;
    public static final int path_password_strike_through = 2131820885;
    public static final int pause_button_content_description = 2131820886;
    public static final int play_button_content_description = 2131820887;
    public static final int please_wait = 2131820888;
    public static final int project_id = 2131820889;
    public static final int pull_down_to_load = 2131820890;
    public static final int pull_down_to_refresh = 2131820891;
    public static final int pull_up_to_get_more = 2131820892;
    public static final int refresh = 2131820893;
    public static final int release_to_get_more = 2131820894;
    public static final int release_to_load = 2131820895;
    public static final int release_to_refresh = 2131820896;
    public static final int s1 = 2131820897;
    public static final int s2 = 2131820898;
    public static final int s3 = 2131820899;
    public static final int s4 = 2131820900;
    public static final int s5 = 2131820901;
    public static final int s6 = 2131820902;
    public static final int s7 = 2131820903;
    /**
     * search_hint (2131820904) and abc_search_hint (2131820576) are separate fields with separate
     * values. The type system cannot tell them apart, since both are int.
     */
    public static final int search_hint = 2131820904;
    public static final int search_menu_title = 2131820905;
    public static final int settings = 2131820906;
    public static final int sign_in = 2131820907;
    public static final int sign_out = 2131820908;
    public static final int sign_up = 2131820909;
    public static final int skip_to_next_item_button_content_description = 2131820910;
    public static final int skip_to_previous_item_button_content_description = 2131820911;
    /**
     * The thirteen songlist_ fields are contiguous from 2131820912 to 2131820924. The four
     * songlist_menu_ fields are the sub-run 2131820919 to 2131820922.
     */
    public static final int songlist_item_play = 2131820912;
    public static final int songlist_item_score = 2131820913;
    public static final int songlist_level_bubble = 2131820914;
    public static final int songlist_level_title = 2131820915;
    public static final int songlist_level_unlock = 2131820916;
    public static final int songlist_level_unlock_dialog_description = 2131820917;
    public static final int songlist_level_unlock_dialog_title = 2131820918;
    public static final int songlist_menu_moreapps = 2131820919;
    public static final int songlist_menu_privacy_settings = 2131820920;
    public static final int songlist_menu_rate = 2131820921;
    public static final int songlist_menu_subscription = 2131820922;
    public static final int songlist_no_internet = 2131820923;
    public static final int songlist_title = 2131820924;
    /**
     * The seven special_offer_ fields occupy 2131820925 to 2131820931. The five split_screen_
     * fields continue from 2131820932 to 2131820936 with no gap between the groups.
     */
    public static final int special_offer_btn_title = 2131820925;
    public static final int special_offer_description = 2131820926;
    public static final int special_offer_description_month = 2131820927;
    public static final int special_offer_description_year = 2131820928;
    public static final int special_offer_league_month = 2131820929;
    public static final int special_offer_league_year = 2131820930;
    public static final int special_offer_title = 2131820931;
    public static final int split_screen_buy_button = 2131820932;
    public static final int split_screen_price_text = 2131820933;
    public static final int split_screen_price_text_bold = 2131820934;
    public static final int split_screen_privacy_policy = 2131820935;
    public static final int split_screen_song_name_subtitle = 2131820936;
    public static final int star_4_8 = 2131820937;
    public static final int status_bar_notification_info_overflow = 2131820938;
    public static final int support_faq_label = 2131820939;
    public static final int support_item_contact_us = 2131820940;
    public static final int support_item_faq = 2131820941;
    public static final int the_options_of_settings = 2131820942;
    public static final int today = 2131820943;
    /**
     * The tt_ group is the largest run of one prefix: 119 fields from this one at 2131820944 to
     * tt_will_play at 2131821065. Its values are not fully contiguous, so the span of 122 values
     * is three more than the field count.
     */
    public static final int tt_00_00 = 2131820944;
    public static final int tt_ad = 2131820945;
    public static final int tt_ad_clicked_text = 2131820946;
    public static final int tt_ad_close_text = 2131820947;
    public static final int tt_ad_data_error = 2131820948;
    public static final int tt_ad_logo_txt = 2131820949;
    public static final int tt_ad_showed_text = 2131820950;
    public static final int tt_adslot_empty = 2131820951;
    public static final int tt_adslot_id_error = 2131820952;
    public static final int tt_adslot_size_empty = 2131820953;
    public static final int tt_adtype_not_match_rit = 2131820954;
    public static final int tt_app_empty = 2131820955;
    public static final int tt_app_name = 2131820956;
    public static final int tt_auto_play_cancel_text = 2131820957;
    public static final int tt_banner_ad_load_image_error = 2131820958;
    /**
     * tt_cancel (2131820959), tt_label_cancel (2131820999) and the cancel field above (2131820602)
     * are three distinct constants. A switch that must react to all three needs three case labels.
     */
    public static final int tt_cancel = 2131820959;
    public static final int tt_click_to_replay = 2131820960;
    public static final int tt_comment_num = 2131820961;
    public static final int tt_comment_num_backup = 2131820962;
    public static final int tt_comment_score = 2131820963;
    public static final int tt_confirm_download = 2131820964;
    public static final int tt_confirm_download_have_app_name = 2131820965;
    public static final int tt_content_type = 2131820966;
    public static final int tt_count_down_view = 2131820967;
    public static final int tt_dislike_header_tv_back = 2131820968;
    public static final int tt_dislike_header_tv_title = 2131820969;
    public static final int tt_error_access_method_pass = 2131820970;
    public static final int tt_error_ad_able_false_msg = 2131820971;
    public static final int tt_error_ad_type = 2131820972;
    public static final int tt_error_adtype_differ = 2131820973;
    public static final int tt_error_apk_sign_check_error = 2131820974;
    public static final int tt_error_code_adcount_error = 2131820975;
    public static final int tt_error_code_click_event_error = 2131820976;
    public static final int tt_error_image_size = 2131820977;
    public static final int tt_error_media_id = 2131820978;
    public static final int tt_error_media_type = 2131820979;
    public static final int tt_error_new_register_limit = 2131820980;
    public static final int tt_error_origin_ad_error = 2131820981;
    public static final int tt_error_package_name = 2131820982;
    public static final int tt_error_redirect = 2131820983;
    public static final int tt_error_request_invalid = 2131820984;
    public static final int tt_error_slot_id_app_id_differ = 2131820985;
    public static final int tt_error_splash_ad_type = 2131820986;
    public static final int tt_error_union_os_error = 2131820987;
    public static final int tt_error_union_sdk_too_old = 2131820988;
    public static final int tt_error_unknow = 2131820989;
    public static final int tt_error_verify_reward = 2131820990;
    public static final int tt_feedback_experience_text = 2131820991;
    public static final int tt_feedback_submit_text = 2131820992;
    public static final int tt_feedback_thank_text = 2131820993;
    public static final int tt_frequent_call_erroe = 2131820994;
    public static final int tt_full_screen_skip_tx = 2131820995;
    public static final int tt_get_reward = 2131820996;
    public static final int tt_init_setting_config_not_complete = 2131820997;
    public static final int tt_insert_ad_load_image_error = 2131820998;
    public static final int tt_label_cancel = 2131820999;
    public static final int tt_label_ok = 2131821000;
    public static final int tt_lack_android_manifest_configuration = 2131821001;
    public static final int tt_load_creative_icon_error = 2131821002;
    public static final int tt_load_creative_icon_response_error = 2131821003;
    public static final int tt_load_failed_text = 2131821004;
    public static final int tt_load_success_text = 2131821005;
    public static final int tt_msgPlayable = 2131821006;
    public static final int tt_negtiveBtnBtnText = 2131821007;
    public static final int tt_negtive_txt = 2131821008;
    public static final int tt_net_error = 2131821009;
    public static final int tt_no_ad = 2131821010;
    public static final int tt_no_ad_parse = 2131821011;
    public static final int tt_no_network = 2131821012;
    public static final int tt_parse_fail = 2131821013;
    public static final int tt_permission_denied = 2131821014;
    public static final int tt_playable_btn_play = 2131821015;
    public static final int tt_postiveBtnText = 2131821016;
    public static final int tt_postiveBtnTextPlayable = 2131821017;
    public static final int tt_postive_txt = 2131821018;
    public static final int tt_reder_ad_load_timeout = 2131821019;
    public static final int tt_render_diff_template_invalid = 2131821020;
    public static final int tt_render_fail_meta_invalid = 2131821021;
    public static final int tt_render_fail_template_parse_error = 2131821022;
    public static final int tt_render_fail_timeout = 2131821023;
    public static final int tt_render_fail_unknown = 2131821024;
    public static final int tt_render_main_template_invalid = 2131821025;
    public static final int tt_render_render_parse_error = 2131821026;
    public static final int tt_request_body_error = 2131821027;
    /**
     * Last value before the only break in the sequence. The next field, tt_reward_feedback, is
     * 2131821032, so 2131821029, 2131821030 and 2131821031 belong to no field in this class.
     * Deriving a value from position as 2131820544 + index is off by three for every field from
     * tt_reward_feedback onward. For example, yesterday is the 537th field with index 536, which
     * gives 2131821080, while its initializer is 2131821083.
     */
    public static final int tt_request_pb_error = 2131821028;
    /**
     * First value after the skip. From here to the end the step of one per line resumes unchanged.
     */
    public static final int tt_reward_feedback = 2131821032;
    public static final int tt_reward_msg = 2131821033;
    public static final int tt_reward_screen_skip_tx = 2131821034;
    public static final int tt_reward_video_show_error = 2131821035;
    public static final int tt_ror_code_show_event_error = 2131821036;
    public static final int tt_skip_ad_time_text = 2131821037;
    public static final int tt_splash_ad_load_image_error = 2131821038;
    public static final int tt_splash_cache_expired_error = 2131821039;
    public static final int tt_splash_cache_parse_error = 2131821040;
    public static final int tt_splash_not_have_cache_error = 2131821041;
    public static final int tt_splash_skip_tv = 2131821042;
    public static final int tt_sys_error = 2131821043;
    public static final int tt_template_load_fail = 2131821044;
    public static final int tt_tip = 2131821045;
    public static final int tt_toast_ad_on_rewarded = 2131821046;
    public static final int tt_toast_later_download = 2131821047;
    public static final int tt_toast_no_ad = 2131821048;
    public static final int tt_toast_start_loading = 2131821049;
    public static final int tt_toast_tiktok_ad_failed = 2131821050;
    public static final int tt_txt_skip = 2131821051;
    public static final int tt_unlike = 2131821052;
    /**
     * tt_video_bytesize_M and tt_video_bytesize_MB differ only by a trailing letter and are
     * separate fields, 2131821054 and 2131821055. Java names are case-sensitive, so a lowercase
     * spelling would not resolve to either.
     */
    public static final int tt_video_bytesize = 2131821053;
    public static final int tt_video_bytesize_M = 2131821054;
    public static final int tt_video_bytesize_MB = 2131821055;
    public static final int tt_video_continue_play = 2131821056;
    public static final int tt_video_dial_phone = 2131821057;
    public static final int tt_video_download_apk = 2131821058;
    public static final int tt_video_mobile_go_detail = 2131821059;
    public static final int tt_video_retry_des = 2131821060;
    public static final int tt_video_retry_des_txt = 2131821061;
    public static final int tt_video_without_wifi_tips = 2131821062;
    public static final int tt_wap_empty = 2131821063;
    public static final int tt_web_title_default = 2131821064;
    public static final int tt_will_play = 2131821065;
    public static final int updating = 2131821066;
    /**
     * The fourteen fields with this prefix hold 2131821067 to 2131821080. The ten whose names
     * contain internal_tools_ form the sub-run 2131821071 to 2131821080.
     */
    public static final int yandex_ads_context = 2131821067;
    public static final int yandex_ads_context_allow_parsing = 2131821068;
    public static final int yandex_ads_context_do_not_parse = 2131821069;
    public static final int yandex_ads_internal_text_divider = 2131821070;
    public static final int yandex_ads_internal_tools_age_text = 2131821071;
    public static final int yandex_ads_internal_tools_body_text = 2131821072;
    public static final int yandex_ads_internal_tools_call_to_action_text = 2131821073;
    public static final int yandex_ads_internal_tools_domain_text = 2131821074;
    public static final int yandex_ads_internal_tools_price_text = 2131821075;
    public static final int yandex_ads_internal_tools_rating_text = 2131821076;
    public static final int yandex_ads_internal_tools_review_count_text = 2131821077;
    public static final int yandex_ads_internal_tools_sponsored_text = 2131821078;
    public static final int yandex_ads_internal_tools_title_text = 2131821079;
    public static final int yandex_ads_internal_tools_warning_text = 2131821080;
    /**
     * yes and yes_i_agree are adjacent at 2131821081 and 2131821082, one step apart like every
     * other neighbouring pair after the skip.
     */
    public static final int yes = 2131821081;
    public static final int yes_i_agree = 2131821082;
    /**
     * Last and highest value, 2131821083. The next unused value above the sequence is 2131821084.
     * The largest int, 2147483647, is 15662564 higher, so stepping upward from here cannot
     * overflow. Any new field needs a value that none of the 537 existing ones already uses, and
     * those are all distinct because the sequence never repeats or decreases.
     */
    public static final int yesterday = 2131821083;

    /**
     * Private, so no code outside the class can construct it, and nothing inside does. Every
     * member is static, so an instance would hold no data of its own.
     */
    private StringIds() {
        // No instance.
    }
}
