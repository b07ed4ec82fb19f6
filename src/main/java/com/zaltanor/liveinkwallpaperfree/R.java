package com.zaltanor.liveinkwallpaperfree;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int boat_objects_passenger_data=0x7f050011;
        public static final int boat_objects_passenger_names=0x7f050010;
        public static final int boat_objects_type_data=0x7f05000b;
        public static final int boat_objects_type_names=0x7f05000a;
        public static final int boat_objects_type_tune_color_data=0x7f05000f;
        public static final int boat_objects_type_tune_color_names=0x7f05000e;
        public static final int boat_objects_type_tune_lanterns_data=0x7f05000d;
        public static final int boat_objects_type_tune_lanterns_names=0x7f05000c;
        public static final int boat_sailingmode_list_data=0x7f050009;
        public static final int boat_sailingmode_list_names=0x7f050008;
        public static final int daylenght_list_data=0x7f050005;
        public static final int daylenght_list_names=0x7f050004;
        public static final int daytime_list_data=0x7f050003;
        public static final int daytime_list_names=0x7f050002;
        public static final int system_fps_data=0x7f050001;
        public static final int system_fps_names=0x7f050000;
        public static final int world_objects_close_data=0x7f050007;
        public static final int world_objects_close_names=0x7f050006;
    }
    public static final class attr {
        public static final int maxValue=0x7f010001;
        public static final int minValue=0x7f010000;
    }
    public static final class color {
        public static final int gray_color=0x7f070001;
        public static final int white_color=0x7f070000;
    }
    public static final class drawable {
        public static final int button_free_low=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int icon_amaterasu=0x7f020002;
        public static final int icon_ame=0x7f020003;
        public static final int icon_benzaiten=0x7f020004;
        public static final int icon_bishamonten=0x7f020005;
        public static final int icon_boy=0x7f020006;
        public static final int icon_daikokuten=0x7f020007;
        public static final int icon_daruma=0x7f020008;
        public static final int icon_ebisu=0x7f020009;
        public static final int icon_fukurokuju=0x7f02000a;
        public static final int icon_girl=0x7f02000b;
        public static final int icon_hotei=0x7f02000c;
        public static final int icon_jurojin=0x7f02000d;
        public static final int icon_mother=0x7f02000e;
        public static final int line=0x7f02000f;
        public static final int tallmouse_buy_logo=0x7f020010;
        public static final int tallmouse_logo=0x7f020011;
        public static final int tallmouse_other_logo=0x7f020012;
        public static final int tallmouse_rate_logo=0x7f020013;
    }
    public static final class id {
        public static final int amaterasu_icon=0x7f09000a;
        public static final int amaterasu_linear_layout1=0x7f090007;
        public static final int amaterasu_linear_layout2=0x7f090009;
        public static final int amaterasu_linear_layout3=0x7f09000b;
        public static final int ame_icon=0x7f090010;
        public static final int ame_linear_layout1=0x7f09000d;
        public static final int ame_linear_layout2=0x7f09000f;
        public static final int ame_linear_layout3=0x7f090011;
        public static final int benzaiten_icon=0x7f090016;
        public static final int benzaiten_linear_layout1=0x7f090013;
        public static final int benzaiten_linear_layout2=0x7f090015;
        public static final int benzaiten_linear_layout3=0x7f090017;
        public static final int bishamonten_icon=0x7f09001c;
        public static final int bishamonten_linear_layout1=0x7f090019;
        public static final int bishamonten_linear_layout2=0x7f09001b;
        public static final int bishamonten_linear_layout3=0x7f09001d;
        public static final int boy_icon=0x7f090022;
        public static final int boy_linear_layout1=0x7f09001f;
        public static final int boy_linear_layout2=0x7f090021;
        public static final int boy_linear_layout3=0x7f090023;
        public static final int color_picker_view=0x7f090000;
        public static final int current_value=0x7f090003;
        public static final int daikokuten_icon=0x7f090028;
        public static final int daikokuten_linear_layout1=0x7f090025;
        public static final int daikokuten_linear_layout2=0x7f090027;
        public static final int daikokuten_linear_layout3=0x7f090029;
        public static final int daruma_icon=0x7f09002e;
        public static final int daruma_linear_layout1=0x7f09002b;
        public static final int daruma_linear_layout2=0x7f09002d;
        public static final int daruma_linear_layout3=0x7f09002f;
        public static final int ebisu_icon=0x7f090034;
        public static final int ebisu_linear_layout1=0x7f090031;
        public static final int ebisu_linear_layout2=0x7f090033;
        public static final int ebisu_linear_layout3=0x7f090035;
        public static final int fukurokuju_icon=0x7f09003a;
        public static final int fukurokuju_linear_layout1=0x7f090037;
        public static final int fukurokuju_linear_layout2=0x7f090039;
        public static final int fukurokuju_linear_layout3=0x7f09003b;
        public static final int girl_icon=0x7f090040;
        public static final int girl_linear_layout1=0x7f09003d;
        public static final int girl_linear_layout2=0x7f09003f;
        public static final int girl_linear_layout3=0x7f090041;
        public static final int hotei_icon=0x7f090046;
        public static final int hotei_linear_layout1=0x7f090043;
        public static final int hotei_linear_layout2=0x7f090045;
        public static final int hotei_linear_layout3=0x7f090047;
        public static final int jurojin_icon=0x7f09004c;
        public static final int jurojin_linear_layout1=0x7f090049;
        public static final int jurojin_linear_layout2=0x7f09004b;
        public static final int jurojin_linear_layout3=0x7f09004d;
        public static final int max_value=0x7f090006;
        public static final int min_value=0x7f090005;
        public static final int mother_icon=0x7f090052;
        public static final int mother_linear_layout1=0x7f09004f;
        public static final int mother_linear_layout2=0x7f090051;
        public static final int mother_linear_layout3=0x7f090053;
        public static final int netsuke_info_amaterasu_header=0x7f090008;
        public static final int netsuke_info_amaterasu_text=0x7f09000c;
        public static final int netsuke_info_ame_header=0x7f09000e;
        public static final int netsuke_info_ame_text=0x7f090012;
        public static final int netsuke_info_benzaiten_header=0x7f090014;
        public static final int netsuke_info_benzaiten_text=0x7f090018;
        public static final int netsuke_info_bishamonten_header=0x7f09001a;
        public static final int netsuke_info_bishamonten_text=0x7f09001e;
        public static final int netsuke_info_boy_header=0x7f090020;
        public static final int netsuke_info_boy_text=0x7f090024;
        public static final int netsuke_info_daikokuten_header=0x7f090026;
        public static final int netsuke_info_daikokuten_text=0x7f09002a;
        public static final int netsuke_info_daruma_header=0x7f09002c;
        public static final int netsuke_info_daruma_text=0x7f090030;
        public static final int netsuke_info_ebisu_header=0x7f090032;
        public static final int netsuke_info_ebisu_text=0x7f090036;
        public static final int netsuke_info_fukurokuju_header=0x7f090038;
        public static final int netsuke_info_fukurokuju_text=0x7f09003c;
        public static final int netsuke_info_girl_header=0x7f09003e;
        public static final int netsuke_info_girl_text=0x7f090042;
        public static final int netsuke_info_hotei_header=0x7f090044;
        public static final int netsuke_info_hotei_text=0x7f090048;
        public static final int netsuke_info_jurojin_header=0x7f09004a;
        public static final int netsuke_info_jurojin_text=0x7f09004e;
        public static final int netsuke_info_mother_header=0x7f090050;
        public static final int netsuke_info_mother_text=0x7f090054;
        public static final int new_color_panel=0x7f090002;
        public static final int old_color_panel=0x7f090001;
        public static final int seek_bar=0x7f090004;
    }
    public static final class layout {
        public static final int dialog_color_picker=0x7f030000;
        public static final int dialog_slider=0x7f030001;
        public static final int netsuke_info=0x7f030002;
    }
    public static final class string {
        public static final int about_summary=0x7f06001d;
        public static final int about_title=0x7f06001c;
        public static final int boat_info_netsuke_summary=0x7f06006c;
        public static final int boat_info_netsuke_title=0x7f06006b;
        public static final int boat_objects_passenger_colors_summary=0x7f06006a;
        public static final int boat_objects_passenger_colors_title=0x7f060069;
        public static final int boat_objects_passenger_left_summary=0x7f060066;
        public static final int boat_objects_passenger_left_title=0x7f060065;
        public static final int boat_objects_passenger_right_summary=0x7f060068;
        public static final int boat_objects_passenger_right_title=0x7f060067;
        public static final int boat_objects_passenger_settings_screen=0x7f060064;
        public static final int boat_objects_type_settings_category=0x7f06005a;
        public static final int boat_objects_type_settings_screen_summary=0x7f060059;
        public static final int boat_objects_type_settings_screen_title=0x7f060058;
        public static final int boat_objects_type_summary=0x7f06005c;
        public static final int boat_objects_type_title=0x7f06005b;
        public static final int boat_objects_type_tune_color_summary=0x7f060063;
        public static final int boat_objects_type_tune_color_title=0x7f060062;
        public static final int boat_objects_type_tune_lanterns_summary=0x7f060061;
        public static final int boat_objects_type_tune_lanterns_title=0x7f060060;
        public static final int boat_objects_type_tune_settings_category=0x7f06005f;
        public static final int boat_position_summary=0x7f06005e;
        public static final int boat_position_title=0x7f06005d;
        public static final int boat_sailingmode_list_summary=0x7f060057;
        public static final int boat_sailingmode_list_title=0x7f060056;
        public static final int boat_settings_category=0x7f060055;
        public static final int daylenght_list_summary=0x7f06002b;
        public static final int daylenght_list_title=0x7f06002a;
        public static final int daytime_list_summary=0x7f060029;
        public static final int daytime_list_title=0x7f060028;
        public static final int dialog_color_picker=0x7f06006f;
        public static final int faraway_settings=0x7f06001b;
        public static final int info_netsuke_amaterasu_header=0x7f060000;
        public static final int info_netsuke_amaterasu_text=0x7f060001;
        public static final int info_netsuke_ame_header=0x7f060002;
        public static final int info_netsuke_ame_text=0x7f060003;
        public static final int info_netsuke_benzaiten_header=0x7f060004;
        public static final int info_netsuke_benzaiten_text=0x7f060005;
        public static final int info_netsuke_bishamonten_header=0x7f060006;
        public static final int info_netsuke_bishamonten_text=0x7f060007;
        public static final int info_netsuke_boy_header=0x7f060008;
        public static final int info_netsuke_boy_text=0x7f060009;
        public static final int info_netsuke_daikokuten_header=0x7f06000a;
        public static final int info_netsuke_daikokuten_text=0x7f06000b;
        public static final int info_netsuke_daruma_header=0x7f06000c;
        public static final int info_netsuke_daruma_text=0x7f06000d;
        public static final int info_netsuke_ebisu_header=0x7f06000e;
        public static final int info_netsuke_ebisu_text=0x7f06000f;
        public static final int info_netsuke_fukurokuju_header=0x7f060010;
        public static final int info_netsuke_fukurokuju_text=0x7f060011;
        public static final int info_netsuke_girl_header=0x7f060012;
        public static final int info_netsuke_girl_text=0x7f060013;
        public static final int info_netsuke_hotei_header=0x7f060014;
        public static final int info_netsuke_hotei_text=0x7f060015;
        public static final int info_netsuke_jurojin_header=0x7f060016;
        public static final int info_netsuke_jurojin_text=0x7f060017;
        public static final int info_netsuke_mother_header=0x7f060018;
        public static final int info_netsuke_mother_text=0x7f060019;
        public static final int objects_island_position_summary=0x7f06006e;
        public static final int objects_island_position_title=0x7f06006d;
        public static final int press_color_to_apply=0x7f060070;
        public static final int system_setfps_summary=0x7f060026;
        public static final int system_setfps_title=0x7f060025;
        public static final int system_settings_block=0x7f060024;
        public static final int tallmouse_buy_header=0x7f06001e;
        public static final int tallmouse_buy_text=0x7f06001f;
        public static final int tallmouse_other_apps_header=0x7f060022;
        public static final int tallmouse_other_apps_text=0x7f060023;
        public static final int tallmouse_rate_header=0x7f060020;
        public static final int tallmouse_rate_text=0x7f060021;
        public static final int theme_settings_block=0x7f060027;
        public static final int wallpaper_name=0x7f06001a;
        public static final int world_back_color_custom_summary=0x7f060033;
        public static final int world_back_color_custom_title=0x7f060032;
        public static final int world_clouds_summary=0x7f06003c;
        public static final int world_clouds_title=0x7f06003b;
        public static final int world_color_custom_summary=0x7f060031;
        public static final int world_color_custom_title=0x7f060030;
        public static final int world_color_settings_category=0x7f06002f;
        public static final int world_daytime_list_summary=0x7f06002e;
        public static final int world_daytime_list_title=0x7f06002d;
        public static final int world_objects_close_settings_screen=0x7f060052;
        public static final int world_objects_close_summary=0x7f060054;
        public static final int world_objects_close_title=0x7f060053;
        public static final int world_objects_coast_custom_01_title=0x7f060042;
        public static final int world_objects_coast_custom_02_title=0x7f060043;
        public static final int world_objects_coast_custom_03_title=0x7f060044;
        public static final int world_objects_coast_custom_04_title=0x7f060045;
        public static final int world_objects_coast_custom_05_title=0x7f060046;
        public static final int world_objects_coast_custom_06_title=0x7f060047;
        public static final int world_objects_coast_custom_07_title=0x7f060048;
        public static final int world_objects_coast_custom_08_title=0x7f060049;
        public static final int world_objects_coast_custom_09_title=0x7f06004a;
        public static final int world_objects_coast_custom_10_title=0x7f06004b;
        public static final int world_objects_coast_settings_category=0x7f060041;
        public static final int world_objects_coast_settings_screen_summary=0x7f060040;
        public static final int world_objects_coast_settings_screen_title=0x7f06003f;
        public static final int world_objects_river_custom_01_title=0x7f06004f;
        public static final int world_objects_river_custom_02_title=0x7f060050;
        public static final int world_objects_river_custom_03_title=0x7f060051;
        public static final int world_objects_river_settings_category=0x7f06004e;
        public static final int world_objects_river_settings_screen_summary=0x7f06004d;
        public static final int world_objects_river_settings_screen_title=0x7f06004c;
        public static final int world_objects_sky_settings_category=0x7f060036;
        public static final int world_objects_sky_settings_screen_summary=0x7f060035;
        public static final int world_objects_sky_settings_screen_title=0x7f060034;
        public static final int world_orb_summary=0x7f06003a;
        public static final int world_orb_title=0x7f060039;
        public static final int world_settings_category=0x7f06002c;
        public static final int world_snow_summary=0x7f060038;
        public static final int world_snow_title=0x7f060037;
        public static final int world_sparrow_summary=0x7f06003e;
        public static final int world_sparrow_title=0x7f06003d;
    }
    public static final class style {
        public static final int Theme_NoBackground=0x7f080000;
    }
    public static final class styleable {
        /**  Attributes that can be used with a com_mnm_seekbarpreference_SeekBarPreference.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_mnm_seekbarpreference_SeekBarPreference_maxValue com.mnm.seekbarpreference:maxValue}</code></td><td></td></tr>
           <tr><td><code>{@link #com_mnm_seekbarpreference_SeekBarPreference_minValue com.mnm.seekbarpreference:minValue}</code></td><td></td></tr>
           </table>
           @see #com_mnm_seekbarpreference_SeekBarPreference_maxValue
           @see #com_mnm_seekbarpreference_SeekBarPreference_minValue
         */
        public static final int[] com_mnm_seekbarpreference_SeekBarPreference = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.zaltanor.liveinkwallpaperfree.R.attr#maxValue}
          attribute's value can be found in the {@link #com_mnm_seekbarpreference_SeekBarPreference} array.
        */
        public static final int com_mnm_seekbarpreference_SeekBarPreference_maxValue = 1;
        /**
          <p>This symbol is the offset where the {@link com.zaltanor.liveinkwallpaperfree.R.attr#minValue}
          attribute's value can be found in the {@link #com_mnm_seekbarpreference_SeekBarPreference} array.
        */
        public static final int com_mnm_seekbarpreference_SeekBarPreference_minValue = 0;
    };
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
