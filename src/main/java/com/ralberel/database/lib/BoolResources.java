/*
 * Integer IDs for ten boolean resources. The values run from 2130968576 to 2130968585 with no
 * gaps, and they rise by one in the same order as the field names sort alphabetically.
 */
package com.ralberel.database.lib;

public final class BoolResources {

  public static final int abc_action_bar_embed_tabs = 2130968576;

  public static final int abc_allow_stacked_button_bar = 2130968577;

  public static final int abc_config_actionMenuItemAllCaps = 2130968578;

  public static final int appbrain_job_service_enabled = 2130968579;

  public static final int mtrl_btn_textappearance_all_caps = 2130968580;

  public static final int show_appbrain = 2130968581;

  public static final int show_cuisine = 2130968582;

  public static final int show_dish = 2130968583;

  public static final int show_list_icons = 2130968584;

  public static final int show_preference = 2130968585;
}
