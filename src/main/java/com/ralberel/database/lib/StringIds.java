/*
 * Maps each string name to a fixed int constant, so callers pass a number rather than the text
 * itself. The 118 values run from 2131623936 to 2131624053 with no gaps and rise by one on each
 * line in the order listed. Every field is a compile-time constant, so javac copies its number
 * into each class that reads it. If a value here changes, those classes keep the old number until
 * they are recompiled. The class holds no state and does no lookup of its own.
 */
package com.ralberel.database.lib;

/**
 * String resource ids use type byte 0x0E, for example 2131623936 is 0x7F0E0000, entry 0. Each id
 * is resolved to text at run time, so the actual string depends on the device locale and the
 * bundled translations, not on this table.
 */
public final class StringIds {
    /**
     * Lowest value and the base of the run. Because the values are contiguous, a field's entry
     * index is its value minus 2131623936. For example, app_name gives 2131623971 - 2131623936 =
     * 35, which is 0x7F0E0023.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    public static final int action_favorites = 2131623963;
    public static final int action_remove_ads = 2131623964;
    public static final int action_search = 2131623965;
    public static final int action_settings = 2131623966;
    public static final int action_share = 2131623967;
    /**
     * Like every field, this holds only the number of a string entry: 2131623968, which is entry
     * 32. The text it points to is kept elsewhere. Editing this int therefore points callers at a
     * different entry; it does not change the text they get.
     */
    public static final int admob_app_id = 2131623968;
    public static final int alert_already_purchased = 2131623969;
    public static final int alert_error_consuming = 2131623970;
    public static final int app_name = 2131623971;
    public static final int appbar_scrolling_view_behavior = 2131623972;
    public static final int applovin_instructions_dialog_title = 2131623973;
    public static final int applovin_list_item_image_description = 2131623974;
    /**
     * The listed order follows the values, not strict character order. In character order
     * applovinKey would sort before applovin_list_item_image_description, because 'K' comes before
     * '_'. A new field must take the value assigned to its entry, not a value guessed from its
     * spelling.
     */
    public static final int applovinKey = 2131623975;
    public static final int banner_ad_unit_id = 2131623976;
    public static final int bottom_sheet_behavior = 2131623977;
    public static final int button_buy = 2131623978;
    public static final int button_change = 2131623979;
    public static final int button_own = 2131623980;
    public static final int button_purchase = 2131623981;
    public static final int button_update = 2131623982;
    public static final int character_counter_content_description = 2131623983;
    public static final int character_counter_pattern = 2131623984;
    public static final int common_google_play_services_unknown_issue = 2131623985;
    public static final int communicate = 2131623986;
    public static final int copy_toast_msg = 2131623987;
    public static final int drawer_all = 2131623988;
    public static final int drawer_allapps = 2131623989;
    public static final int drawer_app1 = 2131623990;
    public static final int drawer_app2 = 2131623991;
    public static final int drawer_cuisine = 2131623992;
    public static final int drawer_dish = 2131623993;
    public static final int drawer_favorites = 2131623994;
    public static final int drawer_policy = 2131623995;
    public static final int drawer_preference = 2131623996;
    public static final int drawer_rate = 2131623997;
    public static final int drawer_share = 2131623998;
    public static final int error_billing_default = 2131623999;
    public static final int error_billing_unavailable = 2131624000;
    public static final int error_no_skus = 2131624001;
    public static final int fab_transformation_scrim_behavior = 2131624002;
    public static final int fab_transformation_sheet_behavior = 2131624003;
    public static final int fallback_menu_item_copy_link = 2131624004;
    public static final int fallback_menu_item_open_in_browser = 2131624005;
    public static final int fallback_menu_item_share_link = 2131624006;
    public static final int header_inapp = 2131624007;
    public static final int header_subscriptions = 2131624008;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624009;
    public static final int http_app_link = 2131624010;
    public static final int interstitial_ad_unit_id = 2131624011;
    public static final int market_all_apps_link = 2131624012;
    public static final int market_app1 = 2131624013;
    public static final int market_app2 = 2131624014;
    public static final int market_rate_link = 2131624015;
    public static final int mtrl_chip_close_icon_content_description = 2131624016;
    public static final int native_ad_unit_id = 2131624017;
    public static final int navigation_drawer_close = 2131624018;
    public static final int navigation_drawer_open = 2131624019;
    public static final int password_toggle_content_description = 2131624020;
    public static final int path_password_eye = 2131624021;
    public static final int path_password_eye_mask_strike_through = 2131624022;
    public static final int path_password_eye_mask_visible = 2131624023;
    public static final int path_password_strike_through = 2131624024;
    public static final int policy_link = 2131624025;
    public static final int rate_dialog_text = 2131624026;
    public static final int rate_dialog_title = 2131624027;
    public static final int remove_ads_dialog_text = 2131624028;
    public static final int remove_ads_dialog_title = 2131624029;
    /**
     * s1 through s7 hold the adjacent values 2131624030 to 2131624036, which are entries 94 to
     * 100. So s1 + 6 equals s7. Nothing in this class enforces that adjacency, and it lasts only
     * while no entry falls between them.
     */
    public static final int s1 = 2131624030;
    public static final int s2 = 2131624031;
    public static final int s3 = 2131624032;
    public static final int s4 = 2131624033;
    public static final int s5 = 2131624034;
    public static final int s6 = 2131624035;
    public static final int s7 = 2131624036;
    public static final int search_hint = 2131624037;
    public static final int search_menu_title = 2131624038;
    /**
     * share_body, share_chooser_text and share_text are three separate entries, 2131624039,
     * 2131624040 and 2131624041. Passing one where another is meant still compiles, because every
     * field is a plain int.
     */
    public static final int share_body = 2131624039;
    public static final int share_chooser_text = 2131624040;
    public static final int share_text = 2131624041;
    public static final int similar_apps = 2131624042;
    public static final int status_bar_notification_info_overflow = 2131624043;
    public static final int subtitle_calories = 2131624044;
    public static final int subtitle_servings = 2131624045;
    public static final int test_device_galaxy4 = 2131624046;
    public static final int test_device_galaxy5 = 2131624047;
    public static final int test_device_huawei = 2131624048;
    public static final int test_device_meizu = 2131624049;
    public static final int test_device_serj = 2131624050;
    public static final int upgrade_dialog_favorites = 2131624051;
    public static final int upgrade_dialog_title = 2131624052;
    /**
     * Highest value, entry 117 (0x7F0E0075). Across the 118 fields no value repeats, so these
     * constants can serve together as case labels in one switch without a duplicate-label compile
     * error.
     */
    public static final int utm_link = 2131624053;

    /**
     * All members are static, so an instance built with this public no-arg constructor carries
     * nothing. The final modifier only stops subclassing.
     */
    public StringIds() {
    }
}
