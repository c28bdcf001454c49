/*
 * Holds a flat table of named int identifiers and nothing else; there is no behaviour and no state
 * beyond the constants. Every constant is public static final with a literal initializer. The
 * compiler copies such values into each class that reads them, so callers never load this class to
 * get a value. Both the names and the values run in ascending order from top to bottom, so every
 * value is distinct.
 */
package app.res;

/**
 * Final, so nobody can subclass it; every member is static, so an instance has nothing to hold.
 */
public final class StringIds {
    /**
     * As a compile-time constant, this value is copied into each class that reads it. Editing a
     * number here changes nothing in an already compiled caller until that caller is recompiled
     * too. Constants like this can also serve as switch case labels.
     */
    public static final int ad = 2131820585;
    public static final int app_name = 2131820594;
    public static final int common_google_play_services_unknown_issue = 2131820664;
    public static final int no_thank_you = 2131820869;
    /**
     * s1 to s7 take seven back-to-back values, 2131820897 to 2131820903, each one greater than the
     * name before it.
     */
    public static final int s1 = 2131820897;
    public static final int s2 = 2131820898;
    public static final int s3 = 2131820899;
    public static final int s4 = 2131820900;
    public static final int s5 = 2131820901;
    public static final int s6 = 2131820902;
    public static final int s7 = 2131820903;
    /**
     * star_4_8 and status_bar_notification_info_overflow differ by one, 2131820937 and 2131820938,
     * and the next value, 2131820944 for tt_00_00, skips five numbers.
     */
    public static final int star_4_8 = 2131820937;
    public static final int status_bar_notification_info_overflow = 2131820938;
    /**
     * The tt_ names begin here at 2131820944 and run to 2131821065 at tt_will_play: 119 constants
     * over 122 numbers, rising by one per line except for one gap further down.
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
    public static final int tt_request_pb_error = 2131821028;
    /**
     * The run breaks here. tt_request_pb_error is 2131821028 and tt_reward_feedback is 2131821032,
     * so 2131821029 to 2131821031 have no name in this class. When a constant is added, its value
     * cannot be worked out as the previous value plus one.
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
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three separate
     * constants, 2131821053, 2131821054 and 2131821055. Names that differ only by a suffix still
     * hold different numbers.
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
    /**
     * Last of the tt_ run, at 2131821065.
     */
    public static final int tt_will_play = 2131821065;
    /**
     * At 2131821082 this is the largest value in the class, 17 past the end of the tt_ run, and it
     * keeps the name order alphabetical after the tt_ block.
     */
    public static final int yes_i_agree = 2131821082;

    /**
     * Public and empty, so creating an instance is allowed but gives nothing: every value is read
     * through the class name.
     */
    public StringIds() {
    }
}
