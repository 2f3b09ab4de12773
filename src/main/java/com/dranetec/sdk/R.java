package com.dranetec.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130968702;
        public static final int circleCrop = 2130968762;
        public static final int colorScheme = 2130968808;
        public static final int font = 2130968994;
        public static final int fontProviderAuthority = 2130968997;
        public static final int fontProviderCerts = 2130968998;
        public static final int fontProviderFetchStrategy = 2130968999;
        public static final int fontProviderFetchTimeout = 2130969000;
        public static final int fontProviderPackage = 2130969001;
        public static final int fontProviderQuery = 2130969002;
        public static final int fontStyle = 2130969003;
        public static final int fontWeight = 2130969005;
        public static final int imageAspectRatio = 2130969040;
        public static final int imageAspectRatioAdjust = 2130969041;
        public static final int scopeUris = 2130969338;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int logging_to_file_enabled;

        private bool() {
        }

        static {
            logging_to_file_enabled = 2131034115;
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099733;
        public static final int common_google_signin_btn_text_dark_default = 2131099734;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099735;
        public static final int common_google_signin_btn_text_dark_focused = 2131099736;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099737;
        public static final int common_google_signin_btn_text_light = 2131099738;
        public static final int common_google_signin_btn_text_light_default = 2131099739;
        public static final int common_google_signin_btn_text_light_disabled = 2131099740;
        public static final int common_google_signin_btn_text_light_focused = 2131099741;
        public static final int common_google_signin_btn_text_light_pressed = 2131099742;
        public static final int common_google_signin_btn_tint = 2131099743;
        public static final int notification_action_color_filter = 2131099920;
        public static final int notification_icon_bg_color = 2131099921;
        public static final int notification_material_background_media_default_color = 2131099922;
        public static final int primary_text_default_material_dark = 2131099948;
        public static final int ripple_material_light = 2131100301;
        public static final int secondary_text_default_material_dark = 2131100303;
        public static final int secondary_text_default_material_light = 2131100304;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165277;
        public static final int compat_button_inset_vertical_material = 2131165278;
        public static final int compat_button_padding_horizontal_material = 2131165279;
        public static final int compat_button_padding_vertical_material = 2131165280;
        public static final int compat_control_corner_material = 2131165281;
        public static final int notification_action_icon_size = 2131165489;
        public static final int notification_action_text_size = 2131165490;
        public static final int notification_big_circle_margin = 2131165491;
        public static final int notification_content_margin_start = 2131165492;
        public static final int notification_large_icon_height = 2131165493;
        public static final int notification_large_icon_width = 2131165494;
        public static final int notification_main_column_padding_top = 2131165495;
        public static final int notification_media_narrow_margin = 2131165496;
        public static final int notification_right_icon_size = 2131165497;
        public static final int notification_right_side_padding_top = 2131165498;
        public static final int notification_small_icon_background_padding = 2131165499;
        public static final int notification_small_icon_size_as_large = 2131165500;
        public static final int notification_subtext_size = 2131165501;
        public static final int notification_top_pad = 2131165502;
        public static final int notification_top_pad_large_text = 2131165503;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230900;
        public static final int common_google_signin_btn_icon_dark = 2131230901;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230902;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230903;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230904;
        public static final int common_google_signin_btn_icon_disabled = 2131230905;
        public static final int common_google_signin_btn_icon_light = 2131230906;
        public static final int common_google_signin_btn_icon_light_focused = 2131230907;
        public static final int common_google_signin_btn_icon_light_normal = 2131230908;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230909;
        public static final int common_google_signin_btn_text_dark = 2131230910;
        public static final int common_google_signin_btn_text_dark_focused = 2131230911;
        public static final int common_google_signin_btn_text_dark_normal = 2131230912;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230913;
        public static final int common_google_signin_btn_text_disabled = 2131230914;
        public static final int common_google_signin_btn_text_light = 2131230915;
        public static final int common_google_signin_btn_text_light_focused = 2131230916;
        public static final int common_google_signin_btn_text_light_normal = 2131230917;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230918;
        public static final int googleg_disabled_color_18 = 2131230959;
        public static final int googleg_standard_color_18 = 2131230960;
        public static final int notification_action_background = 2131231050;
        public static final int notification_bg = 2131231051;
        public static final int notification_bg_low = 2131231052;
        public static final int notification_bg_low_normal = 2131231053;
        public static final int notification_bg_low_pressed = 2131231054;
        public static final int notification_bg_normal = 2131231055;
        public static final int notification_bg_normal_pressed = 2131231056;
        public static final int notification_icon_background = 2131231058;
        public static final int notification_template_icon_bg = 2131231061;
        public static final int notification_template_icon_low_bg = 2131231062;
        public static final int notification_tile_bg = 2131231063;
        public static final int notify_panel_notification_icon_bg = 2131231065;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296306;
        public static final int action_container = 2131296316;
        public static final int action_divider = 2131296318;
        public static final int action_image = 2131296320;
        public static final int action_text = 2131296328;
        public static final int actions = 2131296329;
        public static final int adjust_height = 2131296340;
        public static final int adjust_width = 2131296341;
        public static final int async = 2131296363;
        public static final int auto = 2131296365;
        public static final int blocking = 2131296378;
        public static final int cancel_action = 2131296466;
        public static final int chronometer = 2131296489;
        public static final int dark = 2131296562;
        public static final int end_padder = 2131296646;
        public static final int forever = 2131296689;
        public static final int icon = 2131296719;
        public static final int icon_group = 2131296720;
        public static final int icon_only = 2131296721;
        public static final int info = 2131296743;
        public static final int italic = 2131296818;
        public static final int light = 2131296845;
        public static final int line1 = 2131296846;
        public static final int line3 = 2131296847;
        public static final int media_actions = 2131296870;
        public static final int none = 2131296924;
        public static final int normal = 2131296925;
        public static final int notification_background = 2131296929;
        public static final int notification_main_column = 2131296930;
        public static final int notification_main_column_container = 2131296931;
        public static final int right_icon = 2131297086;
        public static final int right_side = 2131297089;
        public static final int standard = 2131297192;
        public static final int status_bar_latest_event_content = 2131297199;
        public static final int text = 2131297233;
        public static final int text2 = 2131297234;
        public static final int time = 2131297375;
        public static final int title = 2131297381;
        public static final int wide = 2131297457;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361809;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493100;
        public static final int notification_action_tombstone = 2131493101;
        public static final int notification_media_action = 2131493102;
        public static final int notification_media_cancel_action = 2131493103;
        public static final int notification_template_big_media = 2131493104;
        public static final int notification_template_big_media_custom = 2131493105;
        public static final int notification_template_big_media_narrow = 2131493106;
        public static final int notification_template_big_media_narrow_custom = 2131493107;
        public static final int notification_template_custom_big = 2131493108;
        public static final int notification_template_icon_group = 2131493109;
        public static final int notification_template_lines_media = 2131493110;
        public static final int notification_template_media = 2131493111;
        public static final int notification_template_media_custom = 2131493112;
        public static final int notification_template_part_chronometer = 2131493113;
        public static final int notification_template_part_time = 2131493114;

        private layout() {
        }
    }

    public static final class string {
        public static final int base_api_url;
        public static final int common_google_play_services_enable_button = 2131820647;
        public static final int common_google_play_services_enable_text = 2131820648;
        public static final int common_google_play_services_enable_title = 2131820649;
        public static final int common_google_play_services_install_button = 2131820650;
        public static final int common_google_play_services_install_text = 2131820651;
        public static final int common_google_play_services_install_title = 2131820652;
        public static final int common_google_play_services_notification_channel_name = 2131820653;
        public static final int common_google_play_services_notification_ticker = 2131820654;
        public static final int common_google_play_services_unknown_issue = 2131820655;
        public static final int common_google_play_services_unsupported_text = 2131820656;
        public static final int common_google_play_services_update_button = 2131820657;
        public static final int common_google_play_services_update_text = 2131820658;
        public static final int common_google_play_services_update_title = 2131820659;
        public static final int common_google_play_services_updating_text = 2131820660;
        public static final int common_google_play_services_wear_update_text = 2131820661;
        public static final int common_open_on_phone = 2131820662;
        public static final int common_signin_button_text = 2131820663;
        public static final int common_signin_button_text_long = 2131820664;
        public static final int fcm_fallback_notification_channel_label = 2131820725;
        public static final int ht_service_notification_channel_id;
        public static final int ht_service_notification_channel_name;
        public static final int ht_service_notification_group_key;
        public static final int ht_service_notification_text;
        public static final int ht_service_notification_title;
        public static final int status_bar_notification_info_overflow = 2131821030;
        public static final int tray__authority = 2131821079;

        private string() {
        }

        static {
            base_api_url = 2131820616;
            ht_service_notification_channel_id = 2131820763;
            ht_service_notification_channel_name = 2131820764;
            ht_service_notification_group_key = 2131820765;
            ht_service_notification_text = 2131820766;
            ht_service_notification_title = 2131820767;
        }
    }

    public static final class style {
        public static final int DraneTecActivityThemeTransparent = 2131886315;
        public static final int TextAppearance_Compat_Notification = 2131886433;
        public static final int TextAppearance_Compat_Notification_Info = 2131886434;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886435;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886436;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886437;
        public static final int TextAppearance_Compat_Notification_Media = 2131886438;
        public static final int TextAppearance_Compat_Notification_Time = 2131886439;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886440;
        public static final int TextAppearance_Compat_Notification_Title = 2131886441;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886442;
        public static final int Widget_Compat_NotificationActionContainer = 2131886639;
        public static final int Widget_Compat_NotificationActionText = 2131886640;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130969004, R.attr.fontWeight, 2130969538};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = new int[]{R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = new int[]{R.attr.buttonSize, 2130968715, R.attr.colorScheme, R.attr.scopeUris, 2130969457};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_button_style = 1;
        public static final int SignInButton_colorScheme = 2;
        public static final int SignInButton_scopeUris = 3;
        public static final int SignInButton_text = 4;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int dranetec_sdk_backup_rules = 2132017155;

        private xml() {
        }
    }
}
